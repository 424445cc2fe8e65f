/*
 * Binds the child views of one post row to the fields of a PostsAdapter.ViewHolder1 and routes
 * their clicks to methods on that holder, then undoes both on unbind. The constructor looks up
 * each child of the source view by resource id, casts it to the type the holder's field expects,
 * and stores it on the holder. For each clickable view it also keeps its own reference and
 * attaches a debouncing listener that calls a holder method. unbind clears every holder field,
 * then detaches each listener through the kept references. unbind may succeed only once, because
 * it clears target and throws on a second call.
 */
package co.ixdevia.itop.ui.main;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;

public class PostsAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being bound, set once in the constructor; unbind clears it first so a repeated
   * unbind is detected and rejected.
   */
  private PostsAdapter.ViewHolder1 target;

  /**
   * Each View field from here down keeps one clicked view so unbind can detach its listener. For
   * most of them the holder also has a field for the same view, but unbind nulls those first, so
   * these kept references are what the listener cleanup relies on.
   */
  private View editeBtnView;

  private View showmoreView;

  private View sendBtnView;

  private View likeView;

  private View topView;

  private View promotionView;

  private View userImgView;

  private View userNameView;

  private View moreView;

  private View voiceView;

  private View cancelVoiceView;

  private View imageBtnView;

  /**
   * likest, top_list and remove_img are bound only for their clicks and have no field on the
   * holder, so these three kept references are the only handle the binding keeps on those views.
   */
  private View likestView;

  private View topListView;

  private View removeImgView;

  /**
   * Must be called on the UI thread with the row's root view as source. Each required lookup
   * throws if the id is missing from source or the view is not of the requested type. The quoted
   * description names the field and method in that error, so a layout lacking any of these ids
   * fails here at bind time instead of at first use.
   */
  @UiThread
  public PostsAdapter$ViewHolder1_ViewBinding(final PostsAdapter.ViewHolder1 holder, View source) {
    this.target = holder;

    // Scratch variable reused for every clickable view: each value is stored on the holder and in
    // a kept field before its listener is attached, so reusing it for the next lookup loses
    // nothing.
    View view;
    holder.edite_lyt = Utils.findRequiredViewAsType(source, R.id.edite_lyt, "field 'edite_lyt'", LinearLayout.class);
    holder.edite_edt = Utils.findRequiredViewAsType(source, R.id.edite_edt, "field 'edite_edt'", EditText.class);
    // Looked up as a plain View and cast in a second step, because the uncast view is also stored
    // in editeBtnView and needs the listener.
    view = Utils.findRequiredView(source, R.id.edite_btn, "field 'edite_btn' and method 'edite_btn'");
    holder.edite_btn = Utils.castView(view, R.id.edite_btn, "field 'edite_btn'", ImageButton.class);
    editeBtnView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been reset, so a fast double tap calls edite_btn once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured holder parameter, not through target, so clearing target
        // alone would not stop clicks from reaching the holder; unbind therefore removes the
        // listener as well.
        holder.edite_btn();
      }
    });
    // Two progress bars are bound, edite_progress_bar here and progress_bar further down, each
    // with its own id.
    holder.edite_progress_bar = Utils.findRequiredViewAsType(source, R.id.edite_progress_bar, "field 'edite_progress_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.showmore, "field 'showmore' and method 'showmore'");
    holder.showmore = Utils.castView(view, R.id.showmore, "field 'showmore'", TextView.class);
    showmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.showmore();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    holder.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.send_btn();
      }
    });
    holder.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    holder.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    // The id is like but the field is like_lyt, bound as a LinearLayout, so the whole row area is
    // the click target and calls like.
    view = Utils.findRequiredView(source, R.id.like, "field 'like_lyt' and method 'like'");
    holder.like_lyt = Utils.castView(view, R.id.like, "field 'like_lyt'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.like();
      }
    });
    // Fields whose names differ from their ids, such as viewsLayout from views_lyt, keep the Java
    // name in the error description so a failed lookup points at the field.
    holder.viewsLayout = Utils.findRequiredViewAsType(source, R.id.views_lyt, "field 'viewsLayout'", LinearLayout.class);
    holder.viewsText = Utils.findRequiredViewAsType(source, R.id.views_txt, "field 'viewsText'", TextView.class);
    // The top LinearLayout is both stored on the holder and made clickable, calling top; top_icon
    // and top_txt below are separate views inside the same area.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    holder.top = Utils.castView(view, R.id.top, "field 'top'", LinearLayout.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.top();
      }
    });
    holder.heart_icon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heart_icon'", ImageView.class);
    holder.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", TextView.class);
    // The id top_icon fills the field top_img.
    holder.top_img = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'top_img'", ImageView.class);
    holder.top_txt = Utils.findRequiredViewAsType(source, R.id.top_txt, "field 'top_txt'", TextView.class);
    holder.subscribed_img = Utils.findRequiredViewAsType(source, R.id.subscribed_img, "field 'subscribed_img'", ImageView.class);
    holder.subcribed_txt = Utils.findRequiredViewAsType(source, R.id.subcribed_txt, "field 'subcribed_txt'", TextView.class);
    holder.owner_img = Utils.findRequiredViewAsType(source, R.id.owner_img, "field 'owner_img'", ImageView.class);
    // The id comment_card fills comment_view_group and must be a LinearLayout or a subclass, or
    // the typed lookup throws.
    holder.comment_view_group = Utils.findRequiredViewAsType(source, R.id.comment_card, "field 'comment_view_group'", LinearLayout.class);
    holder.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    holder.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", TextView.class);
    holder.service_header_lyt = Utils.findRequiredViewAsType(source, R.id.service_header_lyt, "field 'service_header_lyt'", LinearLayout.class);
    holder.address_location = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'address_location'", TextView.class);
    holder.promotionads = Utils.findRequiredViewAsType(source, R.id.promotionads, "field 'promotionads'", TextView.class);
    // The click calls setPromotion, a method with no arguments, so it takes no value from the
    // view.
    view = Utils.findRequiredView(source, R.id.promotion, "field 'promotion' and method 'setPromotion'");
    holder.promotion = Utils.castView(view, R.id.promotion, "field 'promotion'", ImageView.class);
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.setPromotion();
      }
    });
    holder.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    holder.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    holder.owned_lyt = Utils.findRequiredViewAsType(source, R.id.owned_lyt, "field 'owned_lyt'", RelativeLayout.class);
    // user_img and user_name both open goToProfile. Each has its own listener and kept field, so
    // unbind has to detach both.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'goToProfile'");
    holder.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.goToProfile();
      }
    });
    // Same target as the image above; the two listeners are independent, so a tap on each view is
    // debounced separately.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'user_name' and method 'goToProfile'");
    holder.user_name = Utils.castView(view, R.id.user_name, "field 'user_name'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.goToProfile();
      }
    });
    holder.post_time = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'post_time'", TextView.class);
    holder.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", ImageView.class);
    holder.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    // The layout must declare RichLinkViewTelegram from the rich link preview library at this id,
    // or the typed lookup throws.
    holder.richLinkView = Utils.findRequiredViewAsType(source, R.id.richLinkView, "field 'richLinkView'", RichLinkViewTelegram.class);
    holder.like_st_txt = Utils.findRequiredViewAsType(source, R.id.like_st_txt, "field 'like_st_txt'", TextView.class);
    holder.top_st_txt = Utils.findRequiredViewAsType(source, R.id.top_st_txt, "field 'top_st_txt'", TextView.class);
    holder.comment_st_txt = Utils.findRequiredViewAsType(source, R.id.comment_st_txt, "field 'comment_st_txt'", TextView.class);
    holder.upper_side_post_lyt = Utils.findRequiredViewAsType(source, R.id.upper_side_post_lyt, "field 'upper_side_post_lyt'", RelativeLayout.class);
    // Image slots are grouped per template: templates one to five have one to five images, and
    // template six has five. That makes 1+2+3+4+5+5 = 20 ImageView fields in all.
    holder.post_templete1_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete1_image1, "field 'post_templete1_image1'", ImageView.class);
    holder.post_templete2_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete2_image1, "field 'post_templete2_image1'", ImageView.class);
    holder.post_templete2_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete2_image2, "field 'post_templete2_image2'", ImageView.class);
    holder.post_templete3_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image1, "field 'post_templete3_image1'", ImageView.class);
    holder.post_templete3_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image2, "field 'post_templete3_image2'", ImageView.class);
    holder.post_templete3_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete3_image3, "field 'post_templete3_image3'", ImageView.class);
    holder.post_templete4_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image1, "field 'post_templete4_image1'", ImageView.class);
    holder.post_templete4_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image2, "field 'post_templete4_image2'", ImageView.class);
    holder.post_templete4_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image3, "field 'post_templete4_image3'", ImageView.class);
    holder.post_templete4_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete4_image4, "field 'post_templete4_image4'", ImageView.class);
    holder.post_templete5_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image1, "field 'post_templete5_image1'", ImageView.class);
    holder.post_templete5_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image2, "field 'post_templete5_image2'", ImageView.class);
    holder.post_templete5_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image3, "field 'post_templete5_image3'", ImageView.class);
    holder.post_templete5_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image4, "field 'post_templete5_image4'", ImageView.class);
    holder.post_templete5_image5 = Utils.findRequiredViewAsType(source, R.id.post_templete5_image5, "field 'post_templete5_image5'", ImageView.class);
    holder.post_templete6_image1 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image1, "field 'post_templete6_image1'", ImageView.class);
    holder.post_templete6_image2 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image2, "field 'post_templete6_image2'", ImageView.class);
    holder.post_templete6_image3 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image3, "field 'post_templete6_image3'", ImageView.class);
    holder.post_templete6_image4 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image4, "field 'post_templete6_image4'", ImageView.class);
    holder.post_templete6_image5 = Utils.findRequiredViewAsType(source, R.id.post_templete6_image5, "field 'post_templete6_image5'", ImageView.class);
    // image_counter_txt is a single TextView shared by all templates, not one per group.
    holder.image_counter_txt = Utils.findRequiredViewAsType(source, R.id.image_counter_txt, "field 'image_counter_txt'", TextView.class);
    // The six image layouts are bound as plain View with no type check, so any view type at these
    // ids is accepted.
    holder.post_image1_lyt = Utils.findRequiredView(source, R.id.post_image1_lyt, "field 'post_image1_lyt'");
    holder.post_image2_lyt = Utils.findRequiredView(source, R.id.post_image2_lyt, "field 'post_image2_lyt'");
    holder.post_image3_lyt = Utils.findRequiredView(source, R.id.post_image3_lyt, "field 'post_image3_lyt'");
    holder.post_image4_lyt = Utils.findRequiredView(source, R.id.post_image4_lyt, "field 'post_image4_lyt'");
    holder.post_image5_lyt = Utils.findRequiredView(source, R.id.post_image5_lyt, "field 'post_image5_lyt'");
    holder.post_image6_lyt = Utils.findRequiredView(source, R.id.post_image6_lyt, "field 'post_image6_lyt'");
    // communicate_lyt must be a RelativeLayout; owned_lyt, upper_side_post_lyt and voiceLayout
    // carry the same requirement.
    holder.communicate_lyt = Utils.findRequiredViewAsType(source, R.id.communicate_lyt, "field 'communicate_lyt'", RelativeLayout.class);
    // more is stored on the holder without a cast, so the layout may use any view type at this id,
    // and its click calls more.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    holder.more = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.more();
      }
    });
    // The play markers are also grouped per template, with 1, 2, 3, 4, 5 and 5 entries per group.
    // That gives 20, the same count as the template image slots above. They are plain Views, so no
    // type is enforced.
    holder.video_play1_img = Utils.findRequiredView(source, R.id.video_play1_img, "field 'video_play1_img'");
    holder.video_play2_img = Utils.findRequiredView(source, R.id.video_play2_img, "field 'video_play2_img'");
    holder.video_play2_img1 = Utils.findRequiredView(source, R.id.video_play2_img1, "field 'video_play2_img1'");
    holder.video_play3_img = Utils.findRequiredView(source, R.id.video_play3_img, "field 'video_play3_img'");
    holder.video_play3_img1 = Utils.findRequiredView(source, R.id.video_play3_img1, "field 'video_play3_img1'");
    holder.video_play3_img2 = Utils.findRequiredView(source, R.id.video_play3_img2, "field 'video_play3_img2'");
    holder.video_play4_img = Utils.findRequiredView(source, R.id.video_play4_img, "field 'video_play4_img'");
    holder.video_play4_img1 = Utils.findRequiredView(source, R.id.video_play4_img1, "field 'video_play4_img1'");
    holder.video_play4_img2 = Utils.findRequiredView(source, R.id.video_play4_img2, "field 'video_play4_img2'");
    holder.video_play4_img3 = Utils.findRequiredView(source, R.id.video_play4_img3, "field 'video_play4_img3'");
    holder.video_play5_img = Utils.findRequiredView(source, R.id.video_play5_img, "field 'video_play5_img'");
    holder.video_play5_img1 = Utils.findRequiredView(source, R.id.video_play5_img1, "field 'video_play5_img1'");
    holder.video_play5_img2 = Utils.findRequiredView(source, R.id.video_play5_img2, "field 'video_play5_img2'");
    holder.video_play5_img3 = Utils.findRequiredView(source, R.id.video_play5_img3, "field 'video_play5_img3'");
    holder.video_play5_img4 = Utils.findRequiredView(source, R.id.video_play5_img4, "field 'video_play5_img4'");
    holder.video_play6_img = Utils.findRequiredView(source, R.id.video_play6_img, "field 'video_play6_img'");
    holder.video_play6_img1 = Utils.findRequiredView(source, R.id.video_play6_img1, "field 'video_play6_img1'");
    holder.video_play6_img2 = Utils.findRequiredView(source, R.id.video_play6_img2, "field 'video_play6_img2'");
    holder.video_play6_img3 = Utils.findRequiredView(source, R.id.video_play6_img3, "field 'video_play6_img3'");
    holder.video_play6_img4 = Utils.findRequiredView(source, R.id.video_play6_img4, "field 'video_play6_img4'");
    // The id voice_btn fills the field voice, and its click calls startRecord.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice' and method 'startRecord'");
    holder.voice = Utils.castView(view, R.id.voice_btn, "field 'voice'", ImageButton.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.startRecord();
      }
    });
    // The id cancel_voice_btn fills cancelVoice as a TextView, not a button, and its click calls
    // stopRecord.
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "field 'cancelVoice' and method 'stopRecord'");
    holder.cancelVoice = Utils.castView(view, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    cancelVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.stopRecord();
      }
    });
    holder.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
    holder.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    // The id cmTimer fills chronometer.
    holder.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    // audio_lyt is bound as a plain View, unlike the typed player controls that follow it.
    holder.audio_lyt = Utils.findRequiredView(source, R.id.audio_lyt, "field 'audio_lyt'");
    holder.btnPlayPost = Utils.findRequiredViewAsType(source, R.id.btnPlayPost, "field 'btnPlayPost'", ImageButton.class);
    holder.txtSongTimePost = Utils.findRequiredViewAsType(source, R.id.txtSongTimePost, "field 'txtSongTimePost'", TextView.class);
    holder.sBarPost = Utils.findRequiredViewAsType(source, R.id.sBarPost, "field 'sBarPost'", SeekBar.class);
    holder.progressPlayerPost = Utils.findRequiredViewAsType(source, R.id.progressPlayerPost, "field 'progressPlayerPost'", ProgressBar.class);
    holder.photoComment = Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
    holder.photoCommentLayout = Utils.findRequiredView(source, R.id.photo_comment_layout, "field 'photoCommentLayout'");
    // The id image_btn fills imageBtn, and its click calls addPhotoComment; photo_comment and
    // photo_comment_layout are bound just above.
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'addPhotoComment'");
    holder.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageButton.class);
    imageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.addPhotoComment();
      }
    });
    // The description names only the method because the holder has no field for this view;
    // likestView is kept solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.likest, "method 'likest'");
    likestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.likest();
      }
    });
    // Same pattern for top_list: bound for the topList click only, with no holder field.
    view = Utils.findRequiredView(source, R.id.top_list, "method 'topList'");
    topListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.topList();
      }
    });
    // remove_img likewise calls removeImg and has no holder field.
    view = Utils.findRequiredView(source, R.id.remove_img, "method 'removeImg'");
    removeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.removeImg();
      }
    });
  }

  /**
   * Overrides must call this implementation, as CallSuper requires, so the holder's fields and
   * listeners are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostsAdapter.ViewHolder1 holder = this.target;
    // A second unbind, or unbind on a binding whose target was already cleared, throws
    // IllegalStateException instead of calling methods on null kept views.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Every holder field assigned in the constructor is set to null, so the holder keeps no view
    // references after unbind.
    holder.edite_lyt = null;
    holder.edite_edt = null;
    holder.edite_btn = null;
    holder.edite_progress_bar = null;
    holder.showmore = null;
    holder.send_btn = null;
    holder.progress_bar = null;
    holder.comment_edt = null;
    holder.like_lyt = null;
    holder.viewsLayout = null;
    holder.viewsText = null;
    holder.top = null;
    holder.heart_icon = null;
    holder.like_txt = null;
    holder.top_img = null;
    holder.top_txt = null;
    holder.subscribed_img = null;
    holder.subcribed_txt = null;
    holder.owner_img = null;
    holder.comment_view_group = null;
    holder.service_name = null;
    holder.payment_method = null;
    holder.service_header_lyt = null;
    holder.address_location = null;
    holder.promotionads = null;
    holder.promotion = null;
    holder.chat = null;
    holder.call = null;
    holder.owned_lyt = null;
    holder.user_img = null;
    holder.user_name = null;
    holder.post_time = null;
    holder.privacy = null;
    holder.content_text = null;
    holder.richLinkView = null;
    holder.like_st_txt = null;
    holder.top_st_txt = null;
    holder.comment_st_txt = null;
    holder.upper_side_post_lyt = null;
    holder.post_templete1_image1 = null;
    holder.post_templete2_image1 = null;
    holder.post_templete2_image2 = null;
    holder.post_templete3_image1 = null;
    holder.post_templete3_image2 = null;
    holder.post_templete3_image3 = null;
    holder.post_templete4_image1 = null;
    holder.post_templete4_image2 = null;
    holder.post_templete4_image3 = null;
    holder.post_templete4_image4 = null;
    holder.post_templete5_image1 = null;
    holder.post_templete5_image2 = null;
    holder.post_templete5_image3 = null;
    holder.post_templete5_image4 = null;
    holder.post_templete5_image5 = null;
    holder.post_templete6_image1 = null;
    holder.post_templete6_image2 = null;
    holder.post_templete6_image3 = null;
    holder.post_templete6_image4 = null;
    holder.post_templete6_image5 = null;
    holder.image_counter_txt = null;
    holder.post_image1_lyt = null;
    holder.post_image2_lyt = null;
    holder.post_image3_lyt = null;
    holder.post_image4_lyt = null;
    holder.post_image5_lyt = null;
    holder.post_image6_lyt = null;
    holder.communicate_lyt = null;
    // The holder's more field is cleared here, but its listener is still attached until moreView
    // is handled below.
    holder.more = null;
    holder.video_play1_img = null;
    holder.video_play2_img = null;
    holder.video_play2_img1 = null;
    holder.video_play3_img = null;
    holder.video_play3_img1 = null;
    holder.video_play3_img2 = null;
    holder.video_play4_img = null;
    holder.video_play4_img1 = null;
    holder.video_play4_img2 = null;
    holder.video_play4_img3 = null;
    holder.video_play5_img = null;
    holder.video_play5_img1 = null;
    holder.video_play5_img2 = null;
    holder.video_play5_img3 = null;
    holder.video_play5_img4 = null;
    holder.video_play6_img = null;
    holder.video_play6_img1 = null;
    holder.video_play6_img2 = null;
    holder.video_play6_img3 = null;
    holder.video_play6_img4 = null;
    holder.voice = null;
    holder.cancelVoice = null;
    holder.trusted = null;
    holder.voiceLayout = null;
    holder.chronometer = null;
    holder.audio_lyt = null;
    holder.btnPlayPost = null;
    holder.txtSongTimePost = null;
    holder.sBarPost = null;
    holder.progressPlayerPost = null;
    holder.photoComment = null;
    holder.photoCommentLayout = null;
    holder.imageBtn = null;

    // Listeners are removed after the holder fields are cleared. Each kept view is non-null here,
    // because the constructor's required lookups either assigned it or threw. Setting the listener
    // to null releases the anonymous listener and, with it, that listener's reference to the
    // holder.
    editeBtnView.setOnClickListener(null);
    editeBtnView = null;
    showmoreView.setOnClickListener(null);
    showmoreView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    topView.setOnClickListener(null);
    topView = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
    // user_img and user_name had separate listeners, so both kept views are detached.
    userImgView.setOnClickListener(null);
    userImgView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    cancelVoiceView.setOnClickListener(null);
    cancelVoiceView = null;
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    // The last three views have no holder field, so this is the only cleanup they get.
    likestView.setOnClickListener(null);
    likestView = null;
    topListView.setOnClickListener(null);
    topListView = null;
    removeImgView.setOnClickListener(null);
    removeImgView = null;
  }
}
