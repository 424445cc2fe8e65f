package co.ixdevia.itop.ui.main;

import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.posts.listeners.ViewHolder2Image0ClickListener;
import app.posts.listeners.ViewHolder2Image3ClickListener;
import app.posts.listeners.CommentMenuClickListener;
import app.posts.listeners.ViewHolder2Image2ClickListener;
import app.posts.listeners.ViewHolder2Image1ClickListener;
import app.posts.listeners.ViewHolder2Image4ClickListener;
import app.posts.listeners.ViewHolder2Image3ClickListenerB;
import app.posts.listeners.ViewHolder2Image0ClickListenerD;
import app.posts.listeners.ViewHolder2Image1ClickListenerB;
import app.posts.listeners.ViewHolder2Image0ClickListenerB;
import app.posts.listeners.SharingPostProfileClickListener;
import app.posts.listeners.ViewHolder2Image1ClickListenerC;
import app.posts.listeners.ViewHolder2Image0ClickListenerC;
import app.posts.listeners.ViewHolder2Image1ClickListenerD;
import app.posts.listeners.ViewHolder2Image4ClickListenerB;
import app.posts.listeners.ViewHolder2ImageClick1;
import app.posts.listeners.SharingPostProfileClick;
import app.posts.listeners.ViewHolder2ImageClick2;
import app.posts.listeners.ViewHolder2ImageClick0;
import app.posts.listeners.ViewHolder2ImageClick2Alt;
import app.posts.listeners.ViewHolder2ImageClick2Repeat;
import app.posts.listeners.ViewHolder2ImageClick3;
import app.posts.listeners.ViewHolder2FirstImageClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.utilities.Utilities;
import com.squareup.picasso.Picasso;

import app.common.helpers.JsonHelper;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.ocpsoft.prettytime.PrettyTime;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Methode for ViewHolder with shared posts
     */

    public class ViewHolder2 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        public Datum post;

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

        @BindView(R.id.more)
        public View more;
        @BindView(R.id.like)
        public LinearLayout like_lyt;
        @BindView(R.id.heart_icon)
        public ImageView heart_icon;
        @BindView(R.id.top)
        public LinearLayout top;
        @BindView(R.id.top_txt)
        public TextView top_txt;
        @BindView(R.id.top_icon)
        public ImageView top_img;
        @BindView(R.id.like_txt)
        public TextView like_txt;
        @BindView(R.id.comment_edt)
        public EditText comment_edt;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.send_btn)
        public ImageButton send_btn;
        @BindView(R.id.image_btn)
        public ImageButton imageBtn;
        @BindView(R.id.voice_btn)
        public ImageButton voice;
        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;
        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;
        @BindView(R.id.cmTimer)
        public Chronometer chronometer;

        private String recordPath;
        private MediaRecorder mediaRecorder;
        private boolean isRecording = false;
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;
        @BindView(R.id.richLinkViewShared)
        public RichLinkViewTelegram richLinkViewShared;


        /**
         * Methode sets the like and top buttons' state
         */
        public void handleLike_Dislike_Share_UI() {
            // The two branches appear inverted on purpose: a liked post shows the outline heart on
            // the unfollow-style background, and an unliked post shows the filled heart on the
            // follow style.
            if (post.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.white));
                like_lyt.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                like_lyt.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));
            }
            // A post that is already topped disables the top button, so it can only be topped once
            // from this view. Re-enabling happens only when a rebind sees getTopPost() false.
            if (post.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.white));
                top.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));
            } else {
                top_img.setImageResource(R.drawable.primary_arrow);
                top.setEnabled(true);
                top_txt.setTextColor(getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                top.setBackground(getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));
            }
        }


        /**
         * Methode binding the shared post's author, time, privacy, text or link preview and trusted badge
         **/
        public void handleSharedPost() {
            SharingPost sharingPost = post.getSharingPost();
            // Every field below is skipped when there is no shared post. The click listeners at
            // the end are still attached and receive the null sharingPost.
            if (sharingPost != null) {
                if (sharingPost.getAvatar() != null && !TextUtils.isEmpty(sharingPost.getAvatar())) {
                    Picasso.get().load("https://social.example/api/uploads/avatars/thumbs/" + sharingPost.getAvatar()).placeholder(R.drawable.noavatar).into(shared_user_img);
                } else {
                    Picasso.get().load(R.drawable.noavatar).into(shared_user_img);
                }
                shared_user_name.setText(sharingPost.getUserName());
                // The relative time uses the app's chosen language, not the device locale.
                PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(getContext(PostsAdapter.this))));
                try {
                    // The date is parsed with kk, which means hour 1-24. A bad date is only logged
                    // and leaves the previous text in place, which can be stale on a recycled
                    // view. A null date is not caught by this handler.
                    shared_post_time.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(sharingPost.getDateAdded())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The icon is changed only for non-public posts and is never reset for public
                // ones. A recycled view can therefore keep the other icon. A null privacy throws
                // here.
                if (!sharingPost.getPrivacy().equals("public")) {
                    shared_privacy.setImageResource(R.drawable.home_type_ic);
                }
                if (sharingPost.getDescription() != null && !TextUtils.isEmpty(sharingPost.getDescription())) {
                    shared_content_text.setVisibility(View.VISIBLE);
                } else {
                    shared_content_text.setVisibility(View.GONE);
                }
                // This second check matches the visibility check above. A description counts as a
                // link only if isLink accepts it and it contains no space. Such a description
                // replaces the text view with a rich preview.
                if (sharingPost.getDescription() != null && !sharingPost.getDescription().isEmpty() && !sharingPost.getDescription().equals("")) {
                    if (isLink(sharingPost.getDescription()) && !sharingPost.getDescription().contains(" ")) {
                        shared_content_text.setVisibility(View.GONE);
                        richLinkViewShared.setVisibility(View.VISIBLE);
                        Log.e("LINKPREVIEW", "herehere: " + sharingPost.getDescription());
                        // The preview's callbacks only log the outcome. On error the text view
                        // stays hidden, so nothing is shown for the description.
                        richLinkViewShared.setLink(sharingPost.getDescription(), new ViewListener() {
                            @Override
                            public void onSuccess(boolean status) {
                                Log.d("MAS", "onSuccess: " + status);
                            }

                            @Override
                            public void onError(Exception e) {
                                Log.d("MAS", "on Error : " + e.getMessage());

                            }

                        });

                    } else {
                        richLinkViewShared.setVisibility(View.GONE);
                        shared_content_text.setVisibility(View.VISIBLE);
                        // Descriptions that are not links are rendered as HTML markup, not as
                        // plain text.
                        shared_content_text.setText(Html.fromHtml(sharingPost.getDescription()));
                    }
                }
                // The trusted flag arrives as the string "true". Any other value hides the badge,
                // and a null value throws.
                if (sharingPost.getTrusted().equals("true")) {
                    shared_trusted.setVisibility(View.VISIBLE);
                } else {
                    shared_trusted.setVisibility(View.GONE);
                }
            }
            shared_user_img.setOnClickListener(new SharingPostProfileClickListener(this, sharingPost));
            shared_user_name.setOnClickListener(new SharingPostProfileClick(this, sharingPost));
        }

        /**
         * Methode handling the image viewer as grid to view images of the post
         **/
        public void handle_images_clicked() {
            // Each template layout, 1 to 6 images, gets its own listener per image slot. The
            // listener's class selects the index opened in the viewer. Templates 5 and 6 both have
            // five slots.
            post_templete1_image1.setOnClickListener(new ViewHolder2FirstImageClick(this));

            post_templete2_image1.setOnClickListener(new ViewHolder2Image0ClickListenerC(this));
            post_templete2_image2.setOnClickListener(new ViewHolder2Image1ClickListener(this));

            post_templete3_image1.setOnClickListener(new ViewHolder2Image0ClickListener(this));
            post_templete3_image2.setOnClickListener(new ViewHolder2Image1ClickListenerD(this));
            post_templete3_image3.setOnClickListener(new ViewHolder2Image2ClickListener(this));

            post_templete4_image1.setOnClickListener(new ViewHolder2Image0ClickListenerD(this));
            post_templete4_image2.setOnClickListener(new ViewHolder2Image1ClickListenerC(this));
            post_templete4_image3.setOnClickListener(new ViewHolder2ImageClick2Alt(this));
            post_templete4_image4.setOnClickListener(new ViewHolder2Image3ClickListenerB(this));

            post_templete5_image1.setOnClickListener(new ViewHolder2ImageClick0(this));
            post_templete5_image2.setOnClickListener(new ViewHolder2ImageClick1(this));
            post_templete5_image3.setOnClickListener(new ViewHolder2ImageClick2(this));
            post_templete5_image4.setOnClickListener(new ViewHolder2ImageClick3(this));
            post_templete5_image5.setOnClickListener(new ViewHolder2Image4ClickListener(this));

            post_templete6_image1.setOnClickListener(new ViewHolder2Image0ClickListenerB(this));
            post_templete6_image2.setOnClickListener(new ViewHolder2Image1ClickListenerB(this));
            post_templete6_image3.setOnClickListener(new ViewHolder2ImageClick2Repeat(this));
            post_templete6_image4.setOnClickListener(new ViewHolder2Image3ClickListener(this));
            post_templete6_image5.setOnClickListener(new ViewHolder2Image4ClickListenerB(this));
        }

        @OnClick(R.id.like)
        public void like() {
            // The server call goes out before the local toggle. The flag and counter are then
            // flipped optimistically without waiting for a response. Example: like "5" with
            // getLikePost() true becomes "4" and false.
            getCommunication(PostsAdapter.this).LikeDislike(post, "like");
            if (post.getLikePost()) {
                post.setLikePost(false);
                // The like count is stored as a String, so it is parsed, adjusted and rebuilt by
                // appending "". A non-numeric count throws NumberFormatException here.
                post.getStatistics().setLike(Integer.parseInt(post.getStatistics().getLike()) - 1 + "");
            } else {
                post.setLikePost(true);
                post.getStatistics().setLike(Integer.parseInt(post.getStatistics().getLike()) + 1 + "");
            }
            // Rebinding the row redraws the heart and counter from the updated post, through
            // handleLike_Dislike_Share_UI.
            notifyItemChanged(getLayoutPosition());
        }


        @OnClick(R.id.likest)
        public void likest() {
            // Any voice post playing is stopped before the likers list opens.
            stopVoicePost();
            getCommunicator(PostsAdapter.this).reportMemberList(post.getId(), "like", "post");
        }

        @OnClick(R.id.more)
        public void more() {
            final PopupMenu menu = new PopupMenu(getContext(PostsAdapter.this), more);
            final MenuInflater menuInflater = menu.getMenuInflater();
            final String uid = post.getUserId();

            // Owners get the edit/delete menu and everyone else gets the report menu. Both share
            // one click listener, which must handle the items of either menu.
            if (JsonHelper.isOwner(PostsAdapter.this, uid)) {
                menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
            } else {
                menuInflater.inflate(R.menu.report, menu.getMenu());
            }


            menu.setOnMenuItemClickListener(new CommentMenuClickListener(this));
            menu.show();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            switch (requestCode) {
                case 1000: {
                    // An empty grantResults means the request was cancelled, so it is treated as a
                    // denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) {
                        recordFunc();
                    } else {
                        Toast.makeText(getContext(PostsAdapter.this), getContext(PostsAdapter.this).getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case 1052:
                    // A granted call permission does nothing further here; only a denial shows a
                    // message. This case has no break, but it is the last case.
                    if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    } else {
                        Toast.makeText(getContext(PostsAdapter.this), getContext(PostsAdapter.this).getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                    }

            }
        }

        @OnClick(R.id.removeImg)
        public void removeImg() {
            photoCommentLayout.setVisibility(View.GONE);
            send_btn.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.VISIBLE);
            // Clearing the photo and rebinding the row keeps the bound data consistent with the
            // hidden photo layout.
            post.setPhotoComment(null);
            notifyItemChanged(getPosition());
        }

        @OnClick(R.id.send_btn)
        public void send_btn() {
            // An empty text with no photo means either send the finished voice recording or ask
            // the user to write something. Any text or an attached photo sends a text comment
            // instead.
            if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE) {
                if (isRecording) {
                    voiceLayout.setVisibility(View.INVISIBLE);
                    comment_edt.setVisibility(View.VISIBLE);
                    // The recorder must be stopped before the file is read, so that the upload
                    // contains a finalized recording. Calling stop() with no valid recording
                    // throws RuntimeException.
                    mediaRecorder.stop();
                    // Resetting the base to now makes the chronometer show zero for the next
                    // recording.
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    voice.setVisibility(View.VISIBLE);
                    send_btn.setVisibility(View.INVISIBLE);
                    isRecording = false;
                    photoCommentLayout.setVisibility(View.GONE);
                    post.setPhotoComment(null);
                    imageBtn.setVisibility(View.VISIBLE);
                    File file = new File(recordPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);
                    // The file is uploaded as multipart form field "file" with type audio/3gp.
                    // This local variable shadows the voice button field.
                    MultipartBody.Part voice = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    uploadVoiceComment(voice);
                } else {
                    Toast.makeText(getContext(PostsAdapter.this), getResource(PostsAdapter.this).getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The photo attachment is cleared before sending, yet the comment is sent with
                // type "text".
                photoCommentLayout.setVisibility(View.GONE);
                post.setPhotoComment(null);
                send_btn.setVisibility(View.INVISIBLE);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.VISIBLE);
                if (JsonHelper.isEditTextEmpty(comment_edt)) {
                    // When the text is judged empty, a single space is sent as the body, for
                    // example when only a photo was attached.
                    getCommunication(PostsAdapter.this).addComment(getUserData(PostsAdapter.this).getId(), post.getUserId(), " ", post.getId(), "text");
                } else {
                    getCommunication(PostsAdapter.this).addComment(getUserData(PostsAdapter.this).getId(), post.getUserId(), comment_edt.getText().toString(), post.getId(), "text");
                }
            }
        }
    }

}
