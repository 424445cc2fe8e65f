/*
 * Click handler for the login screen's forgot-password link. It keeps the LoginActivity it was
 * built with and starts ForgetPassword from it without finishing it, so login stays on the back
 * stack.
 */
package core.app.auth.login.listeners;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.ui.auth.ForgetPassword;
import co.ixdevia.itop.ui.auth.LoginActivity;

/**
 * The login screen's "forgot password" link: opens ForgetPassword.
 */
public final class ForgotPasswordListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ForgetPassword.class));
    }
}
