/*
 * Tests searching people from the search icon on the view pager's page at position 3. Submitting a
 * partial name must keep the search fragment on top and list one matching user. Clicking that name
 * must open the user's profile with the trusted view shown. top reads the last fragment in a
 * host's child manager, which is how each new screen is found.
 */
package co.ixdevia.itop.ui.searchPeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;

import com.ferfalk.simplesearchview.SimpleSearchView;

/** Search people by name from the home feed's search icon and open a result's profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleFragmentTest {

    /**
     * The last added child is taken as the one on top; this throws if the host has no children.
     */
    private static Fragment top(Fragment host) {
        List<Fragment> added = host.getChildFragmentManager().getFragments();
        return added.get(added.size() - 1);
    }

    @Test
    public void searchByNameOpensResultsProfile() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the page at position 3.
        Fragment world = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        world.getView().findViewById(R.id.searchIcon).performClick();
        Screens.settle(500);
        SearchPeopleFragment search = (SearchPeopleFragment) top(world);

        EditText field = ((SimpleSearchView) search.getView().findViewById(R.id.searchView)).getSearchEditText();
        field.setText("kar");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // a submit closes the bar, not the screen
        Screens.settle(1500);
        // The same search instance must still be on top after the submit.
        assertSame(search, top(world));
        RecyclerView results = search.getView().findViewById(R.id.recycler_view);
        // Lays the list out so the first holder exists.
        Screens.layout(results);
        // The query "kar" must match exactly one user.
        assertEquals(1, results.getAdapter().getItemCount());
        TextView name = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.suggested_user_item_name);
        assertEquals("Karim", name.getText().toString());

        name.performClick();
        Screens.settle(1500);
        ProfileFragment profile = (ProfileFragment) top(world);
        assertEquals("Karim", profile.user_name.getText().toString());
        // The profile's trusted view must be shown for this user.
        assertEquals(View.VISIBLE, profile.trusted.getVisibility());
    }
}
