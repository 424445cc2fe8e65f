/*
 * Wires one comment row's views to the fields and click handlers of
 * RecyclerView_Comment_Adapter.viewHolder, and later undoes that wiring. The constructor looks up
 * each view by resource id in the row's root view, casts it to the field's type and stores it on
 * the holder. For each clickable view it also keeps the view in a field of this class, so unbind
 * can remove the listener. unbind may run only once: it nulls every holder field, detaches each
 * stored listener and drops the holder, and a second call throws IllegalStateException.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerView_Comment_Adapter$viewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and a later unbind uses that null to detect the
     * repeat call.
     */
    private RecyclerView_Comment_Adapter.viewHolder target;
    /**
     * Clickable views are kept here as well as on the holder, so their listeners can be detached
     * after the holder's fields are nulled. replyView has no matching holder field at all.
     */
    private View dislikeCommentView;
    private View editeBtnView;
    private View likeCommentView;
    private View moreView;
    private View replyView;
    private View statisticDislikeView;
    private View statisticLikeView;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * error names the field or method from the description string. The row layout must therefore
     * contain every id used here.
     */
    @UiThread
    public RecyclerView_Comment_Adapter$viewHolder_ViewBinding(final RecyclerView_Comment_Adapter.viewHolder target, View source) {
        this.target = target;
        target.edite_lyt = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.edite_lyt, "field 'edite_lyt'", LinearLayout.class);
        target.edite_edt = (EditText) Utils.findRequiredViewAsType(source, R.id.edite_edt, "field 'edite_edt'", EditText.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType where
        // the view also needs a click listener, so the uncast View can be kept for unbind.
        View view = Utils.findRequiredView(source, R.id.edite_btn, "field 'edite_btn' and method 'edite_btn'");
        target.edite_btn = (ImageButton) Utils.castView(view, R.id.edite_btn, "field 'edite_btn'", ImageButton.class);
        this.editeBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession and passes the
        // rest to doClick, which calls the holder method of the same name.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.edite_btn();
            }
        });
        target.edite_progress_bar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.edite_progress_bar, "field 'edite_progress_bar'", ProgressBar.class);
        target.recyclerview_replies = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerview_replies, "field 'recyclerview_replies'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.like_comment_txt, "field 'like_comment_txt' and method 'like'");
        target.like_comment_txt = (TextView) Utils.castView(view, R.id.like_comment_txt, "field 'like_comment_txt'", TextView.class);
        this.likeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.like();
            }
        });
        view = Utils.findRequiredView(source, R.id.dislike_comment_txt, "field 'dislike_comment_txt' and method 'dislike'");
        target.dislike_comment_txt = (TextView) Utils.castView(view, R.id.dislike_comment_txt, "field 'dislike_comment_txt'", TextView.class);
        this.dislikeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.dislike();
            }
        });
        target.like_count_txt = (TextView) Utils.findRequiredViewAsType(source, R.id.like_count_txt, "field 'like_count_txt'", TextView.class);
        target.dislike_count_txt = (TextView) Utils.findRequiredViewAsType(source, R.id.dislike_count_txt, "field 'dislike_count_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.statistic_comment_like_lyt, "field 'statistic_comment_like_lyt' and method 'statistic_comment_like_lyt'");
        target.statistic_comment_like_lyt = (LinearLayout) Utils.castView(view, R.id.statistic_comment_like_lyt, "field 'statistic_comment_like_lyt'", LinearLayout.class);
        this.statisticLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.statistic_comment_like_lyt();
            }
        });
        view = Utils.findRequiredView(source, R.id.statistic_comment_dislike_lyt, "field 'statistic_comment_dislike_lyt' and method 'statistic_comment_dislike_lyt'");
        target.statistic_comment_dislike_lyt = (LinearLayout) Utils.castView(view, R.id.statistic_comment_dislike_lyt, "field 'statistic_comment_dislike_lyt'", LinearLayout.class);
        this.statisticDislikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.statistic_comment_dislike_lyt();
            }
        });
        // The holder field names differ from the layout ids from here on; for example, user_img is
        // bound to comment_user_img. Renaming either side means updating this mapping.
        target.user_img = (ImageView) Utils.findRequiredViewAsType(source, R.id.comment_user_img, "field 'user_img'", ImageView.class);
        target.user_name = (TextView) Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'user_name'", TextView.class);
        target.date_added = (TextView) Utils.findRequiredViewAsType(source, R.id.comment_date_added, "field 'date_added'", TextView.class);
        target.comment_content = (TextView) Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
        // more is stored without a cast because the holder declares it as a plain View.
        target.more = view;
        this.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.more();
            }
        });
        // voiceCommentLayout is also an uncast View and has no click handler here.
        target.voiceCommentLayout = Utils.findRequiredView(source, R.id.voice_comment, "field 'voiceCommentLayout'");
        target.playBtn = (ImageButton) Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playBtn'", ImageButton.class);
        target.songTime = (TextView) Utils.findRequiredViewAsType(source, R.id.txtSongTime, "field 'songTime'", TextView.class);
        target.songPrgs = (SeekBar) Utils.findRequiredViewAsType(source, R.id.sBar, "field 'songPrgs'", SeekBar.class);
        target.progressSong = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressPlayer, "field 'progressSong'", ProgressBar.class);
        target.photoComment = (ImageView) Utils.findRequiredViewAsType(source, R.id.photo_comment, "field 'photoComment'", ImageView.class);
        // The reply view carries only a click handler and is not stored on the holder, so
        // replyView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.reply, "method 'reply'");
        this.replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.reply();
            }
        });
    }

    /**
     * An override of unbind must call super, or these references stay held.
     */
    @CallSuper
    public void unbind() {
        // target is copied into a local first, so the holder's fields can still be cleared after
        // this binding marks itself unbound.
        RecyclerView_Comment_Adapter.viewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.edite_lyt = null;
            target.edite_edt = null;
            target.edite_btn = null;
            target.edite_progress_bar = null;
            target.recyclerview_replies = null;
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
            target.progressSong = null;
            target.photoComment = null;
            // Listeners are removed through the kept views, because the holder fields pointing at
            // the same views were nulled above.
            this.editeBtnView.setOnClickListener(null);
            this.editeBtnView = null;
            this.likeCommentView.setOnClickListener(null);
            this.likeCommentView = null;
            this.dislikeCommentView.setOnClickListener(null);
            this.dislikeCommentView = null;
            this.statisticLikeView.setOnClickListener(null);
            this.statisticLikeView = null;
            this.statisticDislikeView.setOnClickListener(null);
            this.statisticDislikeView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.replyView.setOnClickListener(null);
            this.replyView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
