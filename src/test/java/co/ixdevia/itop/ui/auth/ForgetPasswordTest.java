/*
 * Drives the forgot-password flow from a fresh boot. forgetFromLogin walks from the splash through
 * the login's phone step to the password step, taps the link and opens the screen that tap
 * started. Each test then types a number on that screen and checks the toast, and for the success
 * case the backend store's user record and SMS outbox.
 */
package co.ixdevia.itop.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import stub.backend.Store;

/** "forgot password" on the login's password step sends the request and shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /** The link shows on the password step of a known phone. */
    private static ForgetPassword forgetFromLogin() throws Exception {
        LoginActivity login = LoginActivityTest.loginFromSplash();
        login.phoneNumber.setText("1000000004");
        LoginActivityTest.tap(login, login.loginbtn);
        assertEquals(View.VISIBLE, login.forgetPass.getVisibility());
        RegisterActivityTest.click(login.forgetPass);
        // nextScreen passes over intents with no component, so a permission request started on the
        // way is never taken for the forgot-password screen.
        return (ForgetPassword) Screens.open(RegisterActivityTest.nextScreen());
    }

    @Test
    public void forgotPasswordSendsNewPassword() throws Exception {
        ForgetPassword forget = forgetFromLogin();

        Store.User sara = Backend.store.user("4");
        forget.phonenumber_txt.setText("01000000004");
        RegisterActivityTest.click(forget.findViewById(R.id.send));
        Screens.settle(1500);
        assertEquals(forget.getString(R.string.code1901), ShadowToast.getTextOfLatestToast());
        assertNotEquals("secret4", sara.password);
        assertTrue(Backend.store.smsOutbox.contains("+201000000004: your new password is " + sara.password));
        // The new password is read from the store and must match the SMS text. It is kept so the
        // second request can be shown to leave it unchanged.
        String sent = sara.password;
        RegisterActivityTest.click(forget.findViewById(R.id.send)); // again, before logging in with it
        Screens.settle(1500);
        assertEquals(forget.getString(R.string.code1905), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sara.password);
    }

    @Test
    public void unknownOrMalformedNumberIsRefused() throws Exception {
        ForgetPassword forget = forgetFromLogin();
        // The ten-digit form that the login accepts is refused here at once: the toast is checked
        // with no settle. The screen takes the leading-zero form, as in "01000000004".
        forget.phonenumber_txt.setText("1000000004");
        RegisterActivityTest.click(forget.findViewById(R.id.send));
        assertEquals(forget.getString(R.string.pleasewritephonenumberingoodshape), ShadowToast.getTextOfLatestToast());

        // A well-formed number that no user has gets past that check and goes to the backend,
        // hence the 1500 ms wait before the toast is read.
        forget.phonenumber_txt.setText("01099999999");
        RegisterActivityTest.click(forget.findViewById(R.id.send));
        Screens.settle(1500);
        assertEquals(forget.getString(R.string.mobilenotexist), ShadowToast.getTextOfLatestToast());
    }
}
