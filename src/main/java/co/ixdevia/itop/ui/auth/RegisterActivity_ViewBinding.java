/*
 * Looks up each view RegisterActivity needs under a root view, stores it in the activity's
 * matching field, and attaches click listeners that call signUp, selectLocation, chooseService,
 * goBack and termsOfUse. unbind reverses this by clearing the fields and listeners, and it can run
 * only once per instance.
 */
package co.ixdevia.itop.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View signupView;

  private View selectLocationView;

  private View chooseServiceView;

  private View backView;

  private View termsOfUseView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description, naming the field and method, if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.signup, "field 'signup' and method 'signUp'");
    target.signup = Utils.castView(view, R.id.signup, "field 'signup'", TextView.class);
    signupView = view;
    // Each listener forwards the click to the matching activity method and ignores the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.service_lyt = Utils.findRequiredViewAsType(source, R.id.service_lyt, "field 'service_lyt'", LinearLayout.class);
    target.location_lyt = Utils.findRequiredViewAsType(source, R.id.location_lyt, "field 'location_lyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selecetlocation, "field 'selecetlocation' and method 'selectLocation'");
    target.selecetlocation = Utils.castView(view, R.id.selecetlocation, "field 'selecetlocation'", TextView.class);
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseservice, "field 'chooseservice' and method 'chooseService'");
    target.chooseservice = Utils.castView(view, R.id.chooseservice, "field 'chooseservice'", TextView.class);
    chooseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseService();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'goBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmpassword, "field 'confirmPassword'", EditText.class);
    // The terms view is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.termsofuse, "method 'termsOfUse'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsOfUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second call throws instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signup = null;
    target.progressbar = null;
    target.checkbox = null;
    target.service_lyt = null;
    target.location_lyt = null;
    target.selecetlocation = null;
    target.chooseservice = null;
    target.back = null;
    target.username = null;
    target.password = null;
    target.confirmPassword = null;

    // Removing the listeners drops the views' references back to the activity.
    signupView.setOnClickListener(null);
    signupView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
    chooseServiceView.setOnClickListener(null);
    chooseServiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
  }
}
