/*
 * Binds the views of a post-details screen to the fields of a post_details target and routes their
 * clicks to the target's handler methods, using the ButterKnife binding utilities. The constructor
 * looks up each view by resource id under a root view, casts it to the type the target field
 * expects, and stores it in that field. For each clickable view it installs a listener that calls
 * the matching target method, and it also keeps that view in a private field of its own. unbind()
 * reverses this: it clears every target field, detaches every listener it installed and drops its
 * own references, and it may be called only once per binding.
 */
package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;

/**
 * One instance serves one target and one root view; it holds the target plus the seventeen
 * clickable views so that unbind() can reach them without searching the layout again.
 */
public class post_details_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null in unbind(), so a null value here marks a binding that
   * has already been cleared.
   */
  private post_details target;

  /**
   * Holds the same object as target.edite_btn, but independently of the target; unbind() clears
   * the target's field before it uses this reference to remove the listener.
   */
  private View editeBtnView;

  private View topListView;

  private View likestView;

  private View removeUserReplyView;

  private View sendBtnView;

  private View topView;

  private View likeView;

  private View chatView;

  private View callView;

  private View moreView;

  private View playImgView;

  private View voiceView;

  private View cancelVoiceView;

  private View imageBtnView;

  private View backbtnView;

  private View shareView;

  private View removeImgView;

  /**
   * Must run on the main thread because it reads and changes views. Each required lookup throws
   * IllegalStateException if the id is absent under source or the view has the wrong type. A throw
   * leaves the fields assigned so far set and their listeners attached, with no Unbinder returned
   * to undo them. For example, if R.id.share were missing, edite_lyt through the back button would
   * already be bound when the constructor failed.
   */
  @UiThread
  public post_details_ViewBinding(post_details target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both a field and a click source, so the found
    // View can be cast for the field and then given a listener.
    View view;
    // Finds the view and casts it in one step; the quoted description appears in the exception
    // message, which names the field that failed.
    target.edite_lyt = Utils.findRequiredViewAsType(source, R.id.edite_lyt, "field 'edite_lyt'", LinearLayout.class);
    target.edite_edt = Utils.findRequiredViewAsType(source, R.id.edite_edt, "field 'edite_edt'", EditText.class);
    // A view that has both a field and a handler is found once as a plain View; castView then
    // checks its type for the field, and the uncast View gets the listener.
    view = Utils.findRequiredView(source, R.id.edite_btn, "field 'edite_btn' and method 'edite_btn'");
    target.edite_btn = Utils.castView(view, R.id.edite_btn, "field 'edite_btn'", ImageButton.class);
    // Saved before the listener is set, so unbind() can later remove the listener even after
    // target.edite_btn has been cleared.
    editeBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier click from the same kind
    // of listener is still pending, so a quick double tap calls edite_btn() once. The anonymous
    // class captures the constructor's target parameter, not this.target, so it would still reach
    // the old target after unbind() if unbind() did not detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edite_btn();
      }
    });
    target.edite_progress_bar = Utils.findRequiredViewAsType(source, R.id.edite_progress_bar, "field 'edite_progress_bar'", ProgressBar.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.content_is_deleted = Utils.findRequiredView(source, R.id.content_is_deleted, "field 'content_is_deleted'");
    // The resource id (top_list) and the field name (topList) differ; the lookup is by id, and the
    // description uses the field name only for the error message.
    view = Utils.findRequiredView(source, R.id.top_list, "field 'topList' and method 'topList'");
    target.topList = Utils.castView(view, R.id.top_list, "field 'topList'", LinearLayout.class);
    topListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topList();
      }
    });
    view = Utils.findRequiredView(source, R.id.likest, "field 'likest' and method 'likest'");
    target.likest = Utils.castView(view, R.id.likest, "field 'likest'", LinearLayout.class);
    likestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likest();
      }
    });
    target.reply_to_user_lyt = Utils.findRequiredViewAsType(source, R.id.reply_to_user_lyt, "field 'reply_to_user_lyt'", LinearLayout.class);
    target.username_replay_txt = Utils.findRequiredViewAsType(source, R.id.username_replay_txt, "field 'username_replay_txt'", TextView.class);
    // The click handler name (hideReplyToUser) differs from the field name; both appear in the
    // description so a failure names each of them.
    view = Utils.findRequiredView(source, R.id.remove_user_reply, "field 'remove_user_reply' and method 'hideReplyToUser'");
    target.remove_user_reply = Utils.castView(view, R.id.remove_user_reply, "field 'remove_user_reply'", ImageView.class);
    removeUserReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideReplyToUser();
      }
    });
    target.view_container = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send_btn();
      }
    });
    target.send_progress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'send_progress'", ProgressBar.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // This field gets the view with id progressbarparent and must be a ProgressBar; a view of
    // another type at that id makes the cast throw.
    target.progress_bar_parent = Utils.findRequiredViewAsType(source, R.id.progressbarparent, "field 'progress_bar_parent'", ProgressBar.class);
    target.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    target.viewsLayout = Utils.findRequiredViewAsType(source, R.id.views_lyt, "field 'viewsLayout'", LinearLayout.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", ImageView.class);
    target.viewsTxt = Utils.findRequiredViewAsType(source, R.id.views_txt, "field 'viewsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", LinearLayout.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top();
      }
    });
    // The field is like_lyt but the handler is like(), so the one view at R.id.like feeds both.
    view = Utils.findRequiredView(source, R.id.like, "field 'like_lyt' and method 'like'");
    target.like_lyt = Utils.castView(view, R.id.like, "field 'like_lyt'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
    target.heart_icon = Utils.findRequiredViewAsType(source, R.id.heart_icon, "field 'heart_icon'", ImageView.class);
    target.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", TextView.class);
    // Field top_img reads id top_icon; the description names the field, so an error message shows
    // top_img, not the id.
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'top_img'", ImageView.class);
    target.top_txt = Utils.findRequiredViewAsType(source, R.id.top_txt, "field 'top_txt'", TextView.class);
    target.subscribed_img = Utils.findRequiredViewAsType(source, R.id.subscribed_img, "field 'subscribed_img'", ImageView.class);
    target.subcribed_txt = Utils.findRequiredViewAsType(source, R.id.subcribed_txt, "field 'subcribed_txt'", TextView.class);
    target.comment_recycler_view = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'comment_recycler_view'", RecyclerView.class);
    target.post_content_lyt = Utils.findRequiredViewAsType(source, R.id.post_content_lyt, "field 'post_content_lyt'", LinearLayout.class);
    target.owner_img = Utils.findRequiredViewAsType(source, R.id.owner_img, "field 'owner_img'", ImageView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.payment_method = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'payment_method'", TextView.class);
    target.service_header_lyt = Utils.findRequiredViewAsType(source, R.id.service_header_lyt, "field 'service_header_lyt'", LinearLayout.class);
    target.address_location = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'address_location'", TextView.class);
    target.promotionads = Utils.findRequiredViewAsType(source, R.id.promotionads, "field 'promotionads'", TextView.class);
    target.promotion = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'promotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'chat'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'call'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    target.owned_lyt = Utils.findRequiredViewAsType(source, R.id.owned_lyt, "field 'owned_lyt'", RelativeLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
    target.post_time = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'post_time'", TextView.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    target.richLinkView = Utils.findRequiredViewAsType(source, R.id.richLinkView, "field 'richLinkView'", RichLinkViewTelegram.class);
    target.like_st_txt = Utils.findRequiredViewAsType(source, R.id.like_st_txt, "field 'like_st_txt'", TextView.class);
    target.top_st_txt = Utils.findRequiredViewAsType(source, R.id.top_st_txt, "field 'top_st_txt'", TextView.class);
    target.comment_st_txt = Utils.findRequiredViewAsType(source, R.id.comment_st_txt, "field 'comment_st_txt'", TextView.class);
    target.upper_side_post_lyt = Utils.findRequiredViewAsType(source, R.id.upper_side_post_lyt, "field 'upper_side_post_lyt'", LinearLayout.class);
    target.communicate_lyt = Utils.findRequiredViewAsType(source, R.id.communicate_lyt, "field 'communicate_lyt'", RelativeLayout.class);
    // Unlike the other clickable fields, more is assigned the uncast View, so any view type at
    // R.id.more is accepted.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    // Plain View lookup with no type check, like content_is_deleted and photoCommentLayout.
    target.thumb_lyt = Utils.findRequiredView(source, R.id.thumb_lyt, "field 'thumb_lyt'");
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.playimg, "field 'playImg' and method 'playImg'");
    target.playImg = Utils.castView(view, R.id.playimg, "field 'playImg'", ImageButton.class);
    playImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playImg();
      }
    });
    // The field is voice and the click starts recording through startRecord(); cancel_voice_btn
    // below calls stopRecord(), so the two views drive the recorder in turn.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice' and method 'startRecord'");
    target.voice = Utils.castView(view, R.id.voice_btn, "field 'voice'", ImageButton.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "field 'cancelVoice' and method 'stopRecord'");
    target.cancelVoice = Utils.castView(view, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    cancelVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopRecord();
      }
    });
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    target.photoComment = Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
    target.photoCommentLayout = Utils.findRequiredView(source, R.id.photo_comment_layout, "field 'photoCommentLayout'");
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'addPhotoComment'");
    target.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageButton.class);
    imageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhotoComment();
      }
    });
    // Binds only a click handler with no target field, so the View is kept solely in backbtnView
    // for unbind(); the same holds for share and remove_img below.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_img, "method 'removeImg'");
    removeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target fields can still be cleared after this.target is set to
    // null.
    post_details target = this.target;
    // A second call finds this.target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a later call fails at the check above even if
    // something below throws.
    this.target = null;

    // Clears every field the constructor set, including more, thumb_lyt and photoCommentLayout,
    // which were bound uncast. It covers fields only: backbtn, share and remove_img have no target
    // field. After this, target code that reads these fields gets null.
    target.edite_lyt = null;
    target.edite_edt = null;
    target.edite_btn = null;
    target.edite_progress_bar = null;
    target.content_is_deleted = null;
    target.topList = null;
    target.likest = null;
    target.reply_to_user_lyt = null;
    target.username_replay_txt = null;
    target.remove_user_reply = null;
    target.view_container = null;
    target.send_btn = null;
    target.send_progress = null;
    target.progress_bar = null;
    target.progress_bar_parent = null;
    target.comment_edt = null;
    target.viewsLayout = null;
    target.privacy = null;
    target.viewsTxt = null;
    target.top = null;
    target.like_lyt = null;
    target.heart_icon = null;
    target.like_txt = null;
    target.top_img = null;
    target.top_txt = null;
    target.subscribed_img = null;
    target.subcribed_txt = null;
    target.comment_recycler_view = null;
    target.post_content_lyt = null;
    target.owner_img = null;
    target.thumbnail = null;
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
    target.trusted = null;
    target.post_time = null;
    target.content_text = null;
    target.richLinkView = null;
    target.like_st_txt = null;
    target.top_st_txt = null;
    target.comment_st_txt = null;
    target.upper_side_post_lyt = null;
    target.communicate_lyt = null;
    target.more = null;
    target.thumb_lyt = null;
    target.nestedScroll = null;
    target.playImg = null;
    target.voice = null;
    target.cancelVoice = null;
    target.voiceLayout = null;
    target.chronometer = null;
    target.photoComment = null;
    target.photoCommentLayout = null;
    target.imageBtn = null;

    // Removes each of the seventeen listeners the constructor installed, using the View references
    // kept in this binding. Without this a view that outlives the binding could still call the old
    // target's handler. Each reference is set to null only after its listener is gone.
    editeBtnView.setOnClickListener(null);
    editeBtnView = null;
    topListView.setOnClickListener(null);
    topListView = null;
    likestView.setOnClickListener(null);
    likestView = null;
    removeUserReplyView.setOnClickListener(null);
    removeUserReplyView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    topView.setOnClickListener(null);
    topView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    callView.setOnClickListener(null);
    callView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    playImgView.setOnClickListener(null);
    playImgView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    cancelVoiceView.setOnClickListener(null);
    cancelVoiceView = null;
    // The last field-backed click view; the three below have only handlers, so this object holds
    // the only references used to clear them.
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // After this line the binding holds no target and no views.
    removeImgView.setOnClickListener(null);
    removeImgView = null;
  }
}
