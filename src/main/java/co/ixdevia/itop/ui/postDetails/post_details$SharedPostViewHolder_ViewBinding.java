/*
 * Connects post_details.SharedPostViewHolder to views found under a root View through
 * ButterKnife's Utils lookups, and releases them in unbind(). It resolves the same image groups,
 * counter text, containers and play markers bound for ImageTemplateViewHolder, plus a block of
 * shared_* views, so its layout must carry every one of those ids. The constructor fills the
 * holder's fields. unbind() first clears the stored holder, then nulls each field the constructor
 * assigned, and it rejects a second call.
 */
package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

/**
 * An Unbinder for a single holder. The creator keeps this instance and calls unbind() once when
 * the views should be let go.
 */
public class post_details$SharedPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); while null, any further unbind() throws.
   */
  private post_details.SharedPostViewHolder target;

  @UiThread
  public post_details$SharedPostViewHolder_ViewBinding(post_details.SharedPostViewHolder target,
      View source) {
    // Saved first so unbind() has the holder to clear; if a later lookup throws, the constructor
    // never completes and nothing can be unbound.
    this.target = target;

    // Image groups as in the other holder: group N holds post_templeteN_image1 to imageN for N
    // from 1 to 5, and group 6 holds image1 to image5. Each is cast to ImageView, so the wrong
    // widget class under one of these ids throws.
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
    // A class-checked TextView, so a non-TextView with this id fails here.
    target.image_counter_txt = Utils.findRequiredViewAsType(source, R.id.image_counter_txt, "field 'image_counter_txt'", TextView.class);
    // Presence-only lookups returning plain View; the container's concrete class is not checked.
    target.post_image1_lyt = Utils.findRequiredView(source, R.id.post_image1_lyt, "field 'post_image1_lyt'");
    target.post_image2_lyt = Utils.findRequiredView(source, R.id.post_image2_lyt, "field 'post_image2_lyt'");
    target.post_image3_lyt = Utils.findRequiredView(source, R.id.post_image3_lyt, "field 'post_image3_lyt'");
    target.post_image4_lyt = Utils.findRequiredView(source, R.id.post_image4_lyt, "field 'post_image4_lyt'");
    target.post_image5_lyt = Utils.findRequiredView(source, R.id.post_image5_lyt, "field 'post_image5_lyt'");
    target.post_image6_lyt = Utils.findRequiredView(source, R.id.post_image6_lyt, "field 'post_image6_lyt'");
    // The shared_* block mixes ImageView and TextView lookups, each cast to the class given. For
    // example, shared_user_name must be a TextView and shared_trusted an ImageView in the layout,
    // otherwise binding stops at that line.
    target.shared_user_img = Utils.findRequiredViewAsType(source, R.id.shared_user_img, "field 'shared_user_img'", ImageView.class);
    target.shared_user_name = Utils.findRequiredViewAsType(source, R.id.shared_user_name, "field 'shared_user_name'", TextView.class);
    target.shared_trusted = Utils.findRequiredViewAsType(source, R.id.shared_trusted, "field 'shared_trusted'", ImageView.class);
    target.shared_post_time = Utils.findRequiredViewAsType(source, R.id.shared_post_time, "field 'shared_post_time'", TextView.class);
    target.shared_privacy = Utils.findRequiredViewAsType(source, R.id.shared_privacy, "field 'shared_privacy'", ImageView.class);
    target.shared_address_location = Utils.findRequiredViewAsType(source, R.id.shared_address_location, "field 'shared_address_location'", TextView.class);
    target.shared_payment_method = Utils.findRequiredViewAsType(source, R.id.shared_payment_method, "field 'shared_payment_method'", TextView.class);
    target.shared_service_name = Utils.findRequiredViewAsType(source, R.id.shared_service_name, "field 'shared_service_name'", TextView.class);
    target.shared_content_text = Utils.findRequiredViewAsType(source, R.id.shared_content_text, "field 'shared_content_text'", TextView.class);
    // Unlike the presence-only containers above, this header is requested as LinearLayout, so any
    // other container class under this id throws.
    target.shared_service_header_lyt = Utils.findRequiredViewAsType(source, R.id.shared_service_header_lyt, "field 'shared_service_header_lyt'", LinearLayout.class);
    // Play marker counts match the image groups: video_play1_img alone for group 1,
    // video_play3_img with img1 and img2 for group 3, and video_play6_img with img1 to img4 for
    // group 6, which has five image views. These are presence-only lookups returning plain View.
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
    post_details.SharedPostViewHolder target = this.target;
    // Reached on a repeated call, since the next line cleared this.target during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled so this binding stops referencing the holder and a
    // later call is refused.
    this.target = null;

    // Each assignment releases a reference from the holder to a view in the old layout; reading
    // any of these fields after unbind() yields null.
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
    // The shared_* fields are cleared between the containers and the play markers, the same
    // position they had during binding. Since each line only writes null, this order changes
    // nothing.
    target.shared_user_img = null;
    target.shared_user_name = null;
    target.shared_trusted = null;
    target.shared_post_time = null;
    target.shared_privacy = null;
    target.shared_address_location = null;
    target.shared_payment_method = null;
    target.shared_service_name = null;
    target.shared_content_text = null;
    target.shared_service_header_lyt = null;
    // The play markers are cleared last, and this completes the release of every field assigned in
    // the constructor.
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
