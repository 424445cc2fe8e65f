/*
 * Connects ShowImagesActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the close button to close_zoom_img. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work by nulling the fields and
 * detaching the click listener, and may be called only once.
 */
package co.ixdevia.itop.ui.imagePlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ShowImagesActivity_ViewBinding implements Unbinder {
  private ShowImagesActivity target;

  private View closeZoomImgView;

  @UiThread
  public ShowImagesActivity_ViewBinding(ShowImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImagesActivity_ViewBinding(final ShowImagesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, using the quoted field
    // name in the message.
    target.sliderviewPager = Utils.findRequiredViewAsType(source, R.id.sliderviewPager, "field 'sliderviewPager'", ViewPager.class);
    target.indecator_lyt = Utils.findRequiredViewAsType(source, R.id.indecator, "field 'indecator_lyt'", LinearLayout.class);
    target.list_lyt = Utils.findRequiredViewAsType(source, R.id.list_lyt, "field 'list_lyt'", RelativeLayout.class);
    target.photoComment = Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'close_zoom_img'");
    // Kept so unbind can later detach the listener from this same view.
    closeZoomImgView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not call
    // close_zoom_img twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_zoom_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImagesActivity target = this.target;
    // A second call fails at once instead of running again on bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderviewPager = null;
    target.indecator_lyt = null;
    target.list_lyt = null;
    target.photoComment = null;

    closeZoomImgView.setOnClickListener(null);
    closeZoomImgView = null;
  }
}
