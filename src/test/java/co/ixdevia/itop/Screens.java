package co.ixdevia.itop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/** Drives the app as the host does: lets background work land on the main looper, follows started screens. */
public final class Screens {

    /**
     * What the system does before the app's first screen: the backend is up and the providers
     * that library manifests declare are installed (Robolectric creates none by itself).
     */
    public static void boot() throws Exception {
        Backend.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "co.ixdevia.itop.com.squareup.picasso");
        // Robolectric's media player plays nothing real: any voice note or video lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper while the app's network calls and threads finish. */
    public static void settle(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app started, waiting up to 10 s for it. */
    public static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The device's media store as far as a recording needs it: a new entry is a file on storage. */
    public static class MediaStand extends ContentProvider {
        private File last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                String name = values.getAsString(MediaStore.MediaColumns.TITLE);
                last = new File(getContext().getCacheDir(), name != null ? name : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
                try (FileOutputStream out = new FileOutputStream(last)) {
                    out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{last.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** The fragment of a type that a host fragment shows (the last one added). */
    public static <T> T shown(androidx.fragment.app.Fragment host, Class<T> type) {
        T found = null;
        for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f)) found = type.cast(f);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return found;
    }

    /** The Back key pressed while a view holds the focus, as the window hands it on. */
    public static void pressBack(View focused) throws InterruptedException {
        focused.requestFocus();
        layout(focused);
        focused.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        focused.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(500);
    }

    /** The first list in a view tree (a popup menu's items). */
    public static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A frame's layout pass over the window, as the display would run it. */
    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /**
     * A pull to refresh: the layout's listener is told, as the spinner's animation does at its end
     * on a device (Robolectric draws no frames, so that animation never ends).
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private Screens() {
    }
}
