/*
 * Checks feed rows on the home tab for a logged-in user 1, asserting directly on Backend.store.
 * openHome fills the main, homeTab and feed fields, and every helper that reads them needs it to
 * run first. rowOf scrolls the first row by a given author into view, commentShowing finds a
 * comment block inside a row by its text, and choose taps a popup menu item by id. The tests cover
 * reactions and their notifications, and comment text, photo and voice, with edit and delete of
 * comments and replies. They also cover the post menu (edit, delete, report) and opening the
 * details and the author's profile.
 */
package co.ixdevia.itop.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.addPost.AddPostActivityTest;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import stub.backend.Store;

/** The feed's rows (PostsAdapter) on the home tab, with Ahmed (user 1) cached. */
@RunWith(RobolectricTestRunner.class)
public class PostsAdapterTest {

    /**
     * Null until openHome runs; all three are replaced on each call.
     */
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
        // The last HomePostsFragment among the home tab's children is kept; if there is none, feed
        // stays null and rowOf fails.
        for (Fragment f : homeTab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePostsFragment) feed = (HomePostsFragment) f;
        }
    }

    /** The row of the first post in the feed that the user wrote, scrolled into view. */
    private View rowOf(String userId) throws Exception {
        // Rows are looked up again after every action because RecyclerView may rebind or recycle a
        // view, leaving an older reference stale. The wait after scrolling lets the row be laid
        // out so that its holder is not null.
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

    /**
     * Takes the last value in the map's iteration order as the newest notification, which holds
     * only if the store keeps insertion order; returns null when there are none.
     */
    private static Store.Notification lastNotification(Store store) {
        Store.Notification last = null;
        for (Store.Notification n : store.notifications.values()) last = n;
        return last;
    }

    /** Like from the feed, top from the details; the owner (Karim) is notified each time. */
    @Test
    public void reactFromFeedAndDetailsNotifiesOwner() throws Exception {
        openHome();
        Store store = Backend.store;
        View row = rowOf("3");
        // The post id comes from the row's adapter position, so the later assertions use the same
        // post that was tapped.
        String postId = ((Datum) PostsAdapter.getList((PostsAdapter) feed.recyclerView.getAdapter()).get(
                feed.recyclerView.getChildAdapterPosition(row))).getId();

        row.findViewById(R.id.like).performClick();
        Screens.settle(1000);
        // The like is stored as kind "post" for user 1, and the notification goes from sender 1 to
        // the author, receiver 3.
        assertEquals("like", store.reactionOf("post", postId, "1"));
        Store.Notification liked = lastNotification(store);
        assertEquals("like", liked.pageType);
        assertEquals("3", liked.receiver);
        assertEquals("1", liked.sender);

        // Tapping the row itself, not a button on it, opens post_details inside the home tab.
        rowOf("3").performClick();
        Screens.settle(1500);
        View page = Screens.shown(homeTab, post_details.class).getView();
        page.findViewById(R.id.top).performClick();
        Screens.settle(1000);
        // A top is stored under kind "top", and its notification carries the post id in url.
        assertEquals("top", store.reactionOf("top", postId, "1"));
        Store.Notification topped = lastNotification(store);
        assertEquals("top", topped.pageType);
        assertEquals("3", topped.receiver);
        assertEquals(postId, topped.url);
    }

    /** The comment row (or reply block) in a feed row whose text view shows the text. */
    private static View commentShowing(View row, int textId, String text) {
        // Looks only at direct children of comment_card; every child is expected to contain a view
        // with textId, and the match is on exact text.
        ViewGroup comments = row.findViewById(R.id.comment_card);
        for (int i = 0; i < comments.getChildCount(); i++) {
            View c = comments.getChildAt(i);
            if (((TextView) c.findViewById(textId)).getText().toString().equals(text)) return c;
        }
        throw new AssertionError("no comment showing " + text);
    }

    /** Taps an item of the popup menu on screen (the app's menus are androidx PopupMenus). */
    public static void choose(int itemId) throws InterruptedException {
        // Waits for the popup to show, then takes the latest popup window and matches items by
        // menu id rather than by position. It passes a null view with i as both position and id.
        Screens.settle(100);
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = Screens.findList(window.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /** From a feed row, comment with text, a photo and a voice note; edit and delete own comments and replies. */
    @Test
    public void commentFromTheFeed() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // on Karim's post: Mona's comment with Ahmed's reply
        Store.Comment mona = Backend.comment("2", "0", "2", "Can you come on Friday?");
        Store.Comment reply = Backend.comment("2", mona.id, "1", "Me too");
        openHome();
        // Storage and audio permissions are granted up front for the photo and voice comments
        // later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

        // edit the reply
        View row = rowOf("3");
        View replied = commentShowing(row, R.id.reply_content, "Me too");
        replied.findViewById(R.id.moreReply).performClick();
        // Choosing edit should show an edit field inside the same reply block, which is then
        // filled in and submitted.
        choose(R.id.edit);
        ((EditText) replied.findViewById(R.id.edit_reply_edt)).setText("Me too, at noon");
        replied.findViewById(R.id.edit_reply_btn).performClick();
        Screens.settle(1000);
        assertEquals("Me too, at noon", store.comments.get(reply.id).description);

        // delete the reply: the reply goes, Mona's comment stays
        row = rowOf("3");
        commentShowing(row, R.id.reply_content, "Me too, at noon").findViewById(R.id.moreReply).performClick();
        choose(R.id.delete);
        Screens.settle(1000);
        assertTrue(store.comments.containsKey(mona.id));
        // Deleting a reply must remove only that reply; its parent comment stays in the store.
        assertTrue(!store.comments.containsKey(reply.id));

        // text
        row = rowOf("3");
        ((EditText) row.findViewById(R.id.comment_edt)).setText("I need a plumber");
        row.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment text = Backend.lastComment();
        assertEquals("I need a plumber", text.description);
        assertEquals("1", text.userId);
        // A comment on user 3's post notifies user 3 with pageType "addComment".
        assertEquals("addComment", lastNotification(store).pageType);
        assertEquals("3", lastNotification(store).receiver);

        // edit it
        row = rowOf("3");
        commentShowing(row, R.id.comment_content, "I need a plumber").findViewById(R.id.more).performClick();
        choose(R.id.edit);
        // The block is found again after choosing edit, still by the unchanged text, so the lookup
        // reaches the edit field that is now shown.
        View edited = commentShowing(row, R.id.comment_content, "I need a plumber");
        ((EditText) edited.findViewById(R.id.edit_edt)).setText("I need a plumber today");
        edited.findViewById(R.id.edit_btn).performClick();
        Screens.settle(1000);
        assertEquals("I need a plumber today", store.comments.get(text.id).description);

        // delete it
        row = rowOf("3");
        commentShowing(row, R.id.comment_content, "I need a plumber today").findViewById(R.id.more).performClick();
        choose(R.id.delete);
        Screens.settle(1000);
        assertTrue(!store.comments.containsKey(text.id));

        // a photo
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tap.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        row = rowOf("3");
        row.findViewById(R.id.image_btn).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(1500);
        row = rowOf("3");
        // The photo preview must be visible before sending, so the send carries the image.
        assertEquals(View.VISIBLE, row.findViewById(R.id.photo_comment_layout).getVisibility());
        row.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment withPhoto = Backend.lastComment();
        assertTrue(!withPhoto.image.isEmpty());
        // Uploads are keyed as "comments/" plus the comment's image name.
        assertTrue(store.uploads.containsKey("comments/" + withPhoto.image));

        // a voice note
        Robolectric.setupContentProvider(Screens.MediaStand.class, "media");
        row = rowOf("3");
        row.findViewById(R.id.voice_btn).performClick();
        Screens.settle(100);
        row.findViewById(R.id.send_btn).performClick();
        Screens.settle(1500);
        Store.Comment voice = Backend.lastComment();
        assertEquals("voice", voice.type);
        // For a voice comment, description holds the uploaded file name, so it forms the upload
        // key.
        assertTrue(store.uploads.containsKey("comments/" + voice.description));
    }

    /** The post menu (edit, delete own post, report another's), the details and the author's profile. */
    @Test
    public void postMenuDetailsAndAuthor() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // A post by user 1 is stored before openHome so the feed has a row that the user owns,
        // which offers edit and delete.
        Store.Post mine = new Store.Post();
        mine.id = store.nextId("post");
        mine.userId = "1";
        mine.description = "Selling my old bike";
        mine.privacy = "public";
        mine.dateAdded = store.now();
        mine.datePublish = mine.dateAdded;
        store.posts.put(mine.id, mine);
        openHome();
        // This count is compared after the delete, which should shrink the list by exactly one.
        int shown = feed.recyclerView.getAdapter().getItemCount();

        rowOf("1").findViewById(R.id.more).performClick();
        choose(R.id.edit);
        // Edit starts AddPostActivity for result, with the post passed as a Datum under
        // "editePost".
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("co.ixdevia.itop.ui.addPost.AddPostActivity", edit.getComponent().getClassName());
        assertEquals(mine.id, ((Datum) edit.getParcelableExtra("editePost")).getId());
        Activity screen = Screens.open(edit);
        // The editor opens showing public; after chooseFollowers and send, the store holds
        // "private", so followers-only is saved as "private".
        assertEquals(screen.getString(R.string.public_), AddPostActivityTest.privacyLabel(screen));
        AddPostActivityTest.chooseFollowers(screen);
        screen.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        assertEquals("private", mine.privacy);
        // Hands the editor's result code and intent back to main, as the system would after the
        // editor finishes. The second edit from the same row then shows followers, which proves
        // the row kept the change.
        shadowOf(main).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // edited again from the same row, text only: it stays followers-only
        rowOf("1").findViewById(R.id.more).performClick();
        choose(R.id.edit);
        screen = Screens.open(shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals(screen.getString(R.string.followers), AddPostActivityTest.privacyLabel(screen));
        ((EditText) screen.findViewById(R.id.description)).setText("Selling my old bike, cheap");
        screen.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        assertEquals("private", mine.privacy);

        Screens.settle(100);
        rowOf("1").findViewById(R.id.more).performClick();
        choose(R.id.delete);
        Screens.settle(1000);
        assertTrue(!store.posts.containsKey(mine.id));
        // The deleted post's row leaves the adapter as well as the store.
        assertEquals(shown - 1, feed.recyclerView.getAdapter().getItemCount());

        View karim = rowOf("3");
        karim.findViewById(R.id.more).performClick();
        choose(R.id.report);
        Intent report = Screens.awaitStarted();
        assertEquals("co.ixdevia.itop.ui.report.ReportActivity", report.getComponent().getClassName());
        // User 3's seeded post has id "2", and the report intent names it.
        assertEquals("2", report.getStringExtra("post_id"));

        Screens.settle(100);
        rowOf("3").performClick();
        Screens.settle(1500);
        // The details page must show the text of user 3's post.
        assertEquals("Leaking tap? I can fix it today.", ((TextView) Screens.shown(homeTab, post_details.class).getView().findViewById(R.id.content_text)).getText().toString());

        Screens.settle(100);
        rowOf("3").findViewById(R.id.user_name).performClick();
        Screens.settle(1500);
        // Tapping the author's name opens that author's profile inside the home tab.
        assertEquals("3", Screens.shown(homeTab, co.ixdevia.itop.ui.main.profile.ProfileFragment.class).profileId);
    }
}
