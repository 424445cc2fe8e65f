/*
 * Decides where the app goes from launch. If the launching intent carries notification extras, it
 * forwards them straight to MainActivity and finishes. Otherwise it starts a background
 * SplashDelayRunnable that holds this activity. The public handleAuthentication opens MainActivity
 * when cached user data exists, or LoginActivity when it does not. onCreate also shows the app
 * version label and applies the layout direction. onResume uses a "firstrun" preference flag so
 * the system language is handed to LocalizationHelper.setLanguage only on the first resume after
 * the preference is created.
 */
package co.ixdevia.itop.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.services.NotificationModel;
import co.ixdevia.itop.ui.auth.LoginActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import splash.SplashDelayRunnable;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances; it is cleared in onDestroy only when the activity
     * is really finishing, not when it is torn down for recreation.
     */
    public static boolean startedFlag;
    private TextView versionName;
    private final int SPLASH_DISPLAY_LENGTH = 3000;

    public SharedPreferences preferences = null;

    /**
     * Does not finish the activity itself; the splash stays until something later calls finish,
     * such as handleAuthentication.
     */
    private void navigateToMainAfterDelay() {
        // wait for the splash duration on a background thread, then continue
        Thread thread = new Thread(new SplashDelayRunnable(this));
        thread.start();
    }

    public void handleAuthentication() {
        // check if there is a user or not
        Data data = UserData.RetrieveUserData(this);
        // Presence of cached sign-in Data is the only check made here; its contents are not
        // inspected.
        if (data != null) {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
        }
        // Finishing after startActivity means Back from the next screen leaves the app instead of
        // returning to the splash.
        finish();
    }

    /**
     * Two extras shapes reach here: a parcelled NotificationModel, or loose string extras ("body",
     * "title", "id", ...). Both always open MainActivity, and the splash finishes so Back does not
     * return to it.
     */
    public void handleNotification() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("NotificationModel")) {
                NotificationModel notificationModel = getIntent().getParcelableExtra("NotificationModel");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Types not in Utilities.Notification_Icon still open MainActivity, only with no
                // notification extras attached.
                if (Utilities.Notification_Icon.containsKey(notificationModel.getType())) {
                    if (notificationModel.getType().equals("following")) {
                        intent.putExtra("notification_type", "following");
                    } else if (notificationModel.getType().equals("message")) {
                        intent.putExtra("notification_type", "message");
                        intent.putExtra("order_title", notificationModel.getOrder_title());
                        intent.putExtra("avatar", notificationModel.getAvatar());
                        intent.putExtra("user_name", notificationModel.getUsername());
                        intent.putExtra("post_id", notificationModel.getPost_id());
                    } else {
                        intent.putExtra("notification_type", "post");
                    }
                    // As written, the user_id extra is filled from getOrder_id and url from getId;
                    // any reader of these keys depends on this mapping.
                    intent.putExtra("user_id", notificationModel.getOrder_id());
                    intent.putExtra("url", notificationModel.getId());
                    intent.putExtra("body", notificationModel.getBody());
                }
                startActivity(intent);
            } else {
                // In the loose-extras shape, any string extra that is absent becomes null in the
                // rebuilt model.
                NotificationModel notificationModel = new NotificationModel();
                notificationModel.setBody(getIntent().getStringExtra("body"));
                notificationModel.setTitle(getIntent().getStringExtra("title"));
                notificationModel.setDetails(getIntent().getStringExtra("details"));
                notificationModel.setId(getIntent().getStringExtra("id"));
                notificationModel.setOrder_id(getIntent().getStringExtra("order_id"));
                notificationModel.setType(getIntent().getStringExtra("type"));
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                if (Utilities.Notification_Icon.containsKey(notificationModel.getType())) {
                    // In this path every recognised type is forwarded as a post, whatever its
                    // actual type string is.
                    intent.putExtra("notification_type", "post");
                    intent.putExtra("url", notificationModel.getId());
                }
                startActivity(intent);
            }
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the current language
        Resources.getSystem().getConfiguration().locale.getLanguage();

        // get the app default language
        LocalizationHelper.getLanguage(SplashActivity.this);

        // Must be set here because onResume dereferences preferences, and onResume always follows
        // onCreate.
        preferences = getSharedPreferences("com.mycompany.myAppName", Context.MODE_PRIVATE);

        setContentView(R.layout.activity_splash);

        // Get a reference to View
        versionName = findViewById(R.id.version_name);

        try {
            // Builds the label as the localized version string, a space, then versionName; for
            // example, versionName 2.1.0 gives that label followed by " 2.1.0".
            versionName.setText(getString(R.string.version) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup failure hides the label rather than showing it without a version.
            versionName.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // fix the layout direction;
        LocalizationHelper.setLayoutDirection(SplashActivity.this);

        // check if there is a notification or not
        if (getIntent().hasExtra("NotificationModel") || getIntent().hasExtra("body")) {
            // handle notification (if there was a notification)
            handleNotification();
        } else {
            // Only plain launches take the delayed path; notification launches skip the splash
            // wait entirely.
            navigateToMainAfterDelay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // flag survives that case.
        if (isFinishing()) {
            startedFlag = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default true means a missing key counts as a first run. commit writes synchronously,
        // and the flag is stored before setLanguage is tried, so a failure there does not make it
        // run again next time.
        if (preferences.getBoolean("firstrun", true)) {
            // set 'firstrun' as false
            preferences.edit().putBoolean("firstrun", false).commit();
            try {
                // Passes a newly constructed MainActivity as the third argument; a
                // NullPointerException from this call is swallowed so startup continues.
                LocalizationHelper.setLanguage(SplashActivity.this, Resources.getSystem().getConfiguration().locale.getLanguage(), new MainActivity());
            } catch (NullPointerException ignored) {
            }
        }
    }
}
