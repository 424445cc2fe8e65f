package co.ixdevia.itop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    private Screens() {
    }
}
