/*
 * Connects a post_details.ImageTemplateViewHolder to views inside one inflated layout using
 * ButterKnife's Utils lookups, and later disconnects them. The constructor takes the holder and a
 * root View, finds each R.id under that root and writes the result into the matching field of the
 * holder, so the holder's view fields are only usable once this object exists. unbind() reverses
 * the work: it drops the stored holder, then sets each field the constructor filled back to null.
 * A second unbind() call fails because the stored reference is already gone.
 */
package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps the instance and calls
 * unbind() when the holder's views should be released.
 */
public class post_details$ImageTemplateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind(), which sets it to null and
   * so uses it as the marker that bindings were already cleared.
   */
  private post_details.ImageTemplateViewHolder target;

  @UiThread
  public post_details$ImageTemplateViewHolder_ViewBinding(post_details.ImageTemplateViewHolder target,
      View source) {
    // Stored before any lookup so unbind() can reach the same holder later; if a lookup below
    // throws, the caller gets no binding object to unbind.
    this.target = target;

    // Image views are grouped by the number after post_templete. Group 1 has image1 only, group 2
    // has image1 and image2, and each group up to 5 adds one more. Group 6 also stops at image5.
    // findRequiredViewAsType casts the found view, so an id that belongs to a non-ImageView in the
    // layout throws at its own line.
    target.post_templete1_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete1_image1, "field 'post_templete1_image1'", ImageView.class);
    target.post_templete2_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete2_image1, "field 'post_templete2_image1'", ImageView.class);
    target.post_templete2_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete2_image2, "field 'post_templete2_image2'", ImageView.class);
    target.post_templete3_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image1, "field 'post_templete3_image1'", ImageView.class);
    target.post_templete3_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image2, "field 'post_templete3_image2'", ImageView.class);
    target.post_templete3_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image3, "field 'post_templete3_image3'", ImageView.class);
    target.post_templete4_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image1, "field 'post_templete4_image1'", ImageView.class);
    target.post_templete4_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image2, "field 'post_templete4_image2'", ImageView.class);
    target.post_templete4_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image3, "field 'post_templete4_image3'", ImageView.class);
    target.post_templete4_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image4, "field 'post_templete4_image4'", ImageView.class);
    target.post_templete5_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image1, "field 'post_templete5_image1'", ImageView.class);
    target.post_templete5_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image2, "field 'post_templete5_image2'", ImageView.class);
    target.post_templete5_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image3, "field 'post_templete5_image3'", ImageView.class);
    target.post_templete5_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image4, "field 'post_templete5_image4'", ImageView.class);
    target.post_templete5_image5 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image5, "field 'post_templete5_image5'", ImageView.class);
    target.post_templete6_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image1, "field 'post_templete6_image1'", ImageView.class);
    target.post_templete6_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image2, "field 'post_templete6_image2'", ImageView.class);
    target.post_templete6_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image3, "field 'post_templete6_image3'", ImageView.class);
    target.post_templete6_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image4, "field 'post_templete6_image4'", ImageView.class);
    target.post_templete6_image5 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image5, "field 'post_templete6_image5'", ImageView.class);
    // The only TextView in this holder, checked for its class like the image views above.
    target.image_counter_txt = Utils.findRequiredViewAsType(source, R.id.image_counter_txt, "field 'image_counter_txt'", TextView.class);
    // The container fields use findRequiredView, which checks only that the id exists. The value
    // is a plain View, so any widget class carrying the id is accepted.
    target.post_image1_lyt = Utils.findRequiredView(source, R.id.post_image1_lyt, "field 'post_image1_lyt'");
    target.post_image2_lyt = Utils.findRequiredView(source, R.id.post_image2_lyt, "field 'post_image2_lyt'");
    target.post_image3_lyt = Utils.findRequiredView(source, R.id.post_image3_lyt, "field 'post_image3_lyt'");
    target.post_image4_lyt = Utils.findRequiredView(source, R.id.post_image4_lyt, "field 'post_image4_lyt'");
    target.post_image5_lyt = Utils.findRequiredView(source, R.id.post_image5_lyt, "field 'post_image5_lyt'");
    target.post_image6_lyt = Utils.findRequiredView(source, R.id.post_image6_lyt, "field 'post_image6_lyt'");
    // Play markers follow the numbering of the image groups: group 1 has video_play1_img, group 2
    // adds video_play2_img1, and group 6 has video_play6_img plus img1 to img4. Each group
    // therefore has as many markers as image views. For example, group 4 has post_templete4_image1
    // to image4, and video_play4_img plus img1 to img3.
    target.video_play1_img = Utils.findRequiredView(source, R.id.video_play1_img, "field 'video_play1_img'");
    target.video_play2_img = Utils.findRequiredView(source, R.id.video_play2_img, "field 'video_play2_img'");
    target.video_play2_img1 = Utils.findRequiredView(source, R.id.video_play2_img1, "field 'video_play2_img1'");
    target.video_play3_img = Utils.findRequiredView(source, R.id.video_play3_img, "field 'video_play3_img'");
    target.video_play3_img1 = Utils.findRequiredView(source, R.id.video_play3_img1, "field 'video_play3_img1'");
    target.video_play3_img2 = Utils.findRequiredView(source, R.id.video_play3_img2, "field 'video_play3_img2'");
    target.video_play4_img = Utils.findRequiredView(source, R.id.video_play4_img, "field 'video_play4_img'");
    target.video_play4_img1 = Utils.findRequiredView(source, R.id.video_play4_img1, "field 'video_play4_img1'");
    target.video_play4_img2 = Utils.findRequiredView(source, R.id.video_play4_img2, "field 'video_play4_img2'");
    target.video_play4_img3 = Utils.findRequiredView(source, R.id.video_play4_img3, "field 'video_play4_img3'");
    target.video_play5_img = Utils.findRequiredView(source, R.id.video_play5_img, "field 'video_play5_img'");
    target.video_play5_img1 = Utils.findRequiredView(source, R.id.video_play5_img1, "field 'video_play5_img1'");
    target.video_play5_img2 = Utils.findRequiredView(source, R.id.video_play5_img2, "field 'video_play5_img2'");
    target.video_play5_img3 = Utils.findRequiredView(source, R.id.video_play5_img3, "field 'video_play5_img3'");
    target.video_play5_img4 = Utils.findRequiredView(source, R.id.video_play5_img4, "field 'video_play5_img4'");
    target.video_play6_img = Utils.findRequiredView(source, R.id.video_play6_img, "field 'video_play6_img'");
    target.video_play6_img1 = Utils.findRequiredView(source, R.id.video_play6_img1, "field 'video_play6_img1'");
    target.video_play6_img2 = Utils.findRequiredView(source, R.id.video_play6_img2, "field 'video_play6_img2'");
    target.video_play6_img3 = Utils.findRequiredView(source, R.id.video_play6_img3, "field 'video_play6_img3'");
    target.video_play6_img4 = Utils.findRequiredView(source, R.id.video_play6_img4, "field 'video_play6_img4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    post_details.ImageTemplateViewHolder target = this.target;
    // A repeated call reaches this throw because the following line cleared this.target on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the holder, and any later
    // unbind() is refused.
    this.target = null;

    // Nulling each field releases the holder's references to the views, so the holder no longer
    // keeps the old layout reachable. Code that reads these fields after unbind() gets null.
    target.post_templete1_image1 = null;
    target.post_templete2_image1 = null;
    target.post_templete2_image2 = null;
    target.post_templete3_image1 = null;
    target.post_templete3_image2 = null;
    target.post_templete3_image3 = null;
    target.post_templete4_image1 = null;
    target.post_templete4_image2 = null;
    target.post_templete4_image3 = null;
    target.post_templete4_image4 = null;
    target.post_templete5_image1 = null;
    target.post_templete5_image2 = null;
    target.post_templete5_image3 = null;
    target.post_templete5_image4 = null;
    target.post_templete5_image5 = null;
    target.post_templete6_image1 = null;
    target.post_templete6_image2 = null;
    target.post_templete6_image3 = null;
    target.post_templete6_image4 = null;
    target.post_templete6_image5 = null;
    target.image_counter_txt = null;
    target.post_image1_lyt = null;
    target.post_image2_lyt = null;
    target.post_image3_lyt = null;
    target.post_image4_lyt = null;
    target.post_image5_lyt = null;
    target.post_image6_lyt = null;
    // The play markers are cleared last, in the order they were bound. Each line only writes null,
    // so the order has no effect on the result.
    target.video_play1_img = null;
    target.video_play2_img = null;
    target.video_play2_img1 = null;
    target.video_play3_img = null;
    target.video_play3_img1 = null;
    target.video_play3_img2 = null;
    target.video_play4_img = null;
    target.video_play4_img1 = null;
    target.video_play4_img2 = null;
    target.video_play4_img3 = null;
    target.video_play5_img = null;
    target.video_play5_img1 = null;
    target.video_play5_img2 = null;
    target.video_play5_img3 = null;
    target.video_play5_img4 = null;
    target.video_play6_img = null;
    target.video_play6_img1 = null;
    target.video_play6_img2 = null;
    target.video_play6_img3 = null;
    target.video_play6_img4 = null;
  }
}
