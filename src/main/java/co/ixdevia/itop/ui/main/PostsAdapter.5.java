package co.ixdevia.itop.ui.main;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import app.posts.listeners.PromotionDialogClickListener;
import app.posts.listeners.DismissDialogClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.promotion.PromotionSetupActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import okhttp3.MultipartBody;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the post feed; it holds two row holders, one per layout, and they share the
 * adapter's context, user data and callbacks through static accessors.
 */
public class PostsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder1 extends RecyclerView.ViewHolder
            implements ActivityCompat.OnRequestPermissionsResultCallback {
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.progressPlayerPost)
        public ProgressBar progressPlayerPost;

        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;

        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;

        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;

        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;

        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;

        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;

        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
        @BindView(R.id.post_time)
        public TextView post_time;
        @BindView(R.id.privacy)
        public ImageView privacy;
        @BindView(R.id.heart_icon)
        public ImageView heart_icon;
        @BindView(R.id.more)
        public View more;

        @BindView(R.id.audio_lyt)
        public View audio_lyt;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.cancel_voice_btn)
        public TextView cancelVoice;

        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;

        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        private ImageButton playbtn, playReplybtn;
        private String recordPath;
        private MediaRecorder mediaRecorder;
        private MediaPlayer mPlayer, postPlayer, replyPlayer;
        private String postType;

        /**
         * View type number for this layout. The adapter's view-type switch must use the same value
         * for the right holder to be created.
         */
        public static final int VIEW_TYPE = 1;

        private Datum data;

        @BindView(R.id.owner_img)
        public ImageView owner_img;

        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;

        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.comment_card)
        public LinearLayout comment_view_group;
        @BindView(R.id.promotionads)
        public TextView promotionads;
        @BindView(R.id.promotion)
        public ImageView promotion;
        @BindView(R.id.address_location)
        public TextView address_location;
        @BindView(R.id.owned_lyt)
        public RelativeLayout owned_lyt;
        @BindView(R.id.communicate_lyt)
        public RelativeLayout communicate_lyt;
        @BindView(R.id.payment_method)
        public TextView payment_method;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.chat)
        public ImageView chat;
        @BindView(R.id.like)
        public LinearLayout like_lyt;
        @BindView(R.id.like_txt)
        public TextView like_txt;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;

        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;

        @BindView(R.id.content_text)
        public TextView content_text;
    }

    /**
     * Row holder for the text, link and shared-post layout. It also carries the inline comment box
     * with voice recording and a photo comment.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder
            implements ActivityCompat.OnRequestPermissionsResultCallback {

        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;
        @BindView(R.id.edite_edt)
        public EditText edite_edt;
        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;
        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;
        @BindView(R.id.trusted)
        public ImageView trusted;
        @BindView(R.id.promotion)
        public ImageView promotion;
        //voice
        private MediaRecorder mediaRecorder;
        private MediaPlayer mPlayer, postPlayer, replyPlayer;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;
        @BindView(R.id.top_st_txt)
        public TextView top_st_txt;
        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;
        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;
        @BindView(R.id.post_time)
        public TextView post_time;
        @BindView(R.id.showmore)
        public TextView showmore;
        @BindView(R.id.top)
        public LinearLayout top;

        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.richLinkView)
        public RichLinkViewTelegram richLinkView;
        @BindView(R.id.content_text)
        public TextView content_text;
        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;
        @BindView(R.id.user_name)
        public TextView user_name;
        @BindView(R.id.user_img)
        public ImageView user_img;
        @BindView(R.id.call)
        public ImageView call;
        @BindView(R.id.privacy)
        public ImageView privacy;
        @BindView(R.id.owner_img)
        public ImageView owner_img;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        @BindView(R.id.photo_comment)
        public ImageView photoComment;

        private ImageButton playbtn, playReplybtn;

        public Datum post;

        private boolean isRecording = false;
        private boolean isPlaying = false;
        private boolean isPlayingReply = false;
        private boolean isPlayingPost = false;

        private String postType;

        /**
         * Binds one post into a reused row. Every branch sets visibility both ways, so a recycled
         * row never keeps state from the previous post. Any new branch added here needs an else as
         * well.
         */
        public void setData(Datum post) {

            this.post = post;

            // A pending photo comment means there is something ready to send. The send button then
            // replaces the image and voice buttons, and the else branch restores them.
            if (post.getPhotoComment() != null) {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load(post.getPhotoComment())
                        .placeholder(R.drawable.thumb_not_available)
                        .into(photoComment);
                photoCommentLayout.setVisibility(View.VISIBLE);
                this.imageBtn.setVisibility(View.GONE);
                this.send_btn.setVisibility(View.VISIBLE);
                this.voice.setVisibility(View.GONE);
            } else {
                photoCommentLayout.setVisibility(View.GONE);
                this.imageBtn.setVisibility(View.VISIBLE);
                this.send_btn.setVisibility(View.GONE);
                this.voice.setVisibility(View.VISIBLE);
            }
            // Edit mode always starts closed and empty on rebind, even if the row was left editing
            // a different post.
            this.edite_edt.setText("");
            this.edite_lyt.setVisibility(View.GONE);

            this.edite_btn.setVisibility(View.VISIBLE);
            this.edite_progress_bar.setVisibility(View.GONE);


            // The avatar value is a file name, not a URL. It is appended to the thumbnails path,
            // and an empty name falls back to the placeholder instead of loading the bare folder
            // path.
            if (post.getAvatar() != null && !TextUtils.isEmpty(post.getAvatar())) {
                Picasso.get()
                        .load("https://media-host.example/api/uploads/avatars/thumbs/" + post.getAvatar())
                        .placeholder(R.drawable.noavatar)
                        .into(user_img);
            } else {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            }

            //owner_img
            if (PostsAdapter.getUserData(PostsAdapter.this).getAvatar() != null
                    && !TextUtils.isEmpty(PostsAdapter.getUserData(PostsAdapter.this).getAvatar())) {
                // The current user's avatar skips both the disk and memory caches. After the user
                // changes their picture under the same file name, the new image shows instead of
                // the stale cached one.
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load("https://media-host.example/api/uploads/avatars/thumbs/"
                                + PostsAdapter.getUserData(PostsAdapter.this).getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(owner_img);
            } else {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this))
                        .load(R.drawable.noavatar)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(owner_img);
            }

            handleLike_Dislike_Share_UI();
            handleSharedPost();
            checkPromotion();
            checkServicePost();
            checkMinePostAndOpenedComunication();
            addingComments();


            // The trusted flag arrives as a string, and only the exact value "true" shows the
            // badge. The catch covers a null flag, which also hides it.
            try {
                if (post.isTrusted().equals("true")) {
                    this.trusted.setVisibility(View.VISIBLE);
                } else {
                    this.trusted.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.trusted.setVisibility(View.GONE);
            }

            user_name.setText(post.getUserName());


            // Relative times ("5 minutes ago") are worded in the app's chosen language, not the
            // device locale.
            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(PostsAdapter.getContext(PostsAdapter.this))));
            try {
                // The pattern uses kk, so hours run 1 to 24. If the date does not parse, post_time
                // keeps whatever text the recycled row already had.
                post_time.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
                        .parse(post.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Only non-public posts change the icon. Public posts leave the icon as it is in the
            // row.
            if (!post.getPrivacy().equals("public")) {
                privacy.setImageResource(R.drawable.home_type_ic);
            }


            // Empty or null descriptions hide both the text view and the link preview.
            if (post.getDescription() != null && !post.getDescription().equals("") && !TextUtils.isEmpty(post.getDescription())) {
                if (isLink(post.getDescription())) {
                    content_text.setVisibility(View.GONE);
                    richLinkView.setVisibility(View.VISIBLE);
                    try {
                        // A description that passes isLink but contains a space is treated as text
                        // with a link in it, and is shown as plain text instead of a single
                        // preview card.
                        if (post.getDescription().contains(" ")) {
                            content_text.setText(post.getDescription());
                            content_text.setVisibility(View.VISIBLE);
                            richLinkView.setVisibility(View.GONE);
                        } else {
                            // Preview results are only logged. On a load error the preview view
                            // stays visible and the text view stays hidden.
                            richLinkView.setLink(post.getDescription(), new ViewListener() {
                                @Override
                                public void onSuccess(boolean status) {
                                    Log.d("MAS", "onSuccess: " + status);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.d("MAS", "onError: " + e.getMessage());
                                }
                            });
                        }
                    } catch (Exception e) {
                        content_text.setText(post.getDescription());
                        content_text.setVisibility(View.VISIBLE);
                        richLinkView.setVisibility(View.GONE);
                    }
                } else {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                }
            } else {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }
            // This runs after the branches above and always replaces the text with the
            // HTML-rendered description. The plain setText calls above only matter for which view
            // is visible.
            if (post.getDescription() != null) {
                content_text.setText(Html.fromHtml(post.getDescription()));
            }

            //number of likes Text
            like_st_txt.setText(post.getStatistics().getLike());
            //number of tops
            top_st_txt.setText(post.getStatistics().getTopPost());
            // The statistics values are already strings. They are set as text, not used as
            // resource ids.
            comment_st_txt.setText(post.getStatistics().getCommentCount());

            checkSharedServicePost(post.getSharingPost());


            handleImageTempletes();


            handle_images_clicked();
        }

        /**
         * Recording needs both storage and microphone permission. If either is missing, only the
         * request is made, with code 1000, and this method does not record. The user has to tap
         * again once permission is granted.
         */
        @OnClick(R.id.voice_btn)
        public void startRecord() {
            if (ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                recordFunc();
            } else {
                ActivityCompat.requestPermissions((Activity) PostsAdapter.getContext(PostsAdapter.this), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO},
                        1000);
            }

        }

        /**
         * The chronometer base is set to now before stopping, so the timer shows zero the next
         * time the layout appears. The recorder is stopped and released here, so a new recording
         * needs a new MediaRecorder.
         */
        @OnClick(R.id.cancel_voice_btn)
        public void stopRecord() {
            voiceLayout.setVisibility(View.INVISIBLE);
            comment_edt.setVisibility(View.VISIBLE);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
            mediaRecorder.stop();
            mediaRecorder.release();
            voice.setVisibility(View.VISIBLE);
            send_btn.setVisibility(View.INVISIBLE);
            isRecording = false;
        }

        /**
         * Pauses every player of this row that exists and resets its button to the play icon.
         * Pausing rather than releasing keeps the position for resuming. Any player error is
         * caught, so callers can use this before leaving the screen.
         */
        public void stopVoicePost() {
            try {
                if (postPlayer != null) {
                    postPlayer.pause();
                    btnPlayPost.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingPost = false;
                }
                if (mPlayer != null) {
                    mPlayer.pause();
                    playbtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlaying = false;
                }

                if (replyPlayer != null) {
                    replyPlayer.pause();
                    playReplybtn.setImageResource(android.R.drawable.ic_media_play);
                    isPlayingReply = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The "top" action is sent to the server through the communication callback. The local
         * count is raised only the first time, e.g. "4" becomes "5", and the button is disabled so
         * a second tap before the rebind cannot add again. parseInt needs the count to be a
         * numeric string.
         */
        @OnClick({R.id.top})
        public void top() {
            PostsAdapter.getCommunication(PostsAdapter.this)
                    .LikeDislike((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition()), "top");
            if (!post.getTopPost()) {
                post.setTopPost(true);
                top.setEnabled(false);
                post.getStatistics().setTopPost(Integer.parseInt(post.getStatistics().getTopPost()) + 1 + "");
            }
            // Rebinding the row shows the new count and the disabled state.
            notifyItemChanged(getLayoutPosition());

        }

        @OnClick(R.id.top_list)
        public void topList() {
            // Audio is paused before the list screen opens, so playback does not continue behind
            // it.
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(post.getId(), "top", "post");
        }

        /**
         * Promotion status values: none or "2" means the post can be promoted again, "0" means
         * waiting, "1" means running. Any other status shows the dialog with a title and Details
         * button but no message.
         */
        @OnClick(R.id.promotion)
        public void setPromotion() {

            AlertDialog.Builder builder = new AlertDialog.Builder(PostsAdapter.getContext(PostsAdapter.this));
            builder.setTitle(R.string.promotion);
            if (post.getLastPromotionDataForPost() != null && !post.getLastPromotionDataForPost().getStatus().equals("2")) {
                if (post.getLastPromotionDataForPost().getStatus().equals("0")) {
                    builder.setMessage(R.string.waiting_promotion);
                } else if (post.getLastPromotionDataForPost().getStatus().equals("1")) {
                    builder.setMessage(R.string.in_promotion);
                }
                builder.setIcon(R.drawable.promotion);
                builder.setNeutralButton(R.string.details, new PromotionDialogClickListener(this));

                builder.show();
            } else {
                builder.setMessage(R.string.you_can_promote);
                builder.setIcon(R.drawable.promotion);
                builder.setNegativeButton(R.string.cancel, DismissDialogClick.instance);
                // Playback is paused before leaving for promotion setup. The setup screen gets the
                // post id and this holder's post type.
                builder.setPositiveButton(PostsAdapter.getContext(PostsAdapter.this).getString(R.string.sure), (dialog, which) -> {
                    stopVoicePost();
                    PostsAdapter.getContext(PostsAdapter.this).startActivity(
                            new Intent(PostsAdapter.getContext(PostsAdapter.this), PromotionSetupActivity.class)
                                    .putExtra("post_id", post.getId())
                                    .putExtra("post_type", postType)
                    );
                });

                builder.show();
            }


        }

        @OnClick(R.id.post_share)
        public void showSharedPostDetails() {
            PostsAdapter.getCommunication(PostsAdapter.this).showSharedPostDetails(post);
        }

        @OnClick(R.id.content_text)
        public void showSharedPostDetailsFromSharedPostDetails() {
            PostsAdapter.getCommunication(PostsAdapter.this).showSharedPostDetails(post);
        }

        @OnClick(R.id.showmore)
        public void showmore() {
            PostsAdapter.getCommunication(PostsAdapter.this).showPostDetails(post);
        }


        /**
         * Uploads the recorded file first, then adds a comment whose content is the server's new
         * file name, with the comment type "voice".
         */
        public void uploadVoiceComment(MultipartBody.Part file) {
            // Without a connection nothing is sent and only a toast is shown.
            if (Utilities.checkNetworkConnection(PostsAdapter.getContext(PostsAdapter.this))) {
                RetrofitClientInstance.getRetrofitInstance()
                        .create(GetDataService.class)
                        .uploadVoiceComment(Utilities.getAllHeaders(""), file)
                        .enqueue(new Callback<AddImageModel>() {
                            @Override
                            public void onFailure(Call<AddImageModel> call, Throwable t) {
                                Log.e("MAS", "onFailure: " + t.getMessage());

                            }

                            @Override
                            public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                                // Only HTTP 200 adds the comment. Other status codes and network
                                // failures are only logged, so the recording is not posted and the
                                // user gets no message.
                                if (response.code() == 200) {
                                    String link = response.body().getNewname();
                                    PostsAdapter.getCommunication(PostsAdapter.this)
                                            .addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(),
                                                    post.getUserId(), link, post.getId(), "voice");
                                }
                            }
                        });
            } else {
                Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Opens the shared post's media at the given index. A shared post with exactly one item
         * that is a video counts as a view when opened.
         */
        public void handle_images_clicked(int position) {

            if (((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().size() == 1
                    && ((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().get(0).getType().equals("video")) {
                try {
                    // The view count is read back from the label and incremented, e.g. "12"
                    // becomes "13", in both the label and the model, so a rebind keeps the new
                    // value. A non-numeric label leaves both unchanged.
                    int views = Integer.parseInt(viewsText.getText().toString()) + 1;
                    viewsText.setText(String.valueOf(views));
                    ((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages().get(0).setViews(String.valueOf(views));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The viewer opens whether or not the counter was updated.
            PostsAdapter.getCommunication(PostsAdapter.this)
                    .zoom_image(((Datum) PostsAdapter.getPosts(PostsAdapter.this).get(getPosition())).getSharingPost().getImages(), position);
        }

    }
}
