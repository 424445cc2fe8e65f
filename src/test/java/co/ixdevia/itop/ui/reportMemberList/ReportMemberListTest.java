/*
 * Robolectric tests of the list of members who reacted to a post, opened from a post's like count
 * in the home feed. The first test adds 13 extra likers to post "1" directly in the store, counts
 * all likers from the store and expects a first page of 12 and the rest after scrolling. It then
 * opens a liker's profile and checks that post "2", which has no likes, shows "no data". The
 * second test recreates the activity while the list is open and checks that the restored fragment
 * still shows the same post's likers.
 */
package co.ixdevia.itop.ui.reportMemberList;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import stub.backend.Store;

/** Who reacted to a post, paged by 12, and a member's profile opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class ReportMemberListTest {

    @Test
    public void likersOfAPostPageAndOpenAProfile() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // Mona's first post, liked by Ahmed in the seed, gets 13 more likers
        String postId = "1";
        // Each extra user is stored with a like on the post and a reaction date under the key
        // "post:1". The reaction and its date are kept in separate maps.
        for (int i = 0; i < 13; i++) {
            Store.User u = new Store.User();
            u.id = store.nextId("user");
            u.userName = "Fan " + i;
            u.userType = "finder";
            u.mobile = "1200000" + (100 + i);
            u.token = store.newToken();
            u.dateAdded = store.now();
            store.users.put(u.id, u);
            store.reactionsOn("post", postId).put(u.id, "like");
            store.reactionDates.computeIfAbsent("post:" + postId, k -> new java.util.HashMap<>()).put(u.id, store.now());
        }
        // This counts the 13 new likes plus any from the seed, more than the first page of 12
        // holds.
        int likers = store.countReactions("post", postId, "like");

        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.settle(1500);
        HomeFragment home = MainActivity.getHome(main);
        RecyclerView feed = Screens.shown(home, HomePostsFragment.class).recyclerView;
        PostsAdapter posts = (PostsAdapter) feed.getAdapter();
        int row = 0;
        while (!((Datum) PostsAdapter.getList(posts).get(row)).getId().equals(postId)) row++;
        feed.scrollToPosition(row);
        Screens.settle(200);
        feed.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.likest).performClick();
        Screens.settle(1500);

        report_membe_list_fragment list = Screens.shown(home, report_membe_list_fragment.class);
        assertEquals(main.getString(R.string.like), list.title.getText().toString());
        assertEquals(12, list.recyclerView.getAdapter().getItemCount());
        // scrolled until the second page is in, which hides the load-more bar
        for (int i = 0; i < 20 && list.recyclerView.getAdapter().getItemCount() == 12; i++) {
            list.recyclerView.scrollBy(0, 300);
            Screens.settle(50);
        }
        Screens.settle(1000);
        assertEquals(likers, list.recyclerView.getAdapter().getItemCount());
        // Once every liker is loaded the load-more progress bar is hidden.
        assertEquals(View.GONE, list.progressbar.getVisibility());

        list.recyclerView.scrollToPosition(0);
        Screens.settle(200);
        View first = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) first.findViewById(R.id.name_txt)).getText().toString();
        first.performClick();
        Screens.settle(1500);
        ProfileFragment profile = null;
        for (Fragment f : list.getParentFragmentManager().getFragments()) if (f instanceof ProfileFragment) profile = (ProfileFragment) f;
        String expected = null;
        // The clicked row's name is mapped back to a user id so that it can be checked against the
        // profile that opened.
        for (Store.User u : store.users.values()) if (u.userName.equals(name)) expected = u.id;
        assertEquals(expected, profile.profileId);

        // Karim's post, which nobody liked: its list shows "no data"
        row = 0;
        while (!((Datum) PostsAdapter.getList(posts).get(row)).getId().equals("2")) row++;
        feed.scrollToPosition(row);
        Screens.settle(200);
        feed.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.likest).performClick();
        Screens.settle(1500);
        // A post with no reactions shows the empty-state view instead of rows.
        assertEquals(View.VISIBLE, Screens.shown(home, report_membe_list_fragment.class).nodatatoshow.getVisibility());
    }

    /** The list recreated by the system (a rotation) shows the same post's likers under the same title. */
    @Test
    public void recreatedListKeepsItsPost() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.settle(1500);
        RecyclerView feed = Screens.shown(MainActivity.getHome(controller.get()), HomePostsFragment.class).recyclerView;
        int row = 0;
        while (!((Datum) PostsAdapter.getList((PostsAdapter) feed.getAdapter()).get(row)).getId().equals("1")) row++;
        feed.scrollToPosition(row);
        Screens.settle(200);
        feed.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.likest).performClick();
        Screens.settle(1500);
        controller.recreate();
        Screens.settle(1500);

        // The home page is found again by its pager tag, because the recreate replaced every
        // fragment.
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        report_membe_list_fragment list = Screens.shown(restored, report_membe_list_fragment.class);
        assertEquals(controller.get().getString(R.string.like), list.title.getText().toString());
        // The restored list is checked against the store's like count for post "1".
        assertEquals(Backend.store.countReactions("post", "1", "like"), list.recyclerView.getAdapter().getItemCount());
    }
}
