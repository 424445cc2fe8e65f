/*
 * Opens the app's own Play Store page when an update lookup succeeds and reports that an update is
 * available. The store address is built from the activity's package name. Any other availability
 * value leaves the screen unchanged.
 */
package app.posts.listeners;

import android.content.Intent;
import android.net.Uri;

import co.ixdevia.itop.ui.main.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object it) {

        MainActivity activity = this.activity;
        // The listener is raw, so the result arrives as Object and is cast here; a result of
        // another type throws ClassCastException.
        AppUpdateInfo itx = (AppUpdateInfo) it;
        Objects.requireNonNull(activity);
        // These two prints write to standard output only and do not affect the branch below.
        System.out.println("appUpdateInfo appUpdateInfo.updateAvailability()= " + itx.updateAvailability());
        System.out.println("appUpdateInfo UpdateAvailability.UPDATE_AVAILABLE= " + UpdateAvailability.UPDATE_AVAILABLE);
        if (itx.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The package name is appended as the id query value of the store details address and
            // opened with ACTION_VIEW.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(goToMarket);

        }


    }

}
