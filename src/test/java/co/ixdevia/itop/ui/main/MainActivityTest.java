/*
 * Checks MainActivity for a cached user 1, using the stub backend. openMain grants location
 * permission before setup and waits, so work started at launch has time to reach the store. The
 * first test checks the tab labels and their order, world as the start tab, the device token and a
 * simulated GPS fix reaching the backend, and that no store page opens. The second test checks
 * that reselecting the world tab scrolls its feed to the top. The third test launches through the
 * splash with a notification, given first as a NotificationModel extra and then as loose extras,
 * and expects post_details for the named post.
 */
package co.ixdevia.itop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.services.NotificationModel;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.splash.SplashActivity;
import stub.backend.Store;

/** Main with a cached user: six tabs, world first; the device token and the location reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Main as the splash opens it for a cached user who allowed location. */
    private static MainActivity openMain() throws Exception {
        // Permissions are granted before the activity is built so that Main can already ask for
        // location during setup.
        Screens.boot();
        Application app = RuntimeEnvironment.getApplication();
        Backend.login(app, "+20", "1000000001", "secret1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
        return main;
    }

    @Test
    public void sixTabsWorldFirstTokenLocationNoUpdate() throws Exception {
        MainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The array order is the expected left-to-right tab order, which puts world at index 3 and
        // videos at index 4.
        int[] names = {R.string.settings, R.string.shop, R.string.home, R.string.world, R.string.videos, R.string.services};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(main.getString(names[i]), tabs.getTabAt(i).getText().toString());
            // Each tab's first child view must have a bottom margin of 0.
            assertEquals(0, ((LinearLayout.LayoutParams) tabs.getTabAt(i).view.getChildAt(0).getLayoutParams()).bottomMargin);
        }
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // the videos tab opens while there are no video posts yet
        tabs.getTabAt(4).select();
        Screens.settle(1500);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        Store.User me = Backend.store.user("1");
        // Task.getResult throws if the token task has not completed, so the token must already
        // have been fetched by this point.
        assertTrue(me.deviceTokens.contains(FirebaseMessaging.getInstance().getToken().getResult()));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0712);
        fix.setLongitude(31.3456);
        fix.setTime(System.currentTimeMillis());
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
        Screens.settle(1000);
        // Coordinates are compared as strings, so the values sent to the backend must keep exactly
        // these digits.
        assertEquals("30.0712", me.lat);
        assertEquals("31.3456", me.lon);

        // the update check answered "no update": no store page was opened
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }

    @Test
    public void reselectingWorldScrollsItsFeedToTop() throws Exception {
        MainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        RecyclerView feed = MainActivity.getWorld(main).getView().findViewById(R.id.home_recyclerView);
        // More than two items are needed so that scrolling to the last one moves the first visible
        // position away from 0.
        assertTrue(feed.getAdapter().getItemCount() > 2);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        Screens.settle(200);
        assertNotEquals(0, ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition());

        // Clicking the tab view of the tab that is already selected is a reselection, unlike
        // select(), and that reselection should scroll the feed back to position 0.
        tabs.getTabAt(3).view.performClick();
        Screens.settle(200);
        assertEquals(0, ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** A tapped notification goes through the splash to Main, whose feeds open the post it names. */
    @Test
    public void notificationLaunchOpensThePost() throws Exception {
        Screens.boot();
        Application app = RuntimeEnvironment.getApplication();
        Backend.login(app, "+20", "1000000001", "secret1");
        NotificationModel model = new NotificationModel();
        model.setType("like");
        model.setId("1");
        model.setBody("Mona liked your post");
        // The splash gets the notification as a Serializable/Parcelable extra; the intent it
        // starts is then used to build Main, as the system would.
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("NotificationModel", model)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.awaitStarted()).setup().get();
        Screens.settle(1000);
        Fragment shown = MainActivity.getWorld(main).getChildFragmentManager().findFragmentById(R.id.container);
        // The failure message prints whatever fragment is in the container, or "null", which shows
        // what opened instead.
        assertTrue(String.valueOf(shown), shown instanceof post_details);
        assertEquals("1", ((post_details) shown).postId);

        // delivered as loose extras (the system tray's tap), it opens the same post
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .putExtra("type", "like").putExtra("id", "1").putExtra("body", "Mona liked your post")).setup();
        main = Robolectric.buildActivity(MainActivity.class, Screens.awaitStarted()).setup().get();
        Screens.settle(1000);
        assertEquals("1", Screens.shown(MainActivity.getWorld(main), post_details.class).postId);
    }
}
