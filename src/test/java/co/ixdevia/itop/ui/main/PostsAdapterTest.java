package co.ixdevia.itop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import stub.backend.Store;

/** The feed's rows (PostsAdapter) on the home tab, with Ahmed (user 1) cached. */
@RunWith(RobolectricTestRunner.class)
public class PostsAdapterTest {

    private MainActivity main;
    private HomeFragment homeTab;
    private HomePostsFragment feed;

    private void openHome() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.settle(1500);
        homeTab = MainActivity.getHome(main);
        for (Fragment f : homeTab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePostsFragment) feed = (HomePostsFragment) f;
        }
    }

    /** The row of the first post in the feed that the user wrote, scrolled into view. */
    private View rowOf(String userId) throws Exception {
        RecyclerView list = feed.recyclerView;
        PostsAdapter adapter = (PostsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((Datum) PostsAdapter.getList(adapter).get(i)).getUserId().equals(userId)) {
                list.scrollToPosition(i);
                Screens.settle(200);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no post of user " + userId);
    }

    private static Store.Notification lastNotification(Store store) {
        Store.Notification last = null;
        for (Store.Notification n : store.notifications.values()) last = n;
        return last;
    }

    private post_details details() {
        for (Fragment f : homeTab.getChildFragmentManager().getFragments()) {
            if (f instanceof post_details) return (post_details) f;
        }
        throw new AssertionError("no post details shown");
    }

    /** J08: like from the feed, top from the details; the owner (Karim) is notified each time. */
    @Test
    public void reactFromFeedAndDetailsNotifiesOwner() throws Exception {
        openHome();
        Store store = Backend.store;
        View row = rowOf("3");
        String postId = ((Datum) PostsAdapter.getList((PostsAdapter) feed.recyclerView.getAdapter()).get(
                feed.recyclerView.getChildAdapterPosition(row))).getId();

        row.findViewById(R.id.like).performClick();
        Screens.settle(1000);
        assertEquals("like", store.reactionOf("post", postId, "1"));
        Store.Notification liked = lastNotification(store);
        assertEquals("like", liked.pageType);
        assertEquals("3", liked.receiver);
        assertEquals("1", liked.sender);

        rowOf("3").performClick();
        Screens.settle(1500);
        View page = details().getView();
        page.findViewById(R.id.top).performClick();
        Screens.settle(1000);
        assertEquals("top", store.reactionOf("top", postId, "1"));
        Store.Notification topped = lastNotification(store);
        assertEquals("top", topped.pageType);
        assertEquals("3", topped.receiver);
        assertEquals(postId, topped.url);
    }
}
