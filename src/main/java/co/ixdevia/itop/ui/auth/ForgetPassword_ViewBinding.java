/*
 * Implements ButterKnife's Unbinder for ForgetPassword. The constructor looks up the progress bar,
 * back text and phone field in the given root view and assigns them to the activity's fields. It
 * also attaches debounced click listeners that call back, contactwithsupport and send. The clicked
 * views are kept in fields so unbind can detach their listeners. unbind may run only once; it
 * clears the activity's view fields and these references.
 */
package co.ixdevia.itop.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ForgetPassword_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null there; a null target marks the bindings as cleared.
     */
    private ForgetPassword target;

    private View view7f090366;

    private View view7f0900d5;

    private View view7f090338;

    @UiThread
    public ForgetPassword_ViewBinding(ForgetPassword target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
        this.target = target;

        View view;
        // findRequiredView-style lookups throw if the id is missing or the view has the wrong
        // class; the quoted text names the field or method in that error.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.signin, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.signin, "field 'back'", TextView.class);
        view7f090366 = view;
        // DebouncingOnClickListener ignores further taps until the current click has been handled,
        // so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.phonenumber_txt = Utils.findRequiredViewAsType(source, R.id.phonenumber_txt, "field 'phonenumber_txt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.contactwithsupport, "method 'contactwithsupport'");
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactwithsupport();
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'send'");
        view7f090338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassword target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.back = null;
        target.phonenumber_txt = null;

        // Detaching listeners keeps the views from holding the anonymous listeners that reference
        // the activity.
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f090338.setOnClickListener(null);
        view7f090338 = null;
    }
}
