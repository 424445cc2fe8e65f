/*
 * Connects GoogleMapActivity's views to its fields and click methods. The choose view fills the
 * choose field, and location_text is looked up by id and type. Clicks on choose and gobackbtn are
 * routed through debouncing listeners to choose() and goBack(). unbind undoes all of this and may
 * run only once per binding.
 */
package co.ixdevia.itop.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class GoogleMapActivity_ViewBinding implements Unbinder {
  private GoogleMapActivity target;

  private View chooseView;

  private View goBackView;

  @UiThread
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    // Views are searched from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleMapActivity_ViewBinding(final GoogleMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'choose'");
    target.choose = Utils.castView(view, R.id.choose, "field 'choose'", ImageView.class);
    this.chooseView = view;
    // DebouncingOnClickListener forwards to doClick, so taps reach target.choose() through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose();
      }
    });
    target.location_text = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'location_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goBack'");
    this.goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleMapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose = null;
    target.location_text = null;

    // Listeners are detached as well as fields, so the views no longer hold the activity through
    // these callbacks.
    chooseView.setOnClickListener(null);
    this.chooseView = null;
    goBackView.setOnClickListener(null);
    this.goBackView = null;
  }
}
