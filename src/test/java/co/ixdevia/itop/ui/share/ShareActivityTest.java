/*
 * Tests the share screen. The first test shares a video from its row's share button, switches
 * privacy from public to followers and adds text. It then checks that one new post is stored for
 * user "1", pointing at the clip, with privacy "private". The second test stores a share by user
 * "1" directly and opens its edit screen from the home feed row's menu. It checks that only the
 * text changes, while the shared post and the privacy stay. Both read the store back after
 * settling.
 */
package co.ixdevia.itop.ui.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.ui.addPost.AddPostActivityTest;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragmentTest;
import co.ixdevia.itop.ui.main.videos.VideoPlayerRecyclerView;
import stub.backend.Store;

/** Share a post with a privacy, and edit the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void shareVideoForFollowers() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Store.Post clip = CustomVideoFragmentTest.videoPost("2", "A clip worth sharing", CustomVideoFragmentTest.topViews());
        CustomVideoFragment videos = CustomVideoFragmentTest.openVideosTab();
        VideoPlayerRecyclerView list = videos.requireView().findViewById(R.id.custom_recycler_view);
        CustomVideoFragmentTest.row(list, 0).shareLayout.performClick();
        // The share button starts ShareActivity, and that started intent is opened as a live
        // activity.
        ShareActivity share = (ShareActivity) Screens.open(Screens.awaitStarted());
        assertEquals("A clip worth sharing", ((TextView) share.findViewById(R.id.post_description)).getText().toString());

        // Privacy starts at public, and chooseFollowers then changes it.
        assertEquals(share.getString(R.string.public_), AddPostActivityTest.privacyLabel(share));
        AddPostActivityTest.chooseFollowers(share);

        ((EditText) share.findViewById(R.id.additional_content)).setText("Look at this");
        // The count is taken first, so exactly one new post is expected.
        int before = Backend.store.posts.size();
        share.findViewById(R.id.approve).performClick();
        Screens.settle(1500);
        assertEquals(before + 1, Backend.store.posts.size());
        Store.Post shared = null;
        // Finds the share by sharedPostId; every stored post needs a non-null sharedPostId for
        // this equals call, and the last match wins.
        for (Store.Post p : Backend.store.posts.values()) if (p.sharedPostId.equals(clip.id)) shared = p;
        assertEquals("Look at this", shared.description);
        // Choosing followers on screen is stored as "private".
        assertEquals("private", shared.privacy);
        // The share belongs to user "1", the same owner the second test gives its own share.
        assertEquals("1", shared.userId);
    }

    @Test
    public void editOwnShareFromFeedMenu() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Store.Post original = null;
        // Picks a post by user "2" whose sharedPostId is "0", meaning not itself a share; the last
        // match wins.
        for (Store.Post p : Backend.store.posts.values()) if (p.userId.equals("2") && p.sharedPostId.equals("0")) original = p;
        // A "private" share by user "1" is added straight to the store before MainActivity is
        // built.
        Store.Post mine = new Store.Post();
        mine.id = Backend.store.nextId("post");
        mine.userId = "1";
        mine.description = "Shared with a typo";
        mine.privacy = "private";
        mine.sharedPostId = original.id;
        mine.dateAdded = Backend.store.now();
        mine.datePublish = mine.dateAdded;
        Backend.store.posts.put(mine.id, mine);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddPostActivityTest.homeFeed(main);
        // the home tab's feed, where a followers-only share of mine is listed
        HomePostsFragment feed = Screens.shown(MainActivity.getHome(main), HomePostsFragment.class);
        RecyclerView list = feed.requireView().findViewById(R.id.home_recyclerView);
        // Laid out at a fixed size so that position 0 has a holder, and the share is expected to
        // be the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PostsAdapter.ViewHolder2 row = (PostsAdapter.ViewHolder2) list.findViewHolderForAdapterPosition(0);
        assertEquals(mine.id, row.post.getId());

        row.more.performClick();
        CustomVideoFragmentTest.tapPopupItem(R.id.edit);
        // The edit screen is started for a result, so its intent comes from the shadow's
        // for-result queue rather than awaitStarted.
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        ShareActivity share = (ShareActivity) Screens.open(edit.intent);
        EditText text = share.findViewById(R.id.additional_content);
        assertEquals("Shared with a typo", text.getText().toString());
        // The stored "private" is shown as followers, the reverse of the first test's mapping.
        assertEquals(share.getString(R.string.followers), AddPostActivityTest.privacyLabel(share));
        text.setText("Shared, typo fixed");
        share.findViewById(R.id.approve).performClick();
        Screens.settle(1500);
        // These checks read the same Post object held here, so the edit must change the stored
        // record in place.
        assertEquals("Shared, typo fixed", mine.description);
        assertEquals(original.id, mine.sharedPostId);
        assertEquals("private", mine.privacy);
    }
}
