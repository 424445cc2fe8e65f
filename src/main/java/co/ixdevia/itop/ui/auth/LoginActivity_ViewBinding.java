/*
 * Implements ButterKnife's Unbinder for LoginActivity. The constructor resolves eleven views from
 * the root view by id and assigns each to the matching public field on the activity, checking its
 * class. It attaches no listeners; LoginActivity sets its own click listeners in onCreate. unbind
 * may run only once, and it nulls the stored target and every bound field.
 */
package co.ixdevia.itop.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so setContentView must run first, as
        // LoginActivity does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the named class; the quoted
        // text identifies the field in that error.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
        target.countryArrow = Utils.findRequiredViewAsType(source, R.id.country_arrow, "field 'countryArrow'", ImageView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        // The next id is bound to loginbtn, whose label LoginActivity switches between the two
        // login steps.
        target.loginbtn = Utils.findRequiredViewAsType(source, R.id.next, "field 'loginbtn'", TextView.class);
        target.invalidPassword = Utils.findRequiredViewAsType(source, R.id.invalid_password, "field 'invalidPassword'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.errorPhone = Utils.findRequiredViewAsType(source, R.id.errorPhone, "field 'errorPhone'", TextView.class);
        target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forgotpasswordbtn, "field 'forgetPass'", TextView.class);
        target.changeLanguage = Utils.findRequiredViewAsType(source, R.id.change_language, "field 'changeLanguage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; any later use of them
        // in LoginActivity would fail.
        target.progressbar = null;
        target.countryName = null;
        target.countryCode = null;
        target.countryArrow = null;
        target.phoneNumber = null;
        target.loginbtn = null;
        target.invalidPassword = null;
        target.password = null;
        target.errorPhone = null;
        target.forgetPass = null;
        target.changeLanguage = null;
    }
}
