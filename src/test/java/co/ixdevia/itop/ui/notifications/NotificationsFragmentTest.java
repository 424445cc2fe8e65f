/*
 * Robolectric tests of the notification list opened from the bell on MainActivity's home page.
 * Notifications for user "1" are seeded by sending real requests as user "2" through the app's
 * Retrofit service, so they land in the stub backend's store. Every test boots Screens and logs in
 * before it builds MainActivity. The tests then check the unread badge against `unread()`, paging
 * by 15, that a notification is marked read once opened, and where a follow, a like and an admin
 * notice lead. `homeTab` settles the UI before looking up the home page by its pager tag, because
 * the page only exists once the pager has attached it.
 */
package co.ixdevia.itop.ui.notifications;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.utilities.Utilities;
import stub.backend.Store;

/** The notifications list from the feed's bell, paged; opening one marks it read and the unread count falls. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    /** Mona, through the backend, notifies Ahmed (user 1) of an event of this type. */
    static void monaNotifiesAhmed(String type) throws Exception {
        // The sender is user "2" and the owner and followed user are "1", so the backend files the
        // notification under receiver "1".
        JsonObject event = new JsonObject();
        event.addProperty("user_id", "2");
        event.addProperty("notificationType", type);
        event.addProperty("owner_node_id", "1");
        event.addProperty("follow_user_id", "1");
        // Points the event at the first post that user "1" owns; `get()` throws if the store holds
        // no such post, and the test then fails here.
        event.addProperty("post_id", Backend.store.posts.values().stream().filter(p -> p.userId.equals("1")).findFirst().get().id);
        // `execute()` runs the request synchronously with user 2's token headers, so the
        // notification is in the store when this returns.
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .sendNotification(Utilities.getAllHeaders(Backend.store.user("2").token), "en", event).execute();
    }

    static long unread() {
        // Locks the store, the same monitor the admin-notice test takes while it inserts, so the
        // count never sees a half-added entry.
        synchronized (Backend.store) {
            // A notification counts as unread while its status is "0"; opening it sets the status
            // to "1".
            return Backend.store.notifications.values().stream().filter(n -> n.receiver.equals("1") && n.status.equals("0")).count();
        }
    }

    static Fragment homeTab(MainActivity main) throws Exception {
        Screens.settle(1500);
        // "android:switcher:<pager id>:2" is the tag FragmentPagerAdapter gives the page at
        // position 2, the home page.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
    }

    @Test
    public void pagesOpensAFollowerMarksItReadAndTheCountFalls() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // This sends 16 likes and then 1 follow, at least 17 notifications in all, which is more
        // than one page of 15.
        for (int i = 0; i < 16; i++) monaNotifiesAhmed("like");
        monaNotifiesAhmed("following");
        long mine = Backend.store.notifications.values().stream().filter(n -> n.receiver.equals("1")).count();
        long unreadBefore = unread();

        Fragment home = homeTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(String.valueOf(unreadBefore), ((TextView) home.getView().findViewById(R.id.notificationsNum)).getText().toString());
        home.getView().findViewById(R.id.notification_view).performClick();
        Screens.settle(2000);
        RecyclerView list = home.getView().findViewById(R.id.notifications_recyclerView);
        // The first page holds 15 rows, so the 17 or more notifications leave a second page to
        // load.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Screens.settle(2000);
        // A long scroll loads one more page. That gives at most 30 rows, or every notification if
        // `mine` is 30 or fewer.
        assertEquals(Math.min(30, mine), list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        Screens.settle(500);
        // Row 0 is the newest notification, the "following" one sent last.
        View follower = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Mona", ((TextView) follower.findViewById(R.id.name_txt)).getText().toString());
        assertEquals(home.getString(R.string.notification_following), ((TextView) follower.findViewById(R.id.content_txt)).getText().toString());
        follower.performClick();
        Screens.settle(2000);
        // The last fragment in the child manager is the one shown on top.
        Fragment profile = home.getChildFragmentManager().getFragments().get(home.getChildFragmentManager().getFragments().size() - 1);
        assertEquals(ProfileFragment.class, profile.getClass());
        TextView profileName = profile.getView().findViewById(R.id.user_name);
        assertEquals("Mona", profileName.getText().toString());
        Store.Notification opened = Backend.store.notifications.values().stream().filter(n -> n.receiver.equals("1") && n.pageType.equals("following"))
                .reduce((a, b) -> b).get();
        assertEquals("1", opened.status);

        // The next start of the app shows one unread notification fewer.
        home = homeTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A fresh MainActivity reads the badge again, and it now shows one unread notification
        // fewer.
        assertEquals(String.valueOf(unreadBefore - 1), ((TextView) home.getView().findViewById(R.id.notificationsNum)).getText().toString());
    }

    /** The list recreated by the system (a rotation) shows and pages as before. */
    @Test
    public void recreatedListShowsAndPages() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // The test sends 16 notifications so that the list has a second page to fetch after the
        // recreate.
        for (int i = 0; i < 16; i++) monaNotifiesAhmed("following");
        long mine = Backend.store.notifications.values().stream().filter(n -> n.receiver.equals("1")).count();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        homeTab(controller.get()).getView().findViewById(R.id.notification_view).performClick();
        Screens.settle(2000);
        // `recreate()` destroys and rebuilds the activity, so the list checked below is the
        // restored one and not the original.
        controller.recreate();
        Fragment home = homeTab(controller.get());
        RecyclerView list = home.getView().findViewById(R.id.notifications_recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Screens.settle(2000);
        assertEquals(Math.min(30, mine), list.getAdapter().getItemCount());
    }

    @Test
    public void aLikeOpensThePostAndAnAdminNoticeOpensItsPage() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // The like is sent before the admin notice is inserted, so the notice is newest and sits
        // at row 0, with the like at row 1.
        monaNotifiesAhmed("like");
        synchronized (Backend.store) {
            Store.Notification notice = new Store.Notification();
            // The notice is written straight into the store under the next notification id,
            // because it is not sent by any user.
            notice.id = Backend.store.nextId("notification");
            notice.receiver = "1";
            notice.sender = "0";
            notice.pageType = "admin_notification";
            notice.adminNotification = "<p>New services are coming</p>";
            notice.dateAdded = Backend.store.now();
            Backend.store.notifications.put(notice.id, notice);
        }
        Fragment home = homeTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        home.getView().findViewById(R.id.notification_view).performClick();
        Screens.settle(2000);
        RecyclerView list = home.getView().findViewById(R.id.notifications_recyclerView);

        list.getLayoutManager().findViewByPosition(0).performClick();
        // The admin notice opens a separate activity instead of a child fragment, so the test
        // waits for the started Intent.
        Intent page = Screens.awaitStarted();
        assertEquals(AllPagesDetails.class.getName(), page.getComponent().getClassName());
        // The notice's HTML is passed through unchanged in the "desc" extra.
        assertEquals("<p>New services are coming</p>", page.getStringExtra("desc"));

        list.getLayoutManager().findViewByPosition(1).performClick();
        Screens.settle(2000);
        List<Fragment> stack = home.getChildFragmentManager().getFragments();
        // A like replaces the list with the post's details on top of the home page's child stack.
        assertEquals(post_details.class, stack.get(stack.size() - 1).getClass());
    }
}
