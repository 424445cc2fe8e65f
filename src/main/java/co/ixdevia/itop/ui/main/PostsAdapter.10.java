package co.ixdevia.itop.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.Utilities;

import app.common.helpers.JsonHelper;
import java.util.List;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Communication {
        public void goToProfile(String id);

        public void deletePost(Datum datum, int pos);

        public void editePost(int pos, Datum datum, boolean editImages);

        public void sharePost(Datum datum);

        public void LikeDislike(Datum datum, String operationType);

        public void showPostDetails(Datum post);

        public void showSharedPostDetails(Datum sharedPost);

        public void addComment(String user_id, String post_owner_id, String comment_text, String post_id, String type);

        public void addPhotoComment(String post_id, int position);

        public void deleteComment(String comment_id, int position);

        public void editComment(int position, String comment_id, String comment_text);

        public void deleteReply(String reply_id, int position);

        public void zoom_image(List<Image> images, int position);

        public void followUser(String userID);

        void navigateToPromotion(String promotionID);
    }
    /**
     * Showing main data in view holder
     */

    public class ViewHolder1 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {

        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.top)
        public LinearLayout top;
        @BindView(R.id.views_txt)
        public TextView viewsText;
        @BindView(R.id.call)
        public ImageView call;

        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;

        @BindView(R.id.cmTimer)
        public Chronometer chronometer;

        @BindView(R.id.btnPlayPost)
        public ImageButton btnPlayPost;

        private Datum data;
        private ImageButton playReplybtn, playbtn;
        private MediaRecorder mediaRecorder;
        private MediaPlayer mPlayer, postPlayer, replyPlayer;
        private boolean isRecording = false;
        private boolean isPlaying = false;
        private boolean isPlayingReply = false;
        private boolean isPlayingPost = false;


        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.voice_btn)
        public void startRecord() {
            // Recording starts only when storage write and audio record permissions are both
            // granted; otherwise both are requested together with request code 1000, and recording
            // does not start on this tap.
            if (ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(PostsAdapter.getContext(PostsAdapter.this), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //Do the stuff that requires permission...
                recordFunc();
            } else {
                //Request permission
                ActivityCompat.requestPermissions((Activity) PostsAdapter.getContext(PostsAdapter.this),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1000);
            }

        }

        @OnClick(R.id.rec)
        public void stopRecord() {
            voiceLayout.setVisibility(View.INVISIBLE);
            comment_edt.setVisibility(View.VISIBLE);
            // Resetting the base to now makes the timer read zero when the layout is shown again.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
            // mediaRecorder must have been started by recordFunc before this runs; stop() on a
            // recorder that never started, or one already released, throws.
            mediaRecorder.stop();
            mediaRecorder.release();
            voice.setVisibility(View.VISIBLE);
            send_btn.setVisibility(View.INVISIBLE);
            isRecording = false;
        }

        /**
         * Pauses all three players rather than releasing them, so each one can resume from where
         * it stopped. Each button and flag is reset only if its player exists.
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

        @OnClick(R.id.top)
        public void top() {
            // The like request is sent on every tap, but the count below only grows when the post
            // was not already marked top, so repeated taps never add more than one.
            PostsAdapter.getCommunication(PostsAdapter.this).LikeDislike((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition()), "top");
            // update the post details in the array
            if (!data.getTopPost()) {
                data.setTopPost(true);
                // Update the top count
                data.getStatistics().setTopPost("" + (Integer.parseInt(data.getStatistics().getTopPost()) + 1));
            }
            // Update the recycler view
            PostsAdapter.this.notifyItemChanged(getLayoutPosition());

        }

        @OnClick(R.id.list)
        public void topList() {
            // Any playing audio is paused before leaving for the member list so it does not keep
            // playing in the background.
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(data.getId(), "top", "post");
        }

        public void uploadVoiceComment(MultipartBody.Part part) {

            if (Utilities.checkNetworkConnection(PostsAdapter.getContext(PostsAdapter.this))) {

                GetDataService service =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<AddImageModel> call = service.uploadVoiceComment(Utilities.getAllHeaders(""), part);
                call.enqueue(new Callback<AddImageModel>() {
                    @Override
                    public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                        // Only HTTP 200 posts the comment; any other status is dropped without a
                        // message. The returned new name is sent as the comment text with type
                        // "voice".
                        if (response.code() == 200) {
                            String newName = response.body().getNewname();
                            PostsAdapter.getCommunication(PostsAdapter.this).addComment(
                                    PostsAdapter.getUserData(PostsAdapter.this).getId(),
                                    ViewHolder1.getData(ViewHolder1.this).getUserId(), newName,
                                    ViewHolder1.getData(ViewHolder1.this).getId(), "voice");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddImageModel> call, Throwable t) {
                        // A network failure is only logged; the user gets no notice.
                        JsonHelper.logError(t, JsonHelper.messageBuilder("onFailure: "), "MAS");
                    }
                });
            } else {
                // internet connection not available
                Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }

        public void handle_images_clicked(int position) {
            // increase the views by one for video

            if (((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().size() == 1
                    && ((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().get(0).getType().equals("video"))
                try {
                    // The count is read back from the displayed text, so if the text is not a
                    // plain integer the increment is skipped and only the stack trace is printed.
                    int v = Integer.parseInt(viewsText.getText().toString()) + 1;
                    viewsText.setText(String.valueOf(v));
                    ((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages().get(0).setViews(String.valueOf(v));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            // The zoom viewer always opens, whether or not the view count was updated.
            PostsAdapter.getCommunication(PostsAdapter.this).zoom_image(((Datum) PostsAdapter.getList(PostsAdapter.this).get(getPosition())).getImages(), position);

        }

    }
}
