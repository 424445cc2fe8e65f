/*
 * Checks that tapping media in a world-feed row opens the matching screen. Two public posts are
 * seeded in the stub store before login and before Main is built, so the feed's first load can
 * include them. The test then selects the world tab and takes the HomePostsFragment from its child
 * fragments. It taps the second image of the two-photo post and checks that the viewer starts on
 * that image. It then taps the video post's thumbnail and checks the PlayerActivity intent and the
 * visible player view.
 */
package co.ixdevia.itop.ui.imagePlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import stub.backend.Store;

/** A post's images full screen, and its video in the player, tapped from the world feed. */
@RunWith(RobolectricTestRunner.class)
public class ShowImagesActivityTest {

    /**
     * Attachments come as flat name/type pairs, so "room1.jpg","image","room2.jpg","image" gives
     * two attachments; an odd count throws ArrayIndexOutOfBoundsException at attachments[i + 1].
     * Every post is authored by user "2".
     */
    private static Store.Post post(Store store, String text, String... attachments) {
        Store.Post p = new Store.Post();
        p.id = store.nextId("post");
        p.userId = "2";
        p.description = text;
        p.privacy = "public";
        p.dateAdded = store.now();
        p.datePublish = p.dateAdded;
        for (int i = 0; i < attachments.length; i += 2) {
            Store.Attachment a = new Store.Attachment();
            a.name = attachments[i];
            a.type = attachments[i + 1];
            p.attachments.add(a);
        }
        store.posts.put(p.id, p);
        return p;
    }

    /**
     * Searches the adapter's list by post id, scrolls to the match and waits before asking for its
     * holder, because findViewHolderForAdapterPosition returns null for a row that is not laid
     * out. An id that is not in the feed fails the test.
     */
    private static View row(RecyclerView list, String postId) throws Exception {
        PostsAdapter adapter = (PostsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((Datum) PostsAdapter.getList(adapter).get(i)).getId().equals(postId)) {
                list.scrollToPosition(i);
                Screens.settle(200);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("post not in the feed");
    }

    @Test
    public void imagesFullScreenAndVideoPlays() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        Store.Post video = post(store, "My garden in spring", "garden.mp4", "video");
        Store.Post photos = post(store, "Two photos of the flat", "room1.jpg", "image", "room2.jpg", "image");
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        Screens.settle(1500);
        HomePostsFragment world = null;
        // If several HomePostsFragments are present, the last one wins; if none is found, world
        // stays null and the first row lookup fails.
        for (Fragment f : MainActivity.getWorld(main).getChildFragmentManager().getFragments()) {
            if (f instanceof HomePostsFragment) world = (HomePostsFragment) f;
        }

        // Tapping image2, the second image, should open the viewer at the zero-based page 1 of a
        // two-page pager.
        row(world.recyclerView, photos.id).findViewById(R.id.post_templete2_image2).performClick();
        Intent images = Screens.awaitStarted();
        ShowImagesActivity viewer = (ShowImagesActivity) Screens.open(images);
        assertEquals(2, viewer.sliderviewPager.getAdapter().getCount());
        assertEquals(1, viewer.sliderviewPager.getCurrentItem());

        Screens.settle(100);
        // The video post has a single attachment, so its image1 is the tapped thumbnail; the
        // intent should name the player, type "video" and a URL ending in the attachment name.
        row(world.recyclerView, video.id).findViewById(R.id.post_templete1_image1).performClick();
        Intent play = Screens.awaitStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("video", play.getStringExtra("type"));
        assertTrue(play.getStringExtra("video_url").endsWith("/garden.mp4"));
        PlayerActivity player = (PlayerActivity) Screens.open(play);
        assertEquals(View.VISIBLE, player.findViewById(R.id.player_view).getVisibility());
    }
}
