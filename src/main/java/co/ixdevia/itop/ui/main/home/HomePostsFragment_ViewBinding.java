/*
 * Binds HomePostsFragment's views by id from the given root, filling eight fields and wiring four
 * debounced click listeners to its suggestions, addpost, homeType and worldType methods; unbind
 * reverses both. Every lookup is required, so a layout missing any of these ids throws while the
 * binding is being built, and the quoted description names the field or method involved.
 */
package co.ixdevia.itop.ui.main.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class HomePostsFragment_ViewBinding implements Unbinder {
  private HomePostsFragment target;

  /**
   * The click views are kept here so unbind can detach their listeners; three of them are not
   * fields on the fragment.
   */
  private View suggestionsView;

  private View addpostView;

  private View homeView;

  private View worldView;

  @UiThread
  public HomePostsFragment_ViewBinding(final HomePostsFragment target, View source) {
    this.target = target;

    View view;
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.infoBlock = Utils.findRequiredViewAsType(source, R.id.info_block, "field 'infoBlock'", CardView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.progressbarCenter = Utils.findRequiredViewAsType(source, R.id.progressbarCenter, "field 'progressbarCenter'", ProgressBar.class);
    // The suggestions view is both assigned to a fragment field and used as a click target.
    view = Utils.findRequiredView(source, R.id.suggestions, "field 'suggestions' and method 'suggestions'");
    target.suggestions = view;
    suggestionsView = view;
    // Debouncing keeps a rapid double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.suggestions();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'noData'");
    view = Utils.findRequiredView(source, R.id.addpost, "method 'addpost'");
    addpostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addpost();
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'homeType'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.world, "method 'worldType'");
    worldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.worldType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePostsFragment target = this.target;
    // unbind can run only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding references to it.
    target.progressbar = null;
    target.infoBlock = null;
    target.info = null;
    target.progressbarCenter = null;
    target.suggestions = null;
    target.recyclerView = null;
    target.SwipeRefreshLayout = null;
    target.noData = null;

    // Removing listeners stops the views from keeping the fragment reachable through the anonymous
    // classes.
    suggestionsView.setOnClickListener(null);
    suggestionsView = null;
    addpostView.setOnClickListener(null);
    addpostView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    worldView.setOnClickListener(null);
    worldView = null;
  }
}
