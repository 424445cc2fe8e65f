/*
 * Binds a SelectedImagesAdapter item view's child views into a MyViewHolder's fields and routes
 * taps on the remove button to the holder's remove_img method; unbind clears the fields and that
 * listener, and a second unbind throws.
 */
package co.ixdevia.itop.ui.addPost;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class SelectedImagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectedImagesAdapter.MyViewHolder target;

  private View viewRemoveImg;

  @UiThread
  public SelectedImagesAdapter$MyViewHolder_ViewBinding(final SelectedImagesAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remove_img, "field 'remove_img' and method 'remove_img'");
    target.remove_img = view;
    viewRemoveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove_img();
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated call reaches the exception.
    SelectedImagesAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.remove_img = null;
    target.imageview = null;
    target.progress_bar = null;
    target.img_type = null;

    // Detaching the listener releases the holder captured by the anonymous click listener.
    viewRemoveImg.setOnClickListener(null);
    viewRemoveImg = null;
  }
}
