/*
 * Shows a post's comments in a RecyclerView, one row per Comment, and passes row actions back to
 * the hosting screen. Each constructor stores the shared comment list, the signed-in user, an
 * owner flag, two communicators and one screen-specific listener, and records in current which
 * screen that listener belongs to. Later, handleRecyclerView and the like/dislike list handlers
 * switch on current to choose that listener. onBindViewHolder passes each Comment to
 * viewHolder.setData, which resets the row, loads images, prepares a MediaPlayer for voice
 * comments and builds a nested reply adapter. Like and dislike taps change the comment's counts
 * locally, report the toggle through Communicator, then repaint the row.
 */
package co.ixdevia.itop.ui.postDetails;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.posts.listeners2.CommentImageClickListener;
import app.posts.listeners2.CommentPopupMenuListener;
import app.posts.listeners2.CommentProfileClickListener;
import app.posts.listeners2.CommentUserClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerView_Comment_Adapter extends RecyclerView.Adapter<RecyclerView_Comment_Adapter.viewHolder> {
    /**
     * The caller's list is held by reference, not copied; addCommentToList, addReply and
     * removeComment change it in place.
     */
    private List<Comment> comments;
    /**
     * Signed-in user. Its id decides which popup menu more() offers, and it is sent with likes and
     * reply requests.
     */
    public Data currentUser;
    public Context context;
    /**
     * When true, more() offers delete instead of report on comments written by other users.
     */
    public boolean isOwner;
    /**
     * Receives like, delete, reply and edit requests from rows. It is also passed on to every
     * reply adapter.
     */
    public Communicator communicator;
    public post_details.Communicator postDetailsCommunicator;
    /**
     * Only one of the screen listeners below is set, by whichever constructor ran; the rest stay
     * null. Any call through them must go through a switch on current.
     */
    private VideosContractor.view view;
    private HomePostsFragment.Communicator hCommunicator;
    private ProfileContractor pCommunicator;
    private ShopPostsFragment.Communicator shopCommunicator;
    // screen the post was opened from; selects which listener handles replies and like lists
    private String current, postId;
    private ServicesViewFragment ServicesViewFragment;
    private settings_view settings_view;
    private ChatsFragment messages_fagment;

    /**
     * These static accessors expose a given adapter's private screen state. Each returns null for
     * any screen listener its constructor did not set.
     */
    public static String getCurrent(RecyclerView_Comment_Adapter adapter) {
        return adapter.current;
    }

    public static ProfileContractor getPCommunicator(RecyclerView_Comment_Adapter adapter) {
        return adapter.pCommunicator;
    }

    public static settings_view getSettingsView(RecyclerView_Comment_Adapter adapter) {
        return adapter.settings_view;
    }

    public static VideosContractor.view getView(RecyclerView_Comment_Adapter adapter) {
        return adapter.view;
    }

    public static ChatsFragment getMessagesFragment(RecyclerView_Comment_Adapter adapter) {
        return adapter.messages_fagment;
    }

    public static HomePostsFragment.Communicator getHCommunicator(RecyclerView_Comment_Adapter adapter) {
        return adapter.hCommunicator;
    }

    public static ServicesViewFragment getServicesViewFragment(RecyclerView_Comment_Adapter adapter) {
        return adapter.ServicesViewFragment;
    }

    public static ShopPostsFragment.Communicator getShopCommunicator(RecyclerView_Comment_Adapter adapter) {
        return adapter.shopCommunicator;
    }

    /**
     * Videos screen variant, the only one that accepts any Communicator as its third argument
     * rather than a post_details. current becomes "video".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        Communicator communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        VideosContractor.view view,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.view = view;
        current = "video";
        this.postId = postId;
    }

    /**
     * Home screen variant. The constructors differ mainly in the type of the seventh argument, so
     * the overload chosen by that type fixes current. Passing a bare null literal there would be
     * ambiguous without a cast.
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        HomePostsFragment.Communicator hCommunicator,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.hCommunicator = hCommunicator;
        current = "home";
        this.postId = postId;
    }

    /**
     * Profile screen variant; current becomes "profile".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        ProfileContractor pCommunicator,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.pCommunicator = pCommunicator;
        current = "profile";
        this.postId = postId;
    }

    /**
     * Shop screen variant; current becomes "shop".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        ShopPostsFragment.Communicator shopCommunicator,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.shopCommunicator = shopCommunicator;
        current = "shop";
        this.postId = postId;
    }

    /**
     * Services screen variant; current becomes "service".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        ServicesViewFragment ServicesViewFragment,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.ServicesViewFragment = ServicesViewFragment;
        current = "service";
        this.postId = postId;
    }

    /**
     * Settings screen variant; current becomes "settings".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        settings_view settings_view,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;
        this.settings_view = settings_view;
        current = "settings";
        this.postId = postId;
    }
    /**
     * Messages screen variant; current becomes "messages".
     */
    public RecyclerView_Comment_Adapter(Context context,
                                        post_details.Communicator postDetailsCommunicator,
                                        post_details communicator,
                                        List<Comment> comments,
                                        Data currentUser,
                                        boolean isOwner,
                                        ChatsFragment messages_fagment,
                                        String postId) {
        this.comments = comments;
        this.currentUser = currentUser;
        this.context = context;
        this.isOwner = isOwner;
        this.communicator = communicator;
        this.postDetailsCommunicator = postDetailsCommunicator;

        this.messages_fagment = messages_fagment;
        current = "messages";
        this.postId = postId;
    }

    /**
     * Callbacks rows use to pass actions to the host. like() and dislike() send likeOrDisLike as
     * "like" or "disLike". edite_btn sends isReply as an empty string for top-level comments.
     */
    public interface Communicator {
        void likeCommentAndReply(String id, String userId, String postOnerId, String likeOrDisLike);

        void deleteComment(String commentId, int position);

        void deleteReply(String replyId, String replyLocation, int position);

        void showReplyToUser(ReplyToUserModel reply);

        void hideReplyToUser();

        void editComment(int position, String commentId, String comment, String postID, String isReply);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_txt_item_list_lyt, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, int position) {
        // setData resets all per-row state, including a voice clip that was playing, on every
        // bind.
        viewHolder.setData(comments.get(position));
    }

    /**
     * Appends without notifying the adapter, so the caller must trigger a refresh before the new
     * row appears.
     */
    public void addCommentToList(Comment co) {
        comments.add(co);
    }

    /**
     * Finds the first comment whose id equals the reply's parent, adds the reply to that comment's
     * replies, then refreshes every row so the nested reply lists are rebuilt. If the add throws,
     * for example because that comment's reply list is null, an error toast is shown instead. If
     * no comment matches, nothing is added but the full refresh still runs.
     */
    public void addReply(Replay reply) {
        for (Comment comment : comments) {
            if (reply.getParent().equals(comment.getId())) {
                try {
                    comment.getReplays().add(reply);
                } catch (Exception e) {
                    Toast.makeText(context, co.ixdevia.itop.R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                }
                // Stops at the first match, so the reply is added at most once.
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Positions at or past the end of the list are ignored. A valid position is removed and
     * animated out with notifyItemRemoved.
     */
    public void removeComment(int position) {
        if (position < comments.size()) {
            comments.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Binds one comment row. The MediaPlayer and the play state belong to the holder and are
     * reset on each rebind.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit reference to the enclosing adapter, for code that holds only the holder.
         */
        public final RecyclerView_Comment_Adapter adapter = RecyclerView_Comment_Adapter.this;
        /**
         * Player for a voice comment. setData creates it only for voice comments and releases it
         * on the next bind.
         */
        private MediaPlayer mPlayer;
        /**
         * Comment currently bound to this row; every click handler acts on it.
         */
        public Comment comment;
        /**
         * ButterKnife.bind in the constructor fills these fields using the ids in the annotations.
         */
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.recyclerview_replies)
        public RecyclerView recyclerview_replies;
        @BindView(R.id.like_comment_txt)
        public TextView like_comment_txt;
        @BindView(R.id.dislike_comment_txt)
        public TextView dislike_comment_txt;
        @BindView(R.id.like_count_txt)
        public TextView like_count_txt;
        @BindView(R.id.dislike_count_txt)
        public TextView dislike_count_txt;

        @BindView(R.id.statistic_comment_like_lyt)
        public LinearLayout statistic_comment_like_lyt;
        @BindView(R.id.statistic_comment_dislike_lyt)
        public LinearLayout statistic_comment_dislike_lyt;
        @BindView(R.id.comment_user_img)
        public ImageView user_img;
        @BindView(R.id.comment_user_name)
        public TextView user_name;
        @BindView(R.id.comment_date_added)
        public TextView date_added;
        @BindView(R.id.comment_content)
        public TextView comment_content;

        @BindView(R.id.more)
        public View more;

        @BindView(R.id.voice_comment)
        public View voiceCommentLayout;
        @BindView(R.id.btnPlay)
        public ImageButton playBtn;
        @BindView(R.id.txtSongTime)
        public TextView songTime;
        @BindView(R.id.sBar)
        public SeekBar songPrgs;
        @BindView(R.id.progressPlayer)
        public ProgressBar progressSong;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;

        /**
         * Asks the host to show a reply target built from the comment author's name and id, the
         * current user's id and the comment id.
         */
        @OnClick(R.id.reply)
        public void reply() {
            communicator.showReplyToUser(new ReplyToUserModel(comment.getUserName(),
                    currentUser.getId(), comment.getUserId(), comment.getId()));
        }

        /**
         * Toggles the current user's dislike. Turning it on also clears an active like, so at most
         * one of the two stays set. Counts are stored as strings, parsed, changed by one and
         * stored back. For example, turning the dislike on at dislike "3" while a like is active
         * at "5" gives dislike "4" and like "4".
         */
        @OnClick(R.id.dislike_comment_txt)
        public void dislike() {
            try {
                // A null dislike flag throws NullPointerException on unboxing here. The catch
                // below then treats the comment as not disliked and turns the dislike on.
                if (comment.getDisLikeComment()) {
                    comment.setDisLikeComment(false);
                    comment.getStatistics().setDisLike(String.valueOf(Integer.parseInt(comment.getStatistics().getDisLike()) - 1));
                } else {
                    comment.setDisLikeComment(true);
                    comment.getStatistics().setDisLike(String.valueOf(Integer.parseInt(comment.getStatistics().getDisLike())+1));
                    if (Boolean.TRUE.equals(comment.getLikeComment())) {
                        comment.setLikeComment(false);
                        comment.getStatistics().setLike(String.valueOf(Integer.parseInt(comment.getStatistics().getLike()) - 1));
                    }
                }
            } catch (NullPointerException e) {
                comment.setDisLikeComment(true);
                comment.getStatistics().setDisLike(String.valueOf(Integer.parseInt(comment.getStatistics().getDisLike()) + 1));
                if (Boolean.TRUE.equals(comment.getLikeComment())) {
                    comment.setLikeComment(false);
                    comment.getStatistics().setLike(String.valueOf(Integer.parseInt(comment.getStatistics().getLike()) - 1));
                }
            }
            // "disLike" is reported whether the toggle turned the dislike on or off. The row is
            // then repainted from the updated comment.
            communicator.likeCommentAndReply(comment.getId(), currentUser.getId(), comment.getUserId(), "disLike");
            handleLikeDisLike();
        }

        /**
         * Mirror of dislike(). Turning the like on clears an active dislike, lowering its count by
         * one, and a null like flag ends up in the catch, which treats it as not liked.
         */
        @OnClick(R.id.like_comment_txt)
        public void like() {
            try {
                if (comment.getLikeComment()) {
                    comment.setLikeComment(false);
                    comment.getStatistics().setLike(String.valueOf(Integer.parseInt(comment.getStatistics().getLike()) - 1));
                } else {
                    comment.setLikeComment(true);
                    comment.getStatistics().setLike(String.valueOf(Integer.parseInt(comment.getStatistics().getLike()) + 1));
                    if (Boolean.TRUE.equals(comment.getDisLikeComment())) {
                        comment.getStatistics().setDisLike(String.valueOf(Integer.parseInt(comment.getStatistics().getDisLike()) - 1));
                        comment.setDisLikeComment(false);
                    }
                }
            } catch (NullPointerException e) {
                comment.setLikeComment(true);
                comment.getStatistics().setLike(String.valueOf(Integer.parseInt(comment.getStatistics().getLike()) + 1));
                if (Boolean.TRUE.equals(comment.getDisLikeComment())) {
                    comment.getStatistics().setDisLike(String.valueOf(Integer.parseInt(comment.getStatistics().getDisLike()) - 1));
                    comment.setDisLikeComment(false);
                }
            }
            // "like" is sent for both directions of the toggle, followed by a repaint.
            communicator.likeCommentAndReply(comment.getId(), currentUser.getId(), comment.getUserId(), "like");
            handleLikeDisLike();
        }

        /**
         * Swaps the save button for the progress bar, sends the edited text with an empty isReply
         * value, then writes the same text into the list and rebinds the row. The rebind runs
         * setData, which hides the edit layout and restores the button, so the progress bar shows
         * only until that redraw.
         */
        @OnClick(R.id.edite_btn)
        public void edite_btn() {
            edite_btn.setVisibility(View.GONE);
            edite_progress_bar.setVisibility(View.VISIBLE);
            communicator.editComment(getPosition(), comment.getId(), edite_edt.getText().toString(), postId, "");
            comments.get(getPosition()).setDescription(edite_edt.getText().toString());
            notifyItemChanged(getPosition());
        }

        /**
         * Colours the like and dislike labels from the two flags. If both flags are true, the
         * dislike check runs last and leaves only dislike highlighted.
         */
        public void handleLikeDisLike() {
            if (comment.getLikeComment() != null && comment.getLikeComment()) {
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            } else {
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }
            if (comment.getDisLikeComment() != null && comment.getDisLikeComment()) {
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                like_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            } else {
                dislike_comment_txt.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }

            // Counts are compared as text, so only the exact string "0" or a null hides a count
            // block.
            if (comment.getStatistics().getLike() != null && !comment.getStatistics().getLike().equals("0")) {
                statistic_comment_like_lyt.setVisibility(View.VISIBLE);
                like_count_txt.setText(comment.getStatistics().getLike());
            } else {
                statistic_comment_like_lyt.setVisibility(View.GONE);
            }
            if (comment.getStatistics().getDisLike() != null && !comment.getStatistics().getDisLike().equals("0")) {
                statistic_comment_dislike_lyt.setVisibility(View.VISIBLE);
                dislike_count_txt.setText(comment.getStatistics().getDisLike());
            } else {
                statistic_comment_dislike_lyt.setVisibility(View.GONE);
            }
        }

        /**
         * Builds a new reply adapter for this comment on every bind. It gets the same screen
         * listener this adapter was built with, plus the parent comment's id. A one-column
         * GridLayoutManager lays the replies out as a vertical list.
         */
        public void handleRecyclerView(List<Replay> replays) {
            recyclerview_replies.setHasFixedSize(true);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            RecyclerView_Reply_Adapter recyclerView_reply_adapter = null;
            // If current matched no case, the adapter would stay null and the list would show
            // nothing. Every constructor sets one of the values listed here.
            switch (current) {
                case "shop":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, shopCommunicator
                            , comment.getId(),
                            postId);
                    break;
                case "video":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, view
                            , comment.getId(),
                            postId);
                    break;
                case "profile":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, pCommunicator
                            , comment.getId(),
                            postId);
                    break;
                case "home":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, hCommunicator
                            , comment.getId(),
                            postId);
                    break;
                case "service":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, ServicesViewFragment
                            , comment.getId(),
                            postId);
                    break;
                case "settings":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, settings_view
                            , comment.getId(),
                            postId);
                    break;
                case "messages":
                    recyclerView_reply_adapter = new RecyclerView_Reply_Adapter(context,
                            postDetailsCommunicator,
                            communicator,
                            replays,
                            currentUser, isOwner, messages_fagment
                            , comment.getId(),
                            postId);
                    break;
            }
            recyclerview_replies.setLayoutManager(manager);
            recyclerview_replies.setAdapter(recyclerView_reply_adapter);
        }

        /**
         * Passes the comment id with "like" and "comment" to reportMemberLis on the screen
         * listener chosen by current.
         */
        @OnClick(R.id.statistic_comment_like_lyt)
        public void statistic_comment_like_lyt() {
            switch (current) {
                case "shop":
                    shopCommunicator.reportMemberLis(comment.getId(), "like", "comment");
                    break;
                case "video":
                    view.reportMemberLis(comment.getId(), "like", "comment");
                    break;
                case "profile":
                    // Only the profile case catches exceptions from this call and logs them.
                    try {
                        pCommunicator.reportMemberLis(comment.getId(), "like", "comment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "home":
                    hCommunicator.reportMemberLis(comment.getId(), "like", "comment");
                    break;
                case "service":
                    ServicesViewFragment.reportMemberLis(comment.getId(), "like", "comment");
                    break;
                case "messages":
                    messages_fagment.reportMemberLis(comment.getId(), "like", "comment");
                    break;
                case "settings":
                    settings_view.reportMemberLis(comment.getId(), "like", "comment");
                    break;
            }

        }

        /**
         * Same routing as statistic_comment_like_lyt, with "disLike" in place of "like".
         */
        @OnClick(R.id.statistic_comment_dislike_lyt)
        public void statistic_comment_dislike_lyt() {
            switch (current) {
                case "shop":
                    shopCommunicator.reportMemberLis(comment.getId(), "disLike", "comment");
                    break;
                case "video":
                    view.reportMemberLis(comment.getId(), "disLike", "comment");
                    break;
                case "profile":
                    try {
                        pCommunicator.reportMemberLis(comment.getId(),
                                "disLike", "comment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "home":
                    hCommunicator.reportMemberLis(comment.getId(), "disLike", "comment");
                    break;
                case "service":
                    ServicesViewFragment.reportMemberLis(comment.getId(), "disLike", "comment");
                    break;
                case "messages":
                    messages_fagment.reportMemberLis(comment.getId(), "disLike", "comment");
                    break;
                case "settings":
                    settings_view.reportMemberLis(comment.getId(),
                            "disLike", "comment");
                    break;
            }

        }

        /**
         * Chooses the popup menu. The comment's author gets delete only for voice comments and
         * edit plus delete otherwise. Anyone else gets delete when isOwner is true and report when
         * it is false. Item clicks go to a CommentPopupMenuListener that holds this holder.
         */
        @OnClick(R.id.more)
        public void more() {
            PopupMenu popupMenu = new PopupMenu(context, more);
            MenuInflater inflater = popupMenu.getMenuInflater();
            if (isOwner) {
                if (comment.getUserId().equals(currentUser.getId())) {
                    // Voice comments get no edit item, only delete.
                    if (comment.getType() != null && comment.getType().equals("voice")) {
                        inflater.inflate(R.menu.delete, popupMenu.getMenu());
                    } else {
                        inflater.inflate(R.menu.edite_delete, popupMenu.getMenu());
                    }
                } else {
                    inflater.inflate(R.menu.delete, popupMenu.getMenu());
                }
            } else {
                if (comment.getUserId().equals(currentUser.getId())) {
                    if (comment.getType() != null && comment.getType().equals("voice")) {
                        inflater.inflate(R.menu.delete, popupMenu.getMenu());
                    } else {
                        inflater.inflate(R.menu.edite_delete, popupMenu.getMenu());
                    }
                } else {
                    inflater.inflate(R.menu.report, popupMenu.getMenu());
                }
            }
            popupMenu.setOnMenuItemClickListener(new CommentPopupMenuListener(this));
            popupMenu.show();
        }

        /**
         * Playback state for the bound voice comment. isPrepared becomes true in the prepared
         * callback. isPlaying follows play and pause taps and completion. oTime records whether
         * the seek bar maximum has been set. sTime and eTime hold the position and the duration in
         * milliseconds.
         */
        private boolean isPlaying = false;
        private boolean isPrepared = false;
        private int oTime = 0, sTime = 0, eTime = 0;
        /**
         * Created on the thread that builds the holder and used for the 100 ms progress loop.
         * setData clears its pending callbacks.
         */
        private Handler handler = new Handler();

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before playBtn is used below.
            ButterKnife.bind(this, itemView);

            // Play and pause use the MediaPlayer created in setData. A tap before it has been
            // prepared is ignored.
            playBtn.setOnClickListener(v -> {
                if (!isPrepared) {
                    return;
                }
                if (isPlaying) {
                    mPlayer.pause();
                    isPlaying = false;
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                    isPlaying = true;
                    mPlayer.start();
                    // Starting the bar from the current position lets a resumed clip continue from
                    // where it was paused.
                    sTime = mPlayer.getCurrentPosition();
                    // The seek bar's maximum is set once per bound row, on the first play, from
                    // the duration read when the player was prepared. setData resets oTime.
                    if (oTime == 0) {
                        songPrgs.setMax(eTime);
                        oTime = 1;
                    }
                    songPrgs.setProgress(sTime);
                    // Polls the position every 100 ms to update the label and the bar. The loop
                    // reposts itself only while playback is on.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sTime = mPlayer.getCurrentPosition();
                            // Formats the position as minutes:seconds. For example, 75000 ms gives
                            // 1 minute and 75 − 60 = 15 seconds, shown as "1:15". Seconds are not
                            // zero-padded, so 65000 ms shows "1:5".
                            songTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(sTime),
                                    TimeUnit.MILLISECONDS.toSeconds(sTime) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTime))
                            ));
                            songPrgs.setProgress(sTime);
                            if (isPlaying) {
                                handler.postDelayed(this, 100);
                            }
                        }
                    }, 100);
                }
            });
        }

        /**
         * Resets the row for a new comment before filling it: pending progress updates are
         * cancelled, the play state is cleared and any previous player is released. A recycled row
         * therefore never keeps playing or updating the old clip.
         */
        public void setData(Comment comment) {
            this.comment = comment;
            handler.removeCallbacksAndMessages(null);
            isPlaying = false;
            isPrepared = false;
            oTime = 0;
            playBtn.setImageResource(android.R.drawable.ic_media_play);
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            // An attached image is loaded from the comments upload path, with a loader placeholder
            // and an error image. Rows without one hide the photo view, which a recycled row may
            // have shown.
            if (comment.getImage() != null && !comment.getImage().equals("")) {
                Glide.with(context)
                        .load("https://media.example/api/uploads/comments/".concat(comment.getImage()))
                        .placeholder(R.drawable.loader).error(R.drawable.thumb_not_available)
                        .into(photoComment);
                photoComment.setVisibility(View.VISIBLE);
                photoComment.setOnClickListener(new CommentImageClickListener(this, comment));
            } else {
                photoComment.setVisibility(View.GONE);
            }

            // A description of a single space means an image-only comment, so the text view is
            // hidden; a recycled row shows it again for any other comment.
            if (comment.getDescription().equals(" ")) {
                comment_content.setVisibility(View.GONE);
            } else {
                comment_content.setVisibility(View.VISIBLE);
            }
            // Clears text left in the edit box by the previously bound comment.
            edite_edt.setText("");
            // For voice comments the description holds the audio file name, which is appended to
            // the upload path. Text display is hidden and the player prepares asynchronously, so
            // play taps do nothing until the prepared callback sets isPrepared.
            if (comment.getType() != null && comment.getType().equals("voice")) {
                String wavUrl = "https://media.example/api/uploads/comments/" + comment.getDescription();
                mPlayer = new MediaPlayer();
                comment_content.setVisibility(View.GONE);
                voiceCommentLayout.setVisibility(View.VISIBLE);
                try {
                    mPlayer.setDataSource(wavUrl);
                    mPlayer.prepareAsync();
                    // When preparation finishes, the loading spinner gives way to the total
                    // duration label, in the same minutes:seconds format.
                    mPlayer.setOnPreparedListener(mediaPlayer -> {
                        isPrepared = true;
                        songTime.setVisibility(View.VISIBLE);
                        progressSong.setVisibility(View.GONE);
                        eTime = mPlayer.getDuration();
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))
                        ));
                    });
                    // On completion the player is rewound and the label shows the full duration
                    // again. The progress loop stops by itself because isPlaying is now false.
                    mPlayer.setOnCompletionListener(mediaPlayer -> {
                        isPlaying = false;
                        playBtn.setImageResource(android.R.drawable.ic_media_play);
                        mPlayer.seekTo(0);
                        eTime = mPlayer.getDuration();
                        songTime.setText(String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes(eTime),
                                TimeUnit.MILLISECONDS.toSeconds(eTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime))
                        ));
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                voiceCommentLayout.setVisibility(View.GONE);
            }

            // Every bind resets the edit controls: the edit layout is hidden, the save button is
            // shown and the spinner is hidden.
            edite_lyt.setVisibility(View.GONE);
            edite_btn.setVisibility(View.VISIBLE);
            edite_progress_bar.setVisibility(View.GONE);
            // Comments with a null or empty avatar name show the bundled placeholder image.
            if (comment.getAvatar() == null || TextUtils.isEmpty(comment.getAvatar())) {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            } else {
                Picasso.get().load("https://media.example/api/uploads/avatars/thumbs/".concat(comment.getAvatar())).into(user_img);
            }
            user_name.setText(comment.getUserName());
            user_name.setOnClickListener(new CommentProfileClickListener(this, comment));
            user_img.setOnClickListener(new CommentUserClickListener(this, comment));
            // The relative time uses the app language from Utilities.getLang. The date must match
            // yyyy-MM-dd kk:mm:ss, where kk is the hour from 1 to 24. On a parse failure the error
            // is logged and date_added is not updated.
            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
            try {
                date_added.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                        .parse(comment.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The description is rendered as HTML, so any markup in it is interpreted rather than
            // shown as text.
            comment_content.setText(Html.fromHtml(comment.getDescription()));

            // Refreshes the like and dislike colours and counts from the new comment.
            handleLikeDisLike();
            // The replies list is attached only when replies exist; a recycled row with no replies
            // drops its previous one.
            if (comment.getReplays() != null && comment.getReplays().size() > 0) {
                handleRecyclerView(comment.getReplays());
            } else {
                recyclerview_replies.setAdapter(null);
            }
        }
    }
}
