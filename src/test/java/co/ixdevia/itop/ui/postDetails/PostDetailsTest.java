/*
 * Exercises the post details screen against the stub backend Store: comments, replies, photos and
 * voice notes, their reactions, edits, deletes and reports, and opening a comment from a
 * notification. openFromFeed logs user 1 in, starts MainActivity on the home tab and taps the
 * post's feed row, found by id, keeping the activity in main. commentRow walks the comment list
 * position by position until a row's text matches, and replies returns a row's nested reply list.
 * Each test seeds comments through Backend before opening the screen. It checks
 * Backend.lastComment or the store after every action.
 */
package co.ixdevia.itop.ui.postDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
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
import java.time.Duration;
import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.PostsAdapterTest;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import stub.backend.Store;

/** A post's details opened from the home feed or a notification: comments, replies, their reactions, edit, delete, report. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    /**
     * Set by openFromFeed or the notification test; used later to feed picked-image results into
     * the activity and to draw its window.
     */
    private MainActivity main;

    /**
     * Scrolls to each position before reading it, since RecyclerView binds only rows near the
     * screen; throws AssertionError when no row has the text.
     */
    private static View commentRow(RecyclerView comments, String text) throws Exception {
        for (int i = 0; i < comments.getAdapter().getItemCount(); i++) {
            comments.scrollToPosition(i);
            Screens.settle(100);
            View row = comments.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.comment_content)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no comment " + text);
    }

    private static RecyclerView replies(View commentRow) {
        return commentRow.findViewById(R.id.recyclerview_replies);
    }

    /** Ahmed (cached) starts the app, goes to the home tab and taps the post's row in the feed. */
    private View openFromFeed(String postId) throws Exception {
        // Logging in caches the user, so MainActivity starts already signed in as user 1.
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.settle(1500);
        HomeFragment home = MainActivity.getHome(main);
        HomePostsFragment feed = Screens.shown(home, HomePostsFragment.class);
        PostsAdapter posts = (PostsAdapter) feed.recyclerView.getAdapter();
        // Linear search of the adapter's list for the post id; it runs past the end with an
        // exception if the post is not in the feed.
        int at = 0;
        while (!((Datum) PostsAdapter.getList(posts).get(at)).getId().equals(postId)) at++;
        // Scrolled into view first so findViewHolderForAdapterPosition returns a bound holder.
        feed.recyclerView.scrollToPosition(at);
        Screens.settle(200);
        feed.recyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        Screens.settle(1500);
        // The details open as a fragment inside the home fragment, and its view is what each test
        // acts on.
        return Screens.shown(home, post_details.class).getView();
    }

    @Test
    public void commentReplyReactPhotoAndVoiceInDetails() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // under Ahmed's comment, Karim's voice note with his reply
        Store.Comment karims = Backend.comment("1", "0", "3", "note.3gp");
        karims.type = "voice";
        // Parent karims.id nests this text reply under the voice comment, so the list starts with
        // a voice row that has a reply.
        Backend.comment("1", karims.id, "3", "Call me about it");
        View page = openFromFeed("1");
        // Storage and audio permissions are granted after the screen opens, before the photo and
        // voice steps use them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

        // a comment
        ((EditText) page.findViewById(R.id.comment_edt)).setText("Nice to see you here");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        // A top-level comment carries parent id 0.
        Store.Comment comment = Backend.lastComment();
        assertEquals("Nice to see you here", comment.description);
        assertEquals("1", comment.postId);
        assertEquals("0", comment.parentId);

        // a reply to Ahmed's first comment
        RecyclerView comments = page.findViewById(R.id.comment_recyclerview);
        // The row found is comment 1, so a reply to it gets parent id 1.
        View welcome = commentRow(comments, "Welcome Mona!");
        welcome.findViewById(R.id.reply).performClick();
        Screens.settle(100);
        ((EditText) page.findViewById(R.id.comment_edt)).setText("And thanks for the post");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment reply = Backend.lastComment();
        assertEquals("And thanks for the post", reply.description);
        assertEquals("1", reply.parentId);

        // the list redrawn with its rows reused: the new text comment shows only itself
        View mine = commentRow(comments, "Nice to see you here");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.comment_content).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.voice_comment).getVisibility());
        assertEquals(0, replies(mine).getChildCount());

        // a reply to the comment just added shows under it
        mine.findViewById(R.id.reply).performClick();
        Screens.settle(100);
        ((EditText) page.findViewById(R.id.comment_edt)).setText("Is it still free?");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        // The reply's parent is the new comment's own id.
        assertEquals(comment.id, Backend.lastComment().parentId);
        assertEquals(1, replies(commentRow(comments, "Nice to see you here")).getAdapter().getItemCount());

        // a like on the comment and one on the reply
        commentRow(comments, "Welcome Mona!").findViewById(R.id.like_comment_txt).performClick();
        Screens.settle(1000);
        // The store records a like reaction for the comment.
        assertEquals("like", store.reactionOf("comment", "1", "1"));
        // The like on the reply is checked only after the post is reopened at the end of the test.
        replies(commentRow(comments, "Welcome Mona!")).getChildAt(0).findViewById(R.id.like_comment_txt).performClick();
        Screens.settle(1000);

        // a photo
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tap.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        page.findViewById(R.id.image_btn).performClick();
        // The image button starts ACTION_PICK for a result, and the shadow hands back the file's
        // Uri as the chosen image.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(1500);
        // Sent with no text, so the comment consists of the uploaded image, stored under comments/
        // plus its image name.
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment withPhoto = Backend.lastComment();
        assertTrue(!withPhoto.image.isEmpty());
        assertTrue(store.uploads.containsKey("comments/" + withPhoto.image));

        // a photo picked, uploaded and then removed: the next comment goes without it
        page.findViewById(R.id.image_btn).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(1500);
        // Removing after the upload clears the pending image, so the next send stores an empty
        // image name.
        page.findViewById(R.id.remove_img).performClick();
        Screens.settle(100);
        ((EditText) page.findViewById(R.id.comment_edt)).setText("Never mind the photo");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment withoutPhoto = Backend.lastComment();
        assertEquals("Never mind the photo", withoutPhoto.description);
        assertEquals("", withoutPhoto.image);

        // a voice note
        Robolectric.setupContentProvider(Screens.MediaStand.class, "media");
        page.findViewById(R.id.voice_btn).performClick();
        Screens.settle(100);
        // Sending after the voice button posts a voice comment whose description is the uploaded
        // file's name under comments/.
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1500);
        Store.Comment voice = Backend.lastComment();
        assertEquals("voice", voice.type);
        assertTrue(store.uploads.containsKey("comments/" + voice.description));

        // opened again, the reply still shows its like
        page = openFromFeed("1");
        View liked = replies(commentRow(page.findViewById(R.id.comment_recyclerview), "Welcome Mona!")).getChildAt(0);
        assertEquals(View.VISIBLE, liked.findViewById(R.id.statistic_comment_like_lyt).getVisibility());
        assertEquals("1", ((TextView) liked.findViewById(R.id.like_count_txt)).getText().toString());
    }

    /** Own comment and reply: edit, delete (the reply's comment and the other reply stay); another's comment: report. */
    @Test
    public void editDeleteAndReportComments() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // A top-level comment by user 2 on post 1, the one reported at the end.
        Store.Comment mona = Backend.comment("1", "0", "2", "Thanks Ahmed");
        // replies to comment 1, whose id is the post's too
        Store.Comment reply = Backend.comment("1", "1", "1", "You are welcome");
        // A second reply under comment 1, which must survive when the first reply is deleted.
        Store.Comment sibling = Backend.comment("1", "1", "2", "See you soon");
        View page = openFromFeed("1");
        RecyclerView comments = page.findViewById(R.id.comment_recyclerview);

        View own = commentRow(comments, "Welcome Mona!");
        own.findViewById(R.id.more).performClick();
        // PostsAdapterTest.choose triggers an item of the menu just opened by the more button.
        PostsAdapterTest.choose(R.id.edit);
        ((EditText) own.findViewById(R.id.edite_edt)).setText("Welcome, Mona!");
        own.findViewById(R.id.edite_btn).performClick();
        Screens.settle(1000);
        // Comment 1 belongs to user 1, so edit is offered, and the store holds the new text.
        assertEquals("Welcome, Mona!", store.comments.get("1").description);

        // Child 0 of the reply list is the first reply, user 1's own.
        View ownReply = replies(commentRow(comments, "Welcome, Mona!")).getChildAt(0);
        ownReply.findViewById(R.id.more).performClick();
        PostsAdapterTest.choose(R.id.edit);
        ((EditText) ownReply.findViewById(R.id.edite_edt)).setText("You are very welcome");
        ownReply.findViewById(R.id.edite_btn).performClick();
        Screens.settle(1000);
        assertEquals("You are very welcome", store.comments.get(reply.id).description);

        // Looked up again after the edit rather than reusing the earlier row view.
        ownReply = replies(commentRow(comments, "Welcome, Mona!")).getChildAt(0);
        ownReply.findViewById(R.id.more).performClick();
        PostsAdapterTest.choose(R.id.delete);
        Screens.settle(1000);
        assertTrue(!store.comments.containsKey(reply.id));
        assertTrue(store.comments.containsKey(sibling.id));
        RecyclerView left = replies(commentRow(comments, "Welcome, Mona!"));
        // Only the sibling reply remains in the nested list.
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("See you soon", ((TextView) left.getChildAt(0).findViewById(R.id.comment_content)).getText().toString());

        // The count before comment 1 is deleted, so the assertion can show the list shrank by
        // exactly one row.
        int shown = comments.getAdapter().getItemCount();
        commentRow(comments, "Welcome, Mona!").findViewById(R.id.more).performClick();
        PostsAdapterTest.choose(R.id.delete);
        Screens.settle(1000);
        assertTrue(!store.comments.containsKey("1"));
        assertEquals(shown - 1, comments.getAdapter().getItemCount());

        // Another user's comment offers report, which starts ReportActivity by class name with the
        // comment's id.
        commentRow(comments, "Thanks Ahmed").findViewById(R.id.more).performClick();
        PostsAdapterTest.choose(R.id.report);
        Intent report = Screens.awaitStarted();
        assertEquals("co.ixdevia.itop.ui.report.ReportActivity", report.getComponent().getClassName());
        assertEquals(mona.id, report.getStringExtra("comment_id"));
    }

    /** A notification of a comment opens the post scrolled down to that comment. */
    @Test
    public void notificationScrollsToTheComment() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        // Ten top-level comments by user 2 on post 4, numbered 1 to 10.
        for (int i = 1; i <= 10; i++) Backend.comment("4", "0", "2", "Comment " + i);
        Store.Notification n = new Store.Notification();
        n.id = store.nextId("notification");
        n.receiver = "1";
        n.sender = "2";
        n.pageType = "addComment";
        // url holds the id of the post the notification opens.
        n.url = "4";
        // Index 6 points at the seventh comment, Comment 7, as the child lookup below confirms.
        n.commentIndex = 6;
        n.dateAdded = store.now();
        store.notifications.put(n.id, n);
        // Login comes after seeding, so the notification is already stored when the app starts.
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        HomeFragment home = MainActivity.getHome(main);
        home.getView().findViewById(R.id.notification_view).performClick();
        Screens.settle(2000);
        RecyclerView list = home.getView().findViewById(R.id.notifications_recyclerView);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Screens.settle(2000);
        List<Fragment> stack = home.getChildFragmentManager().getFragments();
        post_details details = (post_details) stack.get(stack.size() - 1);
        // the details wait a second for the list; then the display's frames, each drawn, move the scroll on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        // A canvas over a bitmap the size of the window gives the decor view something to draw
        // into on each frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms, about half a second, give the scroll time to reach its end.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }

        View target = details.comment_recycler_view.getChildAt(6);
        assertEquals("Comment 7", ((TextView) target.findViewById(R.id.comment_content)).getText().toString());
        // A positive Y shows the target lies below the list's top, so a real scroll was needed.
        assertTrue(target.getY() > 0);
        // The nested scroll offset equals the list's top plus the row's Y, so the comment sits
        // exactly at the top of the visible area, and the scroll is only vertical.
        assertEquals(details.comment_recycler_view.getTop() + (int) target.getY(), details.nestedScroll.getScrollY());
        assertEquals(0, details.nestedScroll.getScrollX());
    }
}
