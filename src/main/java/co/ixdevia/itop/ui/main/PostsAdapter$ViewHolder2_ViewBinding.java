/*
 * Connects one post row's view tree to the fields and click handlers of PostsAdapter.ViewHolder2,
 * and implements Butter Knife's Unbinder contract. The constructor looks up each view by resource
 * id inside the row's root view and casts it where the holder field has a widget type. It stores
 * each view on the holder, and for clickable views it attaches a debouncing listener that forwards
 * the click to a holder method. Every view that gets a listener is also kept in one of this
 * object's *Bound fields, so unbind can detach the listener after the holder fields are cleared.
 * The holder and this object share the same view references, and unbind is valid exactly once,
 * after the constructor has finished.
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

public class PostsAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is non-null from construction until unbind, which uses null
   * here as its marker that the bindings are already cleared.
   */
  private PostsAdapter.ViewHolder2 target;

  /**
   * Each *Bound field keeps a clickable view apart from the holder. unbind can then still remove
   * that view's listener after it has nulled the matching holder field.
   */
  private View sharedPostLytBound;

  private View editeBtnBound;

  private View showmoreBound;

  private View sendBtnBound;

  private View topBound;

  private View likeBound;

  /**
   * Kept apart from sharedPostLytBound because this view forwards to a different handler, even
   * though both belong to the shared-post area.
   */
  private View sharedContentTextBound;

  private View promotionBound;

  /**
   * userImgBound and userNameBound point at two different views whose listeners both call
   * goToProfile, so each listener has to be detached on its own.
   */
  private View userImgBound;

  private View userNameBound;

  private View moreBound;

  private View voiceBound;

  private View cancelVoiceBound;

  private View imageBtnBound;

  /**
   * This view and the two below have no holder field at all, so these Bound fields are the only
   * references to them kept by this object.
   */
  private View removeImgBound;

  private View likestBound;

  private View topListBound;

  /**
   * Runs on the UI thread, and source is the root of the inflated row. Every lookup is required:
   * if the layout lacks one of these ids, Utils throws with the quoted description naming the
   * field or method, and the views after it are not bound. Lookups run top to bottom, so a failure
   * partway through leaves earlier holder fields set and later ones untouched.
   */
  @UiThread
  public PostsAdapter$ViewHolder2_ViewBinding(final PostsAdapter.ViewHolder2 holder, View source) {
    // Stored before any lookup so that unbind can later reach the holder. The listeners below
    // capture the holder parameter directly, not this field.
    this.target = holder;

    // A scratch variable reused for each view that needs both a holder field and a click listener;
    // it is overwritten at each such step.
    View view;
    // This view is stored as a plain View with no cast, so any widget type with this id is
    // accepted. Its clicks go to showSharedPostDetails.
    view = Utils.findRequiredView(source, R.id.shared_post_lyt, "field 'shared_post_lyt' and method 'showSharedPostDetails'");
    holder.shared_post_lyt = view;
    sharedPostLytBound = view;
    // doClick runs only for clicks the debouncer accepts. It drops further clicks from any
    // listener of this kind until it re-enables itself on the main thread, so a fast double tap
    // calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.showSharedPostDetails();
      }
    });
    // These views are read without listeners, and findRequiredViewAsType checks each one against
    // the given class.
    holder.edite_lyt = Utils.findRequiredViewAsType(source, R.id.edite_lyt, "field 'edite_lyt'", LinearLayout.class);
    holder.edite_edt = Utils.findRequiredViewAsType(source, R.id.edite_edt, "field 'edite_edt'", EditText.class);
    // The untyped lookup is kept for the listener and for editeBtnBound. castView then checks that
    // the same view is an ImageButton before storing it on the holder, so a different widget type
    // in the layout throws here instead of failing later.
    view = Utils.findRequiredView(source, R.id.edite_btn, "field 'edite_btn' and method 'edite_btn'");
    holder.edite_btn = Utils.castView(view, R.id.edite_btn, "field 'edite_btn'", ImageButton.class);
    editeBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.edite_btn();
      }
    });
    // A field-only lookup: no click handler is attached.
    holder.edite_progress_bar = Utils.findRequiredViewAsType(source, R.id.edite_progress_bar, "field 'edite_progress_bar'", ProgressBar.class);
    // A TextView whose click forwards to the holder's showmore method, which has the same name as
    // the field.
    view = Utils.findRequiredView(source, R.id.showmore, "field 'showmore' and method 'showmore'");
    holder.showmore = Utils.castView(view, R.id.showmore, "field 'showmore'", TextView.class);
    showmoreBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.showmore();
      }
    });
    // The ImageButton click forwards to send_btn. The comment text and progress views bound next
    // have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    holder.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    sendBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.send_btn();
      }
    });
    holder.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    holder.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    // The LinearLayout is stored as top and forwards its clicks to the holder method of the same
    // name.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    holder.top = Utils.castView(view, R.id.top, "field 'top'", LinearLayout.class);
    topBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.top();
      }
    });
    // The layout id is like, but the holder field is like_lyt and the handler is like(). Look up
    // by id, not by field name, when changing the layout.
    view = Utils.findRequiredView(source, R.id.like, "field 'like_lyt' and method 'like'");
    holder.like_lyt = Utils.castView(view, R.id.like, "field 'like_lyt'", LinearLayout.class);
    likeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.like();
      }
    });
    // The icon and text inside the like and top areas are bound without listeners, so a tap on
    // them reaches the enclosing layout's listener.
    holder.heart_icon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heart_icon'", ImageView.class);
    holder.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", TextView.class);
    // The field top_img is read from the id top_icon; here as well, field and id names differ.
    holder.top_img = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'top_img'", ImageView.class);
    holder.top_txt = Utils.findRequiredViewAsType(source, R.id.top_txt, "field 'top_txt'", TextView.class);
    holder.subscribed_img = Utils.findRequiredViewAsType(source, R.id.subscribed_img, "field 'subscribed_img'", ImageView.class);
    holder.subcribed_txt = Utils.findRequiredViewAsType(source, R.id.subcribed_txt, "field 'subcribed_txt'", TextView.class);
    // These fields fill the embedded shared post's header: user image and name, trusted badge,
    // link preview, time, privacy, location, payment method and service name. None of them has a
    // listener.
    holder.shared_user_img = Utils.findRequiredViewAsType(source, R.id.shared_user_img, "field 'shared_user_img'", ImageView.class);
    holder.shared_trusted = Utils.findRequiredViewAsType(source, R.id.shared_trusted, "field 'shared_trusted'", ImageView.class);
    holder.shared_user_name = Utils.findRequiredViewAsType(source, R.id.shared_user_name, "field 'shared_user_name'", TextView.class);
    holder.richLinkViewShared = Utils.findRequiredViewAsType(source, R.id.richLinkViewShared, "field 'richLinkViewShared'", RichLinkViewTelegram.class);
    holder.shared_post_time = Utils.findRequiredViewAsType(source, R.id.shared_post_time, "field 'shared_post_time'", TextView.class);
    holder.shared_privacy = Utils.findRequiredViewAsType(source, R.id.shared_privacy, "field 'shared_privacy'", ImageView.class);
    holder.shared_address_location = Utils.findRequiredViewAsType(source, R.id.shared_address_location, "field 'shared_address_location'", TextView.class);
    holder.shared_payment_method = Utils.findRequiredViewAsType(source, R.id.shared_payment_method, "field 'shared_payment_method'", TextView.class);
    holder.shared_service_name = Utils.findRequiredViewAsType(source, R.id.shared_service_name, "field 'shared_service_name'", TextView.class);
    // Tapping the shared post's text calls showSharedPostDetailsFromSharedPostDetails, while the
    // surrounding shared_post_lyt calls showSharedPostDetails; the two handlers stay separate.
    view = Utils.findRequiredView(source, R.id.shared_content_text, "field 'shared_content_text' and method 'showSharedPostDetailsFromSharedPostDetails'");
    holder.shared_content_text = Utils.castView(view, R.id.shared_content_text, "field 'shared_content_text'", TextView.class);
    sharedContentTextBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.showSharedPostDetailsFromSharedPostDetails();
      }
    });
    holder.shared_service_header_lyt = Utils.findRequiredViewAsType(source, R.id.shared_service_header_lyt, "field 'shared_service_header_lyt'", LinearLayout.class);
    // The ids views_lyt and views_txt feed fields named viewsLayout and viewsText.
    holder.viewsLayout = Utils.findRequiredViewAsType(source, R.id.views_lyt, "field 'viewsLayout'", LinearLayout.class);
    holder.viewsText = Utils.findRequiredViewAsType(source, R.id.views_txt, "field 'viewsText'", TextView.class);
    holder.owner_img = Utils.findRequiredViewAsType(source, R.id.owner_img, "field 'owner_img'", ImageView.class);
    // The id comment_card is stored as comment_view_group and must be a LinearLayout.
    holder.comment_view_group = Utils.findRequiredViewAsType(source, R.id.comment_card, "field 'comment_view_group'", LinearLayout.class);
    // The row's own service header fields, parallel to the shared_* ones above, are bound without
    // listeners.
    holder.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    holder.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", TextView.class);
    holder.service_header_lyt = Utils.findRequiredViewAsType(source, R.id.service_header_lyt, "field 'service_header_lyt'", LinearLayout.class);
    holder.address_location = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'address_location'", TextView.class);
    holder.promotionads = Utils.findRequiredViewAsType(source, R.id.promotionads, "field 'promotionads'", TextView.class);
    // The ImageView is stored as promotion, and its click calls setPromotion.
    view = Utils.findRequiredView(source, R.id.promotion, "field 'promotion' and method 'setPromotion'");
    holder.promotion = Utils.castView(view, R.id.promotion, "field 'promotion'", ImageView.class);
    promotionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.setPromotion();
      }
    });
    // chat and call are ImageViews bound with no listener here.
    holder.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    holder.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    holder.owned_lyt = Utils.findRequiredViewAsType(source, R.id.owned_lyt, "field 'owned_lyt'", RelativeLayout.class);
    // The user image and the user name below each get their own listener, and both forward to
    // goToProfile.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'goToProfile'");
    holder.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", ImageView.class);
    userImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.goToProfile();
      }
    });
    // castView requires this view to be a TextView, unlike user_img, which must be an ImageView.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'user_name' and method 'goToProfile'");
    holder.user_name = Utils.castView(view, R.id.user_name, "field 'user_name'", TextView.class);
    userNameBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.goToProfile();
      }
    });
    // Post metadata, content and stats text views are bound without listeners.
    holder.post_time = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'post_time'", TextView.class);
    holder.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", ImageView.class);
    holder.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    holder.like_st_txt = Utils.findRequiredViewAsType(source, R.id.like_st_txt, "field 'like_st_txt'", TextView.class);
    holder.top_st_txt = Utils.findRequiredViewAsType(source, R.id.top_st_txt, "field 'top_st_txt'", TextView.class);
    holder.comment_st_txt = Utils.findRequiredViewAsType(source, R.id.comment_st_txt, "field 'comment_st_txt'", TextView.class);
    holder.upper_side_post_lyt = Utils.findRequiredViewAsType(source, R.id.upper_side_post_lyt, "field 'upper_side_post_lyt'", RelativeLayout.class);
    // Image slots are grouped by template number and position. Templates 1 to 5 bind as many
    // images as their number, and template 6 binds five, like template 5.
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
    // image_counter_txt must be a TextView.
    holder.image_counter_txt = Utils.findRequiredViewAsType(source, R.id.image_counter_txt, "field 'image_counter_txt'", TextView.class);
    // The per-template containers are untyped View lookups with no cast, so any view type with
    // these ids is accepted.
    holder.post_image1_lyt = Utils.findRequiredView(source, R.id.post_image1_lyt, "field 'post_image1_lyt'");
    holder.post_image2_lyt = Utils.findRequiredView(source, R.id.post_image2_lyt, "field 'post_image2_lyt'");
    holder.post_image3_lyt = Utils.findRequiredView(source, R.id.post_image3_lyt, "field 'post_image3_lyt'");
    holder.post_image4_lyt = Utils.findRequiredView(source, R.id.post_image4_lyt, "field 'post_image4_lyt'");
    holder.post_image5_lyt = Utils.findRequiredView(source, R.id.post_image5_lyt, "field 'post_image5_lyt'");
    holder.post_image6_lyt = Utils.findRequiredView(source, R.id.post_image6_lyt, "field 'post_image6_lyt'");
    // communicate_lyt must be a RelativeLayout.
    holder.communicate_lyt = Utils.findRequiredViewAsType(source, R.id.communicate_lyt, "field 'communicate_lyt'", RelativeLayout.class);
    // Stored as a plain View, like shared_post_lyt, and its clicks call more.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    holder.more = view;
    moreBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.more();
      }
    });
    // trusted must be an ImageView.
    holder.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
    // The play overlays are untyped and follow the same counts as the image templates: one for
    // group 1, two for group 2, up to five for groups 5 and 6.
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
    // The row's own link preview, typed like richLinkViewShared.
    holder.richLinkView = Utils.findRequiredViewAsType(source, R.id.richLinkView, "field 'richLinkView'", RichLinkViewTelegram.class);
    // The id voice_btn feeds the ImageButton field voice, and a click calls startRecord.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice' and method 'startRecord'");
    holder.voice = Utils.castView(view, R.id.voice_btn, "field 'voice'", ImageButton.class);
    voiceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.startRecord();
      }
    });
    // The id cancel_voice_btn feeds the TextView field cancelVoice, and a click calls stopRecord.
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "field 'cancelVoice' and method 'stopRecord'");
    holder.cancelVoice = Utils.castView(view, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    cancelVoiceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.stopRecord();
      }
    });
    // The recording layout and its Chronometer (id cmTimer) are field-only.
    holder.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    holder.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    // audio_lyt is untyped. The play button, time text, seek bar and progress bar that follow have
    // no listeners from this object.
    holder.audio_lyt = Utils.findRequiredView(source, R.id.audio_lyt, "field 'audio_lyt'");
    holder.btnPlayPost = Utils.findRequiredViewAsType(source, R.id.btnPlayPost, "field 'btnPlayPost'", ImageButton.class);
    holder.txtSongTimePost = Utils.findRequiredViewAsType(source, R.id.txtSongTimePost, "field 'txtSongTimePost'", TextView.class);
    holder.sBarPost = Utils.findRequiredViewAsType(source, R.id.sBarPost, "field 'sBarPost'", SeekBar.class);
    // The id progressPlayerPost feeds the field progressPost.
    holder.progressPost = Utils.findRequiredViewAsType(source, R.id.progressPlayerPost, "field 'progressPost'", ProgressBar.class);
    // photo_comment is stored as photoComment, and its container as photoCommentLayout, which is
    // untyped.
    holder.photoComment = Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
    holder.photoCommentLayout = Utils.findRequiredView(source, R.id.photo_comment_layout, "field 'photoCommentLayout'");
    // The ImageButton is stored as imageBtn, and its click calls addPhotoComment.
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'addPhotoComment'");
    holder.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageButton.class);
    imageBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.addPhotoComment();
      }
    });
    // The description names only a method because no holder field receives this view. Its click
    // calls removeImg, and removeImgBound is the only reference kept.
    view = Utils.findRequiredView(source, R.id.remove_img, "method 'removeImg'");
    removeImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.removeImg();
      }
    });
    // Likewise method-only: the likest view forwards to likest and is kept only in likestBound.
    view = Utils.findRequiredView(source, R.id.likest, "method 'likest'");
    likestBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.likest();
      }
    });
    // Method-only as well: the top_list view calls topList and is kept only in topListBound.
    view = Utils.findRequiredView(source, R.id.top_list, "method 'topList'");
    topListBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.topList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the holder can still be cleared after the field has been set to null.
    PostsAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // clearing things a second time.
    this.target = null;

    // Holder fields are nulled in the same order they were bound. Afterwards the holder no longer
    // refers to any row view, and code that reads these fields after unbind gets null.
    target.shared_post_lyt = null;
    target.edite_lyt = null;
    target.edite_edt = null;
    target.edite_btn = null;
    target.edite_progress_bar = null;
    target.showmore = null;
    target.send_btn = null;
    target.progress_bar = null;
    target.comment_edt = null;
    target.top = null;
    target.like_lyt = null;
    target.heart_icon = null;
    target.like_txt = null;
    target.top_img = null;
    target.top_txt = null;
    target.subscribed_img = null;
    target.subcribed_txt = null;
    target.shared_user_img = null;
    target.shared_trusted = null;
    target.shared_user_name = null;
    target.richLinkViewShared = null;
    target.shared_post_time = null;
    target.shared_privacy = null;
    target.shared_address_location = null;
    target.shared_payment_method = null;
    target.shared_service_name = null;
    target.shared_content_text = null;
    target.shared_service_header_lyt = null;
    target.viewsLayout = null;
    target.viewsText = null;
    target.owner_img = null;
    target.comment_view_group = null;
    target.service_name = null;
    target.payment_method = null;
    target.service_header_lyt = null;
    target.address_location = null;
    target.promotionads = null;
    target.promotion = null;
    target.chat = null;
    target.call = null;
    target.owned_lyt = null;
    target.user_img = null;
    target.user_name = null;
    target.post_time = null;
    target.privacy = null;
    target.content_text = null;
    target.like_st_txt = null;
    target.top_st_txt = null;
    target.comment_st_txt = null;
    target.upper_side_post_lyt = null;
    // Every template image and container field is cleared along with the rest, whichever template
    // a row actually showed.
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
    target.communicate_lyt = null;
    target.more = null;
    target.trusted = null;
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
    target.richLinkView = null;
    target.voice = null;
    target.cancelVoice = null;
    target.voiceLayout = null;
    target.chronometer = null;
    target.audio_lyt = null;
    target.btnPlayPost = null;
    target.txtSongTimePost = null;
    target.sBarPost = null;
    target.progressPost = null;
    target.photoComment = null;
    target.photoCommentLayout = null;
    target.imageBtn = null;

    // Listeners are removed through the Bound copies because the holder fields are already null at
    // this point. Setting the listener to null drops the anonymous listener that captures the
    // holder, and nulling the Bound field then releases the view from this object.
    sharedPostLytBound.setOnClickListener(null);
    sharedPostLytBound = null;
    editeBtnBound.setOnClickListener(null);
    editeBtnBound = null;
    showmoreBound.setOnClickListener(null);
    showmoreBound = null;
    sendBtnBound.setOnClickListener(null);
    sendBtnBound = null;
    topBound.setOnClickListener(null);
    topBound = null;
    likeBound.setOnClickListener(null);
    likeBound = null;
    sharedContentTextBound.setOnClickListener(null);
    sharedContentTextBound = null;
    promotionBound.setOnClickListener(null);
    promotionBound = null;
    userImgBound.setOnClickListener(null);
    userImgBound = null;
    // Both profile listeners are removed separately, because each view had its own listener
    // instance.
    userNameBound.setOnClickListener(null);
    userNameBound = null;
    moreBound.setOnClickListener(null);
    moreBound = null;
    voiceBound.setOnClickListener(null);
    voiceBound = null;
    cancelVoiceBound.setOnClickListener(null);
    cancelVoiceBound = null;
    imageBtnBound.setOnClickListener(null);
    imageBtnBound = null;
    // These three views were reachable only through their Bound fields, so this is the only place
    // where their listeners are detached.
    removeImgBound.setOnClickListener(null);
    removeImgBound = null;
    likestBound.setOnClickListener(null);
    likestBound = null;
    topListBound.setOnClickListener(null);
    topListBound = null;
  }
}
