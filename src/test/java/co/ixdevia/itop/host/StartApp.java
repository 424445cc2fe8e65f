/*
 * Runs the app end to end under Robolectric. It boots the stub backend, optionally logs in a
 * seeded user, and builds SplashActivity. It then opens whatever screen Splash starts and, after
 * two seconds of settled work, prints the visible text of both screens to standard output.
 */
package co.ixdevia.itop.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.splash.SplashActivity;

/**
 * The app's host, run by the README's start command (not a test: surefire runs it only by name).
 * Starts the stub backend, runs SplashActivity in Robolectric, lets its delay pass, follows the
 * activity it starts and prints that screen's visible text. With -Ditop.start.login=DIAL:MOBILE:PASSWORD
 * a seeded user is logged in and cached first, as after an earlier login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.boot();
        String login = System.getProperty("itop.start.login", "");
        if (!login.isEmpty()) {
            // Split on ':' into dial code, mobile and password, for example
            // "+20:1000000001:secret1", so the value needs at least three parts.
            String[] p = login.split(":");
            Backend.login(RuntimeEnvironment.getApplication(), p[0], p[1], p[2]);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Splash starts its next screen only after a delay, so awaitStarted waits for that intent
        // before open builds the screen.
        Activity screen = Screens.open(Screens.awaitStarted());
        Screens.settle(2000);
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not shown ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are skipped; the rest print in depth-first tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
