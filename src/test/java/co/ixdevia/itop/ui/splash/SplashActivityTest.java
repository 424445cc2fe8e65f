/*
 * Robolectric tests of SplashActivity's routing. With no cached user it shows the version and
 * starts LoginActivity. With a user cached by `Backend.login` it starts MainActivity. A
 * NotificationModel extra on the starting Intent is passed on to MainActivity as string extras,
 * and the splash finishes itself.
 */
package co.ixdevia.itop.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.services.NotificationModel;
import co.ixdevia.itop.ui.auth.LoginActivity;
import co.ixdevia.itop.ui.main.MainActivity;

/** The splash shows the version, then routes by the cached user; a notification goes on to Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newInstallShowsVersionThenLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView version = splash.findViewById(R.id.version_name);
        // The version label is the localized "version" word followed by the version name.
        assertEquals(splash.getString(R.string.version) + " 3.2.3.1.34", version.getText().toString());
        // Nothing is cached in a new install, so the splash starts the login screen.
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void cachedUserOpensMain() throws Exception {
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void notificationIsForwardedToMain() throws Exception {
        NotificationModel model = new NotificationModel();
        model.setType("following");
        model.setId("7");
        model.setBody("Mona followed you");
        // The splash is started with a NotificationModel under the "NotificationModel" extra, as a
        // tapped notification would start it.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("NotificationModel", model);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent main = Screens.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity receives the type and the body as separate string extras.
        assertEquals("following", main.getStringExtra("notification_type"));
        assertEquals("Mona followed you", main.getStringExtra("body"));
        // Back from Main does not return to a splash that would never move on
        assertTrue(splash.isFinishing());
    }
}
