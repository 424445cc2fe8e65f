/*
 * Links a ServicesViewFragment's header toolbar, container and title fields to views by id and
 * sends clicks on the addpost view to its addPost method. unbind clears those fields and detaches
 * the click listener, and it may be called only once.
 */
package co.ixdevia.itop.ui.main.services;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ServicesViewFragment_ViewBinding implements Unbinder {
  private ServicesViewFragment target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View addPostView;

  @UiThread
  public ServicesViewFragment_ViewBinding(final ServicesViewFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.addpost, "method 'addPost'");
    addPostView = view;
    // The debouncing listener drops clicks that quickly follow the first one, so a fast double tap
    // calls addPost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.container = null;
    target.title = null;

    // The listener is removed as well as the field, since it holds the now-cleared target.
    addPostView.setOnClickListener(null);
    addPostView = null;
  }
}
