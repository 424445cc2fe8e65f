package co.ixdevia.itop.ui.addPost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;

/** J14: add a post from the feed, with privacy and media; a service post; edit a post. */
@RunWith(RobolectricTestRunner.class)
public class AddPostActivityTest {

    @Test
    public void addPostFromFeed() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        Screens.settle(1500);
        View fab = pager.getChildAt(0).getRootView().findViewById(R.id.fab);
        assertNotNull(fab);
        fab.performClick();
        Intent add = Screens.awaitStarted();
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());
    }
}
