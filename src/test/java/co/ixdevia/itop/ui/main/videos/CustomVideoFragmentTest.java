/*
 * Robolectric tests for the videos tab, built on public helpers that seed video posts into the
 * stub store, open the tab, force a layout pass and tap popup menu items. Tests first boot the
 * screens and log in, then seed posts with videoPost before openVideosTab, so the first page
 * request sees them. topViews and firstPageSize compute expected values from what the store
 * currently holds. row measures and lays out the list, because a freshly set adapter has no bound
 * holders until a layout runs. Assertions check both the rows on screen and what the store
 * recorded.
 */
package co.ixdevia.itop.ui.main.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.ferfalk.simplesearchview.SimpleSearchView;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import stub.backend.Store;

/** The videos tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomVideoFragmentTest {

    /** A post of userId's with one uploaded video, as an upload and addPost leave it in the stub. */
    public static Store.Post videoPost(String userId, String text, int views) {
        // Writes straight into Backend.store, so the store must already exist from Screens.boot.
        Store store = Backend.store;
        Store.Post p = new Store.Post();
        p.id = store.nextId("post");
        p.userId = userId;
        p.description = text;
        p.privacy = "public";
        p.dateAdded = store.now();
        p.datePublish = p.dateAdded;
        Store.Attachment video = new Store.Attachment();
        // The file name embeds the post id, so each seeded clip has a distinct name.
        video.name = "clip" + p.id + ".mp4";
        video.type = "video";
        video.views = views;
        p.attachments.add(video);
        store.posts.put(p.id, p);
        return p;
    }

    /** More views than any video in the stub has, so the clip comes first in the default "most watched" order. */
    public static int topViews() {
        int top = 0;
        for (Store.Post p : Backend.store.posts.values())
            for (Store.Attachment a : p.attachments) top = Math.max(top, a.views);
        // Returns the highest view count among all attachments plus 100; with a top count of 250
        // it gives 350, and 100 on an empty store.
        return top + 100;
    }

    /** The videos the stub's first page holds for Ahmed: public or followed posts with a video, at most 7. */
    static int firstPageSize() {
        int n = 0;
        for (Store.Post p : Backend.store.posts.values()) {
            boolean video = false;
            // A post counts when any of its attachments is a video.
            for (Store.Attachment a : p.attachments) video |= a.type.equals("video");
            if (video && (p.privacy.equals("public") || p.userId.equals("1") || Backend.store.isFollowing("1", p.userId))) n++;
        }
        // Caps at 7, the page size; nine visible video posts give 7.
        return Math.min(n, 7);
    }

    public static CustomVideoFragment openVideosTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 4 of the view pager is the videos tab.
        pager.setCurrentItem(4);
        Screens.settle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomVideoFragment) return (CustomVideoFragment) f;
        }
        throw new AssertionError("no videos tab");
    }

    /** The row at a position once the list has laid out its new adapter, as the next frame does. */
    public static VideoPlayerViewHolder row(VideoPlayerRecyclerView list, int position) {
        // A fixed 1080 by 1920 pass makes the list bind rows; without it
        // findViewHolderForAdapterPosition can return null right after an adapter change.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (VideoPlayerViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Taps the item with this id in the popup menu on screen (an appcompat PopupMenu, which
     * Robolectric has no shadow for): its list is the last window the window manager added.
     */
    @SuppressWarnings("unchecked")
    public static void tapPopupItem(int itemId) throws Exception {
        Screens.settle(100);
        // Reads the private view list of WindowManagerGlobal by reflection to reach the popup
        // window.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = windows.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        java.util.List<View> views = (java.util.List<View>) field.get(windows);
        // The popup is assumed to be the last window added, and its ListView is searched for in
        // it.
        android.widget.ListView items = Screens.findList(views.get(views.size() - 1));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // performItemClick with a view from the adapter runs the menu's item listener as a
                // real tap would.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    @Test
    public void listPlayMuteViewsReactCommentSortSearchChat() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // The first clip gets more views than anything in the store so it leads the views order,
        // while the second clip has one view and is created later.
        int views = topViews();
        Store.Post watched = videoPost("2", "Mona's first clip", views);
        Store.Post recent = videoPost("3", "Karim fixes a zqx tap", 1);
        CustomVideoFragment videos = openVideosTab();
        View root = videos.requireView();
        VideoPlayerRecyclerView list = root.findViewById(R.id.custom_recycler_view);
        assertEquals(firstPageSize(), list.getAdapter().getItemCount());

        // sorted by views: the most watched row plays first, and its view count rises
        VideoPlayerViewHolder row = (VideoPlayerViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Mona's first clip", row.contentText.getText().toString());
        // Showing the top row counts one view, both in the stored attachment and in the row's
        // views text.
        assertEquals(views + 1, watched.attachments.get(0).views);
        assertEquals(String.valueOf(views + 1), row.viewsText.getText().toString());

        // mute, unmute
        row.volumeControl.performClick();
        // The volume button toggles between the silent and the sound drawables on each click.
        assertEquals(android.R.drawable.ic_lock_silent_mode, shadowOf(row.volumeControl.getDrawable()).getCreatedFromResId());
        row.volumeControl.performClick();
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(row.volumeControl.getDrawable()).getCreatedFromResId());

        // like, top, comment
        row.likeLayout.performClick();
        row.topLayout.performClick();
        row.commentEdit.setText("Nice clip");
        row.sendButton.performClick();
        Screens.settle(1000);
        // Reactions are stored per kind, so the like and the top each sit under the user id 1.
        assertEquals("like", Backend.store.reactionsOn("post", watched.id).get("1"));
        assertEquals("top", Backend.store.reactionsOn("top", watched.id).get("1"));
        assertEquals("Nice clip", Backend.store.commentsOf(watched.id).get(0).description);

        // chat with the author
        row.chatButton.performClick();
        Intent chat = Screens.awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the clip's author, user 2, as the recipient.
        assertEquals("2", chat.getStringExtra("to_user_id"));

        // sort by most recent
        root.findViewById(R.id.sortIcon).performClick();
        AlertDialog sortDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) sortDialog.findViewById(R.id.recent)).setChecked(true);
        sortDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // The recent order puts the later, little-watched clip first; row lays out again because
        // the adapter was replaced.
        assertEquals(recent.description, row(list, 0).contentText.getText().toString());

        // search
        root.findViewById(R.id.searchIcon).performClick();
        SimpleSearchView search = root.findViewById(R.id.searchView);
        search.getSearchEditText().setText("zqx");
        search.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(1500);
        // The search key matches only the clip whose text contains it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(recent.description, row(list, 0).contentText.getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Store.Post last = null;
        // Counting down leaves last pointing at Clip 1, which has the fewest views (100), while
        // Clip 9 (900) leads the views order.
        for (int i = 9; i > 0; i--) last = videoPost("2", "Clip " + i, i * 100);
        // the last clip alone has a comment with a reply; its row is one first bound to a clip without
        Store.Comment comment = Backend.comment(last.id, "0", "3", "Where was this?");
        Backend.comment(last.id, comment.id, "2", "At home");
        CustomVideoFragment videos = openVideosTab();
        VideoPlayerRecyclerView list = videos.requireView().findViewById(R.id.custom_recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());

        // Lays out the list once so the scrolls below have rows to move through.
        row(list, 0);
        list.scrollBy(0, 100000);
        // a second scroll at the end before the answer asks for no further page
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        Screens.settle(1500);
        // The next page was requested from offset 7, once, and the two remaining clips (Clip 2 and
        // Clip 1) bring the count to 9.
        assertEquals(7, videos.getJsonObject().get("start").getAsInt());
        assertEquals(9, list.getAdapter().getItemCount());
        list.scrollToPosition(8);
        assertEquals("Clip 2", row(list, 7).contentText.getText().toString());
        VideoPlayerViewHolder commented = row(list, 8);
        assertEquals("Clip 1", commented.contentText.getText().toString());
        // A row bound to a clip with a comment and a reply shows both sections, even though its
        // holder was first bound to a clip without comments.
        assertEquals(View.VISIBLE, commented.commentLayout.getVisibility());
        assertEquals(View.VISIBLE, commented.replyLayout.getVisibility());

        // a comment added there is the one the row shows when it is bound anew
        commented.commentEdit.setText("Nice spot");
        commented.sendButton.performClick();
        Screens.settle(1000);
        // Forces a rebind of row 8 so it reads the comments again.
        list.getAdapter().notifyItemChanged(8);
        commented = row(list, 8);
        assertEquals("Nice spot", commented.commentContent.getText().toString());
        // The newest comment has no reply, so the reply section is hidden after the rebind.
        assertEquals(View.GONE, commented.replyLayout.getVisibility());
    }

    @Test
    public void distanceShowMoreFullScreenAndDeleteOwnVideo() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // The location permission and GPS are set up before the tab opens, so the distance dialog
        // applies.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager location = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The user's own clip gets top views so it sits in row 0, where the owner's menu button is
        // shown.
        Store.Post mine = videoPost("1", "My own clip", topViews());
        CustomVideoFragment videos = openVideosTab();
        View root = videos.requireView();
        VideoPlayerRecyclerView list = root.findViewById(R.id.custom_recycler_view);
        VideoPlayerViewHolder row = row(list, 0);
        assertEquals("My own clip", row.contentText.getText().toString());

        // distance: 50 km is kept as 50
        root.findViewById(R.id.distanceIcon).performClick();
        AlertDialog distance = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) distance.findViewById(R.id.fifty)).setChecked(true);
        distance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // The choice is kept in the distance preferences and also sent as the distance of the
        // request body.
        assertEquals("50", videos.requireActivity().getSharedPreferences("distance", 0).getString("distance", ""));
        assertEquals("50", videos.getJsonObject().get("distance").getAsString());
        // The list reloads after the choice, so the row is fetched again.
        row = row(list, 0);
        // the reloaded list starts its first video 100 ms after it is shown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        // full screen, and back at the same position
        row.fullscreenButton.performClick();
        // The player is started for a result with the clip's file name.
        ShadowActivity.IntentForResult player = shadowOf(videos.requireActivity()).getNextStartedActivityForResult();
        assertEquals(PlayerActivity.class.getName(), player.intent.getComponent().getClassName());
        assertEquals(mine.attachments.get(0).name, player.intent.getStringExtra("video_name"));
        // Returning position 12000 with isPlaying set makes the list's player seek there, read
        // from the private videoPlayer field.
        shadowOf(videos.requireActivity()).receiveResult(player.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("current", 12000).putExtra("isPlaying", true));
        java.lang.reflect.Field exo = VideoPlayerRecyclerView.class.getDeclaredField("videoPlayer");
        exo.setAccessible(true);
        assertEquals(12000, ((com.google.android.exoplayer2.ExoPlayer) exo.get(list)).getCurrentPosition());

        // show more: the post's details open over the list
        row.contentText.performClick();
        Screens.settle(500);
        boolean details = false;
        for (Fragment f : videos.requireActivity().getSupportFragmentManager().getFragments())
            details |= f instanceof co.ixdevia.itop.ui.postDetails.post_details;
        assertEquals(true, details);
        videos.requireActivity().getSupportFragmentManager().popBackStackImmediate();

        // the menu: delete my own video
        row.ownedMoreButton.performClick();
        // Choosing delete removes the post from the store.
        tapPopupItem(R.id.delete);
        Screens.settle(1000);
        assertEquals(null, Backend.store.posts.get(mine.id));
    }
}
