/*
 * Exercises ProfileFragment under Robolectric against the stub backend store, reached two ways: by
 * tapping a post author's name in the world feed, and from the own-profile entry of the settings
 * tab. Before each test, start logs in a fixed user and builds MainActivity, keeping the returned
 * Data as me. Follow and block keys are then built as the follower id, '>' and the target id. tab
 * finds pager pages by their FragmentPagerAdapter tag, and top takes the last fragment of a
 * manager as the one shown. Each test changes the store first and only then opens the profile, so
 * the profile loads that state.
 */
package co.ixdevia.itop.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import stub.backend.Store;

/** A profile opened from a post's author in the world feed, and the own profile from settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * The logged-in user returned by login; its id is the left side of every follow and block key
     * built in these tests.
     */
    private Data me;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Screens.boot();
        me = Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
    }

    private Fragment tab(int index) {
        // FragmentPagerAdapter tags its pages as android:switcher, the pager view id and the
        // position; position 3 is the world feed and 0 is settings. Until the pager has created a
        // page, this returns null.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
    }

    private static Fragment top(FragmentManager fm) {
        // Relies on added fragments being appended to the manager's list, so the last one is on
        // top; an empty manager makes get(-1) throw.
        List<Fragment> list = fm.getFragments();
        return list.get(list.size() - 1);
    }

    private static Store.User user(String name) {
        // Matches userName exactly and fails the test when no store user has that name; with
        // duplicate names the first one met in the map's iteration wins.
        for (Store.User u : Backend.store.users.values()) if (u.userName.equals(name)) return u;
        throw new AssertionError(name);
    }

    /** Taps the author of the first world-feed post by the given user and returns the profile it opens. */
    private ProfileFragment openAuthor(String name) throws Exception {
        Fragment world = tab(3);
        RecyclerView feed = world.getView().findViewById(R.id.home_recyclerView);
        // Reads the adapter's backing list so the author's row can be located by its data rather
        // than by walking views.
        List<?> posts = PostsAdapter.getList((PostsAdapter) feed.getAdapter());
        int at = 0;
        while (!((Datum) posts.get(at)).getUserName().equals(name)) at++;
        // Scrolling to the row attaches it, so findViewHolderForAdapterPosition returns a holder
        // instead of null.
        feed.scrollToPosition(at);
        Screens.settle(300);
        feed.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.user_name).performClick();
        Screens.settle(1500);
        // The opened profile is added to the world tab's child manager, so it is the last fragment
        // there.
        return (ProfileFragment) top(world.getChildFragmentManager());
    }

    @Test
    public void authorsProfileShowsInfoAndPostsAndFollows() throws Exception {
        Store.User sara = user("Sara");
        // Dropping any existing follow makes the follower count start at 0 and the button offer to
        // follow, which the click below depends on.
        Backend.store.follows.remove(me.getId() + ">" + sara.id);
        ProfileFragment profile = openAuthor("Sara");

        assertEquals("Sara", profile.user_name.getText().toString());
        assertEquals("0", profile.followers_st_txt.getText().toString());
        assertEquals(View.VISIBLE, profile.other_header_communication_lyt.getVisibility());
        assertEquals(View.GONE, profile.my_header_edite_txt.getVisibility());
        // Expects exactly one post by this author in the profile's list with the store's data.
        assertEquals(1, profile.recyclerView.getAdapter().getItemCount());

        // One click is expected to store the follow key, raise the shown count from 0 to 1, switch
        // the label to unfollow, and create a following notification from me to the author.
        profile.follow_unfollow.performClick();
        Screens.settle(1000);
        assertTrue(Backend.store.follows.contains(me.getId() + ">" + sara.id));
        assertEquals("1", profile.followers_st_txt.getText().toString());
        assertEquals(main.getString(R.string.unfollow), profile.follow_unfollow.getText().toString());
        boolean notified = false;
        // OR-accumulates over every notification, so a single match passes whatever the map's
        // order.
        for (Store.Notification n : Backend.store.notifications.values()) {
            notified |= n.receiver.equals(sara.id) && n.sender.equals(me.getId()) && n.pageType.equals("following");
        }
        assertTrue(notified);
    }

    /** Another's profile: chat (with the extras ChatActivity reads), call, report and block / unblock. */
    @Test
    public void othersProfileChatCallReportBlock() throws Exception {
        Store.User mona = user("Mona");
        // The follow is added before the profile opens, so the profile loads with me already
        // following this user.
        Backend.store.follows.add(me.getId() + ">" + mona.id);
        ProfileFragment profile = openAuthor("Mona");
        assertEquals(View.VISIBLE, profile.chat.getVisibility());

        profile.chat.performClick();
        // Only the started intent is checked for chat; the chat screen itself is never created.
        Intent chat = Screens.awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mona.id, chat.getStringExtra("to_user_id"));
        assertEquals("Mona", chat.getStringExtra("username"));
        assertEquals("public", chat.getStringExtra("type"));

        // CALL_PHONE is granted before the click, and the started intent is expected to be
        // ACTION_CALL with tel: followed by the user's stored mobile number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        profile.call_phone.performClick();
        Intent call = Screens.awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mona.mobile, call.getDataString());

        profile.reportUser.performClick();
        Intent report = Screens.awaitStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("isReportUser", false));
        assertEquals(mona.id, report.getStringExtra("user_id"));
        // The report screen is created from the captured intent so its own flow can run: tick the
        // checkbox, send, then read the stored report.
        ReportActivity reporting = (ReportActivity) Screens.open(report);
        Screens.settle(1500);
        ((android.widget.CheckBox) reporting.findViewById(R.id.checkbox)).setChecked(true);
        reporting.findViewById(R.id.report).performClick();
        Screens.settle(1500);
        // The last entry of reports is taken as the one just sent, so this relies on reports being
        // appended in order.
        Store.Report sent = Backend.store.reports.get(Backend.store.reports.size() - 1);
        assertEquals("user", sent.type);
        assertEquals(mona.id, sent.contentId);

        // Block and unblock share one button: the first click adds the me>target key and turns the
        // label to unblock, the second removes the key.
        profile.block.performClick();
        Screens.settle(1000);
        assertTrue(Backend.store.blocks.contains(me.getId() + ">" + mona.id));
        assertEquals(main.getString(R.string.unblock), profile.block.getText().toString());
        profile.block.performClick();
        Screens.settle(1000);
        assertFalse(Backend.store.blocks.contains(me.getId() + ">" + mona.id));
    }

    /** The followers list of a profile lists who follows it; a row opens that member's profile. */
    @Test
    public void followersListOpensMembersProfile() throws Exception {
        Store.User mona = user("Mona");
        Backend.store.follows.add(me.getId() + ">" + mona.id);
        ProfileFragment profile = openAuthor("Mona");
        // The followers list is pushed onto the manager that holds the profile, so it is looked
        // for as the top of the profile's parent manager.
        profile.getView().findViewById(R.id.followers_lyt).performClick();
        Screens.settle(1500);
        Fragment members = top(profile.getParentFragmentManager());
        assertTrue(members instanceof report_membe_list_fragment);
        RecyclerView list = members.getView().findViewById(R.id.recyclerView);
        int followers = 0;
        // The expected count is every follow key ending in '>' plus this id, including the follow
        // added above; the '>' keeps ids that merely end in the same digits from matching.
        for (String f : Backend.store.follows) if (f.endsWith(">" + mona.id)) followers++;
        assertEquals(followers, list.getAdapter().getItemCount());
    }

    /** The own profile from the settings tab: own header, then notifications, chats and edit open from it. */
    @Test
    public void ownProfileFromSettings() throws Exception {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        // Selecting tab 0 first makes the pager create the settings fragment, so tab(0) can find
        // it.
        Screens.settle(300);
        Fragment settings = tab(0);
        FragmentManager stack = settings.getChildFragmentManager();
        // At this point the top of the settings tab's child stack is the settings screen itself,
        // which holds the open_myprofile entry.
        top(stack).getView().findViewById(R.id.open_myprofile).performClick();
        Screens.settle(1500);
        // The own profile is pushed on that same stack; notifications, chats and edit each open on
        // top of it in turn and are checked as the stack's top after each click.
        ProfileFragment profile = (ProfileFragment) top(stack);
        assertEquals(me.getUserName(), profile.user_name.getText().toString());
        assertEquals(View.VISIBLE, profile.my_header_edite_txt.getVisibility());
        assertEquals(View.VISIBLE, profile.add_post_lyt.getVisibility());
        assertEquals(View.GONE, profile.other_header_communication_lyt.getVisibility());

        profile.getView().findViewById(R.id.notification_view).performClick();
        Screens.settle(1000);
        assertTrue(top(stack) instanceof NotificationsFragment);
        profile.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(1000);
        assertTrue(top(stack) instanceof ChatsFragment);
        profile.my_header_edite_txt.performClick();
        Screens.settle(1000);
        assertTrue(top(stack) instanceof EditProfileFragment);
    }

    /** A profile's posts page by 10 as the list scrolls to its end, also after a refresh. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void profilePostsPageOnScroll() throws Exception {
        Store.User karim = user("Karim");
        Backend.store.follows.add(me.getId() + ">" + karim.id);
        for (int i = 0; i < 11; i++) {
            Store.Post p = new Store.Post();
            // Eleven posts with fixed ids from 91000 up; with ten rows expected on the first page
            // and twelve in total, the user is expected to own exactly one other post.
            p.id = String.valueOf(91000 + i);
            p.userId = karim.id;
            p.description = "Job " + i;
            p.privacy = "private";
            p.dateAdded = p.datePublish = Backend.store.now();
            Backend.store.posts.put(p.id, p);
        }
        ProfileFragment profile = openAuthor("Karim");
        RecyclerView posts = profile.recyclerView;
        assertEquals(10, posts.getAdapter().getItemCount());
        // One scroll far past the end triggers the next page; twelve rows afterwards means the
        // second page brought the remaining two.
        posts.scrollBy(0, 100000);
        Screens.settle(1500);
        assertEquals(12, posts.getAdapter().getItemCount());

        Screens.pullToRefresh(profile.SwipeRefreshLayout); // starts again from the first page, once
        Screens.settle(1500);
        assertEquals(10, posts.getAdapter().getItemCount());
        // Reaching twelve again after the refresh shows the refresh reset the paging state instead
        // of leaving it at the last page.
        posts.scrollBy(0, 100000);
        Screens.settle(1500);
        assertEquals(12, posts.getAdapter().getItemCount());
    }
}
