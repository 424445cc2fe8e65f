/*
 * Robolectric tests that drive MainActivity into AddPostActivity against the in-JVM stub backend,
 * then check the stub's Store and the feed. Each test boots, logs in a seeded user, builds
 * MainActivity, and captures the intents the app starts for result. Because Robolectric starts no
 * activity by itself, the test opens each one from its intent with Screens.open and hands the
 * result back with receiveResult. The helpers homeFeed, privacyLabel, chooseFollowers and
 * pictureOnDevice are shared, and homeFeed, privacyLabel and chooseFollowers are public for reuse.
 */
package co.ixdevia.itop.ui.addPost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragmentTest;
import co.ixdevia.itop.ui.main.videos.VideoPlayerRecyclerView;
import co.ixdevia.itop.ui.postPrivacy.PostPrivacyActivity;
import stub.backend.Store;

/** Add a post from the feed, with privacy and media; a service post; edit a post. */
@RunWith(RobolectricTestRunner.class)
public class AddPostActivityTest {

    /** A picture in the device's storage, as the gallery would hand it on. */
    static Uri pictureOnDevice() throws Exception {
        // Written into the app's own external files directory, so no other storage location is
        // involved.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach.jpg");
        // A real 40 by 30 bitmap compressed as JPEG at quality 90, so the file decodes as a
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file URI, the same shape as the data of a gallery result.
        return Uri.fromFile(file);
    }

    /**
     * Switches the pager to tab 2 and settles so the tab's fragments are created. It searches both
     * each top-level fragment and its children, because the feed may sit inside a host tab, and
     * only a feed that has a view counts.
     */
    public static HomePostsFragment homeFeed(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.settle(1500);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (f instanceof HomePostsFragment && f.getView() != null) return (HomePostsFragment) f;
            if (tab instanceof HomePostsFragment && tab.getView() != null) return (HomePostsFragment) tab;
        }
        // Reached only when no feed with a view was found in either level, which fails the calling
        // test.
        throw new AssertionError("no home feed");
    }

    /** The privacy label's text. */
    public static String privacyLabel(Activity screen) {
        return ((TextView) screen.findViewById(R.id.privacy)).getText().toString();
    }

    /** Followers only, chosen in the privacy screen that the label opens; the label shows it. */
    public static void chooseFollowers(Activity screen) throws Exception {
        // The click starts PostPrivacyActivity for result; Robolectric only records the intent, so
        // the test builds that screen from it.
        screen.findViewById(R.id.privacy).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PostPrivacyActivity.class.getName(), asked.intent.getComponent().getClassName());
        PostPrivacyActivity privacy = (PostPrivacyActivity) Screens.open(asked.intent);
        ((RadioButton) privacy.findViewById(R.id.friends)).setChecked(true);
        privacy.findViewById(R.id.confirm).performClick();
        // Returns the privacy screen's own result code and intent to the add screen, as the system
        // does when that screen closes.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        assertEquals(screen.getString(R.string.followers), privacyLabel(screen));
    }

    @Test
    public void addPostWithPictureForFollowersFromFeed() throws Exception {
        // Boot comes before login, since login itself needs the stub up; the seeded phone logs in
        // the user whose id the checks below expect to be "1".
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // Granted before the activity is built, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePostsFragment feed = homeFeed(main);
        feed.requireView().findViewById(R.id.addpost).performClick();
        // The captured request is kept so the add screen's result can be handed back to
        // MainActivity later.
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddPostActivity.class.getName(), add.intent.getComponent().getClassName());
        AddPostActivity screen = (AddPostActivity) Screens.open(add.intent);

        ((EditText) screen.findViewById(R.id.description)).setText("At the beach today");

        chooseFollowers(screen);

        // a picture from the gallery
        screen.findViewById(R.id.opengellery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A RESULT_OK with the picture's URI as data stands in for the user picking it; the settle
        // then lets the app read the file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pictureOnDevice()));
        Screens.settle(1500);

        // Counted before sending so the check proves that exactly one post was added.
        int before = Backend.store.posts.size();
        screen.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        assertEquals(before + 1, Backend.store.posts.size());
        Store.Post post = null;
        // Picks the post by its text; if several matched, the last one in iteration order would be
        // taken.
        for (Store.Post p : Backend.store.posts.values()) if ("At the beach today".equals(p.description)) post = p;
        assertEquals("1", post.userId);
        // The Followers choice reaches the stub as privacy "private".
        assertEquals("private", post.privacy);
        assertEquals(1, post.attachments.size());
        assertEquals("image", post.attachments.get(0).type);
        // The stub files each upload under "posts/" followed by the attachment's name, so this
        // checks that the picture's bytes arrived too.
        assertEquals(true, Backend.store.uploads.containsKey("posts/" + post.attachments.get(0).name));

        // handed back to the feed, at the top
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Once MainActivity gets the result, the feed puts the new post first, which the adapter's
        // list at index 0 shows.
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        RecyclerView list = feed.requireView().findViewById(R.id.home_recyclerView);
        assertEquals(post.id, ((co.ixdevia.itop.data.Remote.Models.Posts.Datum) co.ixdevia.itop.ui.main.PostsAdapter.getList((co.ixdevia.itop.ui.main.PostsAdapter) list.getAdapter()).get(0)).getId());
    }

    @Test
    public void addPostWithVideoAndVoiceNoteFromFeed() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Registers MediaStand under the "media" authority so that the compressor's insert makes a
        // real file and its query returns that file's path.
        Robolectric.setupContentProvider(Screens.MediaStand.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePostsFragment feed = homeFeed(main);
        feed.requireView().findViewById(R.id.addpost).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        AddPostActivity screen = (AddPostActivity) Screens.open(add.intent);

        // a video from the gallery, through the compressor into a new media store entry
        screen.findViewById(R.id.openvideogellery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "trip.mp4");
        // The content is arbitrary text; the upload check below compares the stored bytes with it,
        // proving the video reached the stub unchanged.
        byte[] movie = "a short trip".getBytes();
        java.nio.file.Files.write(clip.toPath(), movie);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Screens.settle(1500);

        // a voice note: "Voice" starts the recording, and a second tap sends it
        screen.findViewById(R.id.record_voice_text).performClick();
        Screens.settle(100);
        screen.findViewById(R.id.record_voice_text).performClick();
        Screens.settle(1500);
        // a second one: the voice button starts it, and the send button, now shown, stops and sends it
        screen.findViewById(R.id.voice_btn).performClick();
        Screens.settle(100);
        // While recording, the send button must be both enabled and visible, or the click below
        // would do nothing.
        assertEquals(true, screen.send_btn.isEnabled());
        assertEquals(View.VISIBLE, screen.send_btn.getVisibility());
        screen.send_btn.performClick();
        Screens.settle(1500);

        screen.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        // The new post's id comes from the "addedpost" extra of the result, so the lookup does not
        // depend on post text.
        Intent result = shadowOf(screen).getResultIntent();
        String id = ((co.ixdevia.itop.data.Remote.Models.Posts.Datum) result.getParcelableExtra("addedpost")).getId();
        Store.Post post = Backend.store.posts.get(id);
        // The attachments keep the order in which they were added: the video, then the first voice
        // note, then the second.
        assertEquals(3, post.attachments.size());
        assertEquals("video", post.attachments.get(0).type);
        assertEquals(new String(movie), new String(Backend.store.uploads.get("posts/" + post.attachments.get(0).name).bytes));
        assertEquals("voice", post.attachments.get(1).type);
        assertEquals(true, Backend.store.uploads.containsKey("posts/" + post.attachments.get(1).name));
        assertEquals("voice", post.attachments.get(2).type);
        assertEquals(true, Backend.store.uploads.containsKey("posts/" + post.attachments.get(2).name));

        // handed back to the feed, at the top
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, result);
        RecyclerView list = feed.requireView().findViewById(R.id.home_recyclerView);
        assertEquals(id, ((co.ixdevia.itop.data.Remote.Models.Posts.Datum) co.ixdevia.itop.ui.main.PostsAdapter.getList((co.ixdevia.itop.ui.main.PostsAdapter) list.getAdapter()).get(0)).getId());
    }

    @Test
    public void editOwnVideoPostFromVideosMenu() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // A video post of user 1 is seeded in the stub; its privacy is set to "private" before the
        // app loads it, which the edit screen must show as Followers.
        Store.Post clip = CustomVideoFragmentTest.videoPost("1", "My old caption", CustomVideoFragmentTest.topViews());
        clip.privacy = "private";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        Screens.settle(1500);
        CustomVideoFragment videos = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CustomVideoFragment) videos = (CustomVideoFragment) f;
        VideoPlayerRecyclerView list = videos.requireView().findViewById(R.id.custom_recycler_view);
        // Row 0's menu for the owner's own post offers edit, which starts AddPostActivity for
        // result.
        CustomVideoFragmentTest.row(list, 0).ownedMoreButton.performClick();
        CustomVideoFragmentTest.tapPopupItem(R.id.edit);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        AddPostActivity screen = (AddPostActivity) Screens.open(edit.intent);
        EditText text = screen.findViewById(R.id.description);
        assertEquals("My old caption", text.getText().toString());
        assertEquals(screen.getString(R.string.followers), privacyLabel(screen));
        // The edit screen lists the post's one existing attachment.
        assertEquals(1, screen.adapter.getItemCount());

        text.setText("My new caption");
        screen.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        // The checks read the same Store.Post object the helper returned, so the stub's edit shows
        // on it directly.
        assertEquals("My new caption", clip.description);
        assertEquals(1, clip.attachments.size());
        // Only the text changed, so the attachment count and the "private" privacy must come back
        // as they were.
        assertEquals("private", clip.privacy);

        shadowOf(main).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // the list keeps the new text for the row's next binding
        RecyclerView.Adapter rows = list.getAdapter();
        // A fresh holder bound at position 0 checks the adapter's data itself, apart from the row
        // already on screen.
        RecyclerView.ViewHolder rebound = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(rebound, 0);
        assertEquals("My new caption", ((co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder) rebound).contentText.getText().toString());
        // and the row on screen is bound again with it
        assertEquals("My new caption", CustomVideoFragmentTest.row(list, 0).contentText.getText().toString());
    }
}
