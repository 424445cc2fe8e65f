/*
 * Covers sign-up for a phone the backend does not know. registerFromLogin picks a country in the
 * picker, types the number, picks the account type by view id and opens the registration screen.
 * Screens started for a result go through forResult: it opens them, runs a Step on them, then
 * hands their result code and intent back to the caller through Robolectric's shadow. The country
 * picker, the field list and the map all take that path. The tests then check the user the store
 * holds after sign-up, or that a taken name stores nothing.
 */
package co.ixdevia.itop.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.ui.auth.ChooseService.ChooseField;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.map.GoogleMapActivity;
import stub.backend.Store;

/** An unknown phone on the login goes to the account type, then registration, then Main. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Opens the screen the activity started for a result, lets the user act on it, and hands its result back. */
    private static Activity forResult(Activity caller, Intent started, Step step) throws Exception {
        Activity screen = Screens.open(started);
        step.on(screen);
        // Robolectric delivers no result from one activity to another by itself. Without this call
        // the caller's onActivityResult never runs, and the chosen country, field or location
        // would never show.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** The next screen the app started; system requests (permission dialogs) have no component and are passed over. */
    static Intent nextScreen() throws InterruptedException {
        Intent next = Screens.awaitStarted();
        while (next != null && next.getComponent() == null) next = Screens.awaitStarted();
        return next;
    }

    /** A user's tap; the next one comes after the main looper has run (ButterKnife's clicks are debounced until then). */
    static void click(View view) throws InterruptedException {
        view.performClick();
        Screens.settle(200);
    }

    private interface Step {
        void on(Activity screen) throws Exception;
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Rows are laid out on the main looper, so this waits up to 50 settles of 100 ms for the
        // row's view holder. If the row is still missing, the lookup below returns null and the
        // click throws NullPointerException.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(position) == null; i++) Screens.settle(100);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The login with a new phone under another country, up to the registration screen of the chosen type. */
    static RegisterActivity registerFromLogin(String mobile, int typeView) throws Exception {
        LoginActivity login = LoginActivityTest.loginFromSplash();
        click(login.countryName);
        forResult(login, nextScreen(), picker -> tapRow(picker.findViewById(R.id.recycler_view), 1));
        // Row 1 of the picker must be the +966 entry. The later lookup by "+966" and the "SA" code
        // check both rest on this.
        assertEquals("+966", login.countryCode.getText().toString());
        login.phoneNumber.setText(mobile);
        LoginActivityTest.tap(login, login.loginbtn);
        // An unknown number leads to the account-type screen rather than to the password step.
        Activity type = Screens.open(nextScreen());
        click(type.findViewById(typeView));
        return (RegisterActivity) Screens.open(nextScreen());
    }

    @Test
    public void providerRegistersWithFieldLocationAndTerms() throws Exception {
        // the user allows the location prompt, so the map takes taps
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RegisterActivity register = registerFromLogin("5012345678", R.id.representative);
        register.username.setText("Omar Plumber");
        register.password.setText("secret9");
        register.confirmPassword.setText("secret9");

        click(register.chooseservice);
        forResult(register, nextScreen(), screen -> {
            RecyclerView fields = ((ChooseField) screen).recyclerView;
            // Both taps are at position 0. The first replaces the list with the sub fields of the
            // top field, so the second picks the first sub field; the button then reads
            // "Plumbing".
            tapRow(fields, 0);   // Home maintenance: has sub fields
            tapRow(fields, 0);   // Plumbing
        });
        assertEquals("Plumbing", register.chooseservice.getText().toString());

        click(register.selecetlocation);
        forResult(register, nextScreen(), map -> {
            Screens.settle(200);
            SupportMapFragment fragment = (SupportMapFragment) ((GoogleMapActivity) map).getSupportFragmentManager().findFragmentById(R.id.google_map_fragment);
            // The map is only usable with the location permission granted above. The tapped
            // latitude comes back as the string "24.7136" in the stored user.
            fragment.getMapAsync(googleMap -> googleMap.performMapClick(new LatLng(24.7136, 46.6753)));
            Screens.settle(200);
            click(((GoogleMapActivity) map).choose);
        });

        click(register.findViewById(R.id.termsofuse));
        Activity terms = Screens.open(nextScreen());
        Screens.settle(1500);
        WebView page = terms.findViewById(R.id.webview);
        // Only the first 10 characters of page "35"'s English body are looked for, so whatever
        // markup the screen wraps around the body does not matter.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(Backend.store.pages.get("35").bodyEn.substring(0, 10)));

        // The terms box is ticked before signing up, in both tests.
        click(register.checkbox);
        click(register.signup);
        Screens.settle(1500);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        Store.User user = Backend.store.userByMobile("+966", "5012345678");
        assertEquals("provider", user.userType);
        assertEquals("SA", user.code);
        assertEquals("Omar Plumber", user.userName);
        assertEquals("24.7136", user.lat);
        // The cached user must be the stored user for that mobile, so sign-up both creates the
        // user and logs them in.
        assertEquals(user.id, UserData.RetrieveUserData(register).getId());
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        RegisterActivity register = registerFromLogin("5012345000", R.id.normal_user);
        // For a normal user the service row is hidden, so no field is chosen before signing up.
        assertEquals(View.GONE, register.service_lyt.getVisibility());
        register.username.setText("Ahmed");
        register.password.setText("secret9");
        register.confirmPassword.setText("secret9");
        click(register.checkbox);
        click(register.signup);
        Screens.settle(1500);
        assertEquals(register.getString(R.string.nameExist), ShadowToast.getTextOfLatestToast());
        // A refused name leaves no user stored for that mobile.
        assertEquals(null, Backend.store.userByMobile("+966", "5012345000"));
    }
}
