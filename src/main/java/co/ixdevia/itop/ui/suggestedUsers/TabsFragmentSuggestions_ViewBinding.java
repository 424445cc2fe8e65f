/*
 * Connects the fragment's title field and makes taps on the back button call fragment.backbtn().
 * The back button is kept only here, so unbind can remove its listener. unbind clears both the
 * field and the listener and throws if it is called again.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class TabsFragmentSuggestions_ViewBinding implements Unbinder {
  private TabsFragmentSuggestions target;

  private View backButtonView;

  @UiThread
  public TabsFragmentSuggestions_ViewBinding(final TabsFragmentSuggestions fragment,
      View source) {
    target = fragment;

    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The back button gets a click listener only; no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsFragmentSuggestions target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
