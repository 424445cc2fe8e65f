/*
 * Connects a reply row's views to its holder. The constructor looks up each view in the row by
 * resource id and stores it in the matching holder field. For seven of these views it also
 * installs a click listener that calls the holder method of the same purpose. The click views are
 * kept here as well, so unbind can clear the holder's fields and detach those listeners.
 * Construction must come before any use of the holder's fields, and unbind may run only once.
 */
package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerView_Reply_Adapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, which is how a second unbind is detected.
   */
  private RecyclerView_Reply_Adapter.viewHolder target;

  /**
   * Each of these seven references is the same view object as the matching holder field. They are
   * held separately so unbind can still remove each listener after the holder fields have been
   * nulled.
   */
  private View editeBtnClickView;

  private View replyClickView;

  private View likeClickView;

  private View dislikeClickView;

  private View statisticLikeClickView;

  private View statisticDislikeClickView;

  private View moreClickView;

  /**
   * Every lookup searches source, the row view. A required lookup fails with the quoted
   * description when the id is absent, and castView fails when the view is not the named type. The
   * local view variable is reused for each view that needs both a field and a listener.
   */
  @UiThread
  public RecyclerView_Reply_Adapter$viewHolder_ViewBinding(RecyclerView_Reply_Adapter.viewHolder target,
      View source) {
    this.target = target;

    View view;
    target.edite_lyt = Utils.findRequiredViewAsType(source, R.id.edite_lyt, "field 'edite_lyt'", LinearLayout.class);
    target.edite_edt = Utils.findRequiredViewAsType(source, R.id.edite_edt, "field 'edite_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edite_btn, "field 'edite_btn' and method 'edite_btn'");
    target.edite_btn = Utils.castView(view, R.id.edite_btn, "field 'edite_btn'", ImageButton.class);
    editeBtnClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    // Each listener only forwards to the holder, so all click behaviour lives in the holder's
    // methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edite_btn();
      }
    });
    target.edite_progress_bar = Utils.findRequiredViewAsType(source, R.id.edite_progress_bar, "field 'edite_progress_bar'", ProgressBar.class);
    // The field and id names differ here: the view with id reply is stored in reply_txt, and its
    // click goes to reply().
    view = Utils.findRequiredView(source, R.id.reply, "field 'reply_txt' and method 'reply'");
    target.reply_txt = Utils.castView(view, R.id.reply, "field 'reply_txt'", TextView.class);
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_comment_txt, "field 'like_comment_txt' and method 'like'");
    target.like_comment_txt = Utils.castView(view, R.id.like_comment_txt, "field 'like_comment_txt'", TextView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike_comment_txt, "field 'dislike_comment_txt' and method 'dislike'");
    target.dislike_comment_txt = Utils.castView(view, R.id.dislike_comment_txt, "field 'dislike_comment_txt'", TextView.class);
    dislikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislike();
      }
    });
    target.like_count_txt = Utils.findRequiredViewAsType(source, R.id.like_count_txt, "field 'like_count_txt'", TextView.class);
    target.dislike_count_txt = Utils.findRequiredViewAsType(source, R.id.dislike_count_txt, "field 'dislike_count_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statistic_comment_like_lyt, "field 'statistic_comment_like_lyt' and method 'statistic_comment_like_lyt'");
    target.statistic_comment_like_lyt = Utils.castView(view, R.id.statistic_comment_like_lyt, "field 'statistic_comment_like_lyt'", LinearLayout.class);
    statisticLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statistic_comment_like_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic_comment_dislike_lyt, "field 'statistic_comment_dislike_lyt' and method 'statistic_comment_dislike_lyt'");
    target.statistic_comment_dislike_lyt = Utils.castView(view, R.id.statistic_comment_dislike_lyt, "field 'statistic_comment_dislike_lyt'", LinearLayout.class);
    statisticDislikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statistic_comment_dislike_lyt();
      }
    });
    // These four ids carry a comment_ prefix that the holder fields drop, so the id and the field
    // name do not match.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.comment_user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'user_name'", TextView.class);
    target.date_added = Utils.findRequiredViewAsType(source, R.id.comment_date_added, "field 'date_added'", TextView.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    // The more view is stored uncast as a plain View, so any view type in the layout satisfies it.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = view;
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // voiceCommentLayout is also left as a plain View with no type check; only its visibility is
    // changed by the holder.
    target.voiceCommentLayout = Utils.findRequiredView(source, R.id.voice_comment, "field 'voiceCommentLayout'");
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playBtn'", ImageButton.class);
    target.songTime = Utils.findRequiredViewAsType(source, R.id.txtSongTime, "field 'songTime'", TextView.class);
    target.songPrgs = Utils.findRequiredViewAsType(source, R.id.sBar, "field 'songPrgs'", SeekBar.class);
    target.progressReply = Utils.findRequiredViewAsType(source, R.id.progressPlayer, "field 'progressReply'", ProgressBar.class);
    target.photoComment = Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
  }

  /**
   * Reads target into a local first. A second call then finds null and throws, rather than
   * silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecyclerView_Reply_Adapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.edite_lyt = null;
    target.edite_edt = null;
    target.edite_btn = null;
    target.edite_progress_bar = null;
    target.reply_txt = null;
    target.like_comment_txt = null;
    target.dislike_comment_txt = null;
    target.like_count_txt = null;
    target.dislike_count_txt = null;
    target.statistic_comment_like_lyt = null;
    target.statistic_comment_dislike_lyt = null;
    target.user_img = null;
    target.user_name = null;
    target.date_added = null;
    target.comment_content = null;
    target.more = null;
    target.voiceCommentLayout = null;
    target.playBtn = null;
    target.songTime = null;
    target.songPrgs = null;
    target.progressReply = null;
    target.photoComment = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the holder reachable.
    editeBtnClickView.setOnClickListener(null);
    editeBtnClickView = null;
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    dislikeClickView.setOnClickListener(null);
    dislikeClickView = null;
    statisticLikeClickView.setOnClickListener(null);
    statisticLikeClickView = null;
    statisticDislikeClickView.setOnClickListener(null);
    statisticDislikeClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
