/*
 * Checks the home and world feeds of MainActivity against the stub Store, with user 1 logged in
 * before Main is built. Posts, settings and a notification are put straight into the store first,
 * and expected counts are computed from the same store so they follow its contents. The world feed
 * is the page at tab 3 and the home feed is read through MainActivity.getHome; each feed is a
 * HomePostsFragment inside a HomeFragment. One test recreates the activity to check the world tab
 * after a configuration change.
 */
package co.ixdevia.itop.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import stub.backend.Store;

/** The home and world feeds, from Main with a cached user. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** The feed list a HomeFragment shows in its child container. */
    static HomePostsFragment postsOf(HomeFragment tab) {
        // Returns the first HomePostsFragment among the tab's child fragments and fails with
        // AssertionError when there is none.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePostsFragment) return (HomePostsFragment) f;
        }
        throw new AssertionError("no feed in " + tab);
    }

    /**
     * Login comes before the activity is built, so Main starts with a cached user; the settle lets
     * the feeds load.
     */
    static MainActivity main() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        return main;
    }

    /** The world tab recreated by the system (a rotation) still shows the public feed. */
    @Test
    public void recreatedWorldTabKeepsThePublicFeed() throws Exception {
        Screens.boot();
        // Backend.start hands back the store, so the post can be added before login and before
        // Main is built.
        Store store = Backend.start();
        Store.Post p = new Store.Post();
        p.id = store.nextId("post");
        p.userId = "4"; // Sara, whom Ahmed does not follow
        p.description = "Sara's public offer";
        // Public, so the world feed shows it although user 1 does not follow user 4.
        p.privacy = "public";
        p.dateAdded = store.now();
        p.datePublish = p.dateAdded;
        store.posts.put(p.id, p);
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // setup() brings Main to resume; recreate() then destroys and rebuilds it as a rotation
        // would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle(1500);
        controller.recreate();
        Screens.settle(1500);
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(3).select();
        Screens.settle(300);
        // The FragmentPagerAdapter tag for the page at position 3 after recreation.
        HomeFragment world = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        List<Fragment> feeds = world.getChildFragmentManager().getFragments();
        // Takes the last child fragment, the most recently added feed, as the one on screen.
        RecyclerView shown = ((HomePostsFragment) feeds.get(feeds.size() - 1)).recyclerView;
        // Row 0 is the newest post, the one added above.
        TextView first = shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_text);
        assertEquals("Sara's public offer", first.getText().toString());
    }

    @Test
    public void worldFeedPagesRefreshesAndShowsHeaderAndBadges() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // Twelve public posts by user 4, more than one page of 10, so the world feed has to page.
        for (int i = 0; i < 12; i++) {
            Store.Post p = new Store.Post();
            p.id = store.nextId("post");
            p.userId = "4";
            p.description = "Sara's offer " + i;
            p.privacy = "public";
            p.dateAdded = store.now();
            p.datePublish = p.dateAdded;
            store.posts.put(p.id, p);
        }
        // Ahmed's photo with no text, for his followers: the newest post of the home feed
        Store.Post photo = new Store.Post();
        photo.id = store.nextId("post");
        photo.userId = "1";
        photo.privacy = "private";
        photo.dateAdded = store.now();
        photo.datePublish = photo.dateAdded;
        Store.Attachment image = new Store.Attachment();
        image.name = "photo" + photo.id + ".jpg";
        image.type = "image";
        photo.attachments.add(image);
        store.posts.put(photo.id, photo);
        // Two update messages are set; the banner is expected to show the English one.
        store.settings.put("updateNativeAppMessageAr", "نسخة جديدة");
        store.settings.put("updateNativeAppMessageEn", "A new version is out");
        // One notification for user 1, so the badge must read "1".
        Store.Notification n = new Store.Notification();
        n.id = store.nextId("notification");
        n.receiver = "1";
        n.sender = "2";
        n.pageType = "following";
        n.dateAdded = store.now();
        store.notifications.put(n.id, n);

        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        HomePostsFragment world = postsOf(MainActivity.getWorld(main));
        View root = world.getView();
        int publicPosts = 0;
        // Counts every public post in the store, seeded ones included; the photo is private and is
        // not counted.
        for (Store.Post p : store.posts.values()) if (p.privacy.equals("public")) publicPosts++;

        // First page of 10, with the update banner and the notification badge shown and the
        // message badge hidden.
        assertEquals(10, world.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, world.infoBlock.getVisibility());
        assertEquals("A new version is out", world.info.getText().toString());
        TextView notifications = root.findViewById(R.id.notificationsNum);
        assertEquals(View.VISIBLE, notifications.getVisibility());
        assertEquals("1", notifications.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.msgNum).getVisibility());

        // Forty scrolls of 300 px, 12000 px in all, page the world feed to its end; it then holds
        // every public post.
        for (int i = 0; i < 40; i++) {
            world.recyclerView.scrollBy(0, 300);
            Screens.settle(50);
        }
        Screens.settle(1500);
        assertEquals(publicPosts, world.recyclerView.getAdapter().getItemCount());

        // the home tab (loaded at the start): own posts and those of the people followed only
        int followed = 0;
        // Counted before the fresh post exists: user 1's own posts plus those of users user 1
        // follows.
        for (Store.Post p : store.posts.values()) {
            if (p.userId.equals("1") || store.isFollowing("1", p.userId)) followed++;
        }
        Store.Post fresh = new Store.Post();
        fresh.id = store.nextId("post");
        fresh.userId = "2";
        fresh.description = "Fresh from Mona";
        fresh.privacy = "public";
        fresh.dateAdded = store.now();
        fresh.datePublish = fresh.dateAdded;
        // Added after paging, so only a refresh can show it.
        store.posts.put(fresh.id, fresh);
        Screens.pullToRefresh(world.SwipeRefreshLayout);
        Screens.settle(1500);
        RecyclerView list = world.recyclerView;
        // A refresh drops the loaded pages and reloads a first page of 10, with the fresh post at
        // the top.
        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_text);
        assertTrue(first.getText().toString().contains("Fresh from Mona"));

        HomePostsFragment home = postsOf(MainActivity.getHome(main));
        // The home feed was loaded at the start and not refreshed: at most one page of 10.
        assertEquals(Math.min(10, followed), home.recyclerView.getAdapter().getItemCount());
        // The photo post is the newest home post: its image layout is shown and its text view
        // hidden because it has no description.
        View photoRow = home.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, photoRow.findViewById(R.id.post_image1_lyt).getVisibility());
        assertEquals(View.GONE, photoRow.findViewById(R.id.content_text).getVisibility());
    }
}
