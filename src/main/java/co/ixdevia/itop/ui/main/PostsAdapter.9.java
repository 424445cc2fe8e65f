package co.ixdevia.itop.ui.main;

import android.content.Intent;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import app.posts.listeners.ViewHolder1Image4ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListener;
import app.posts.listeners.ViewHolder1Image1ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerB;
import app.posts.listeners.ViewHolder1Image0ClickListenerC;
import app.posts.listeners.DismissDialogClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerD;
import app.posts.listeners.DatumChatClickListener;
import app.posts.listeners.ViewHolder1Image2ClickListener;
import app.posts.listeners.ViewHolder1Image0ClickListenerE;
import app.posts.listeners.ViewHolder1ImageClick1;
import app.posts.listeners.ViewHolder1ImageClick3;
import app.posts.listeners.ViewHolder1ImageClick3Copy;
import app.posts.listeners.ViewHolder1MenuItemClick;
import app.posts.listeners.ViewHolder1ImageClick1Copy;
import app.posts.listeners.ViewHolder1ImageClick2;
import app.posts.listeners.ViewHolder1ImageClick4;
import app.posts.listeners.ViewHolder1CallClick;
import app.posts.listeners.ViewHolder1ImageClick2Copy;
import app.posts.listeners.ViewHolder1ImageClick1Alt;
import app.posts.listeners.ImageTwoClickListener;
import app.posts.listeners.ImageOneClickListener;
import app.posts.listeners.ImageThreeClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.promotion.PromotionSetupActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import app.common.helpers.DetailsHelper;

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

    public class ViewHolder1 extends RecyclerView.ViewHolder implements ActivityCompat.OnRequestPermissionsResultCallback {
        public static final int REQUEST_AUDIO_PERMISSION_CODE = 1000;

        @BindView(R.id.owner_img)
        public ImageView owner_img;

        @BindView(R.id.user_img)
        public ImageView user_img;

        @BindView(R.id.user_name)
        public TextView user_name;

        @BindView(R.id.post_time)
        public TextView post_time;

        @BindView(R.id.privacy)
        public ImageView privacy;

        @BindView(R.id.trusted)
        public ImageView trusted;

        @BindView(R.id.content_text)
        public TextView content_text;

        @BindView(R.id.heart_icon)
        public ImageView heart_icon;

        @BindView(R.id.like_txt)
        public TextView like_txt;

        @BindView(R.id.like_st_txt)
        public TextView like_st_txt;

        @BindView(R.id.top)
        public LinearLayout top;

        @BindView(R.id.top_icon)
        public ImageView top_img;

        @BindView(R.id.top_txt)
        public TextView top_txt;

        @BindView(R.id.top_st_txt)
        public TextView top_st_txt;

        @BindView(R.id.comment_st_txt)
        public TextView comment_st_txt;

        @BindView(R.id.like)
        public LinearLayout like_lyt;

        @BindView(R.id.comment_edt)
        public EditText comment_edt;

        @BindView(R.id.photo_comment_layout)
        public View photoCommentLayout;

        @BindView(R.id.photo_comment)
        public ImageView photoComment;

        @BindView(R.id.more)
        public View more;

        @BindView(R.id.cmTimer)
        public Chronometer chronometer;

        @BindView(R.id.edite_btn)
        public ImageButton edite_btn;

        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;

        @BindView(R.id.edite_progress_bar)
        public ProgressBar edite_progress_bar;

        @BindView(R.id.send_btn)
        public ImageButton send_btn;

        @BindView(R.id.chat)
        public ImageView chat;

        @BindView(R.id.call)
        public ImageView call;

        @BindView(R.id.promotion)
        public ImageView promotion;

        @BindView(R.id.edite_edt)
        public EditText edite_edt;

        @BindView(R.id.edite_lyt)
        public LinearLayout edite_lyt;

        @BindView(R.id.richLinkView)
        public RichLinkViewTelegram richLinkView;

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

        @BindView(R.id.showmore)
        public TextView showmore;

        @BindView(R.id.image_btn)
        public ImageButton imageBtn;

        @BindView(R.id.voice_btn)
        public ImageButton voice;

        @BindView(R.id.voiceLayout)
        public RelativeLayout voiceLayout;

        private Datum data;
        private String postType;
        private String recordPath;
        private boolean isRecording = false;
        private MediaRecorder mediaRecorder;


        public void handleLike_Dislike_Share_UI() {

            // Note the inverted resource pairing: a liked post gets R.drawable.heart with white
            // text, an unliked one gets heart_fill with primary-colour text.
            if (data.getLikePost()){
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.white));
                like_lyt.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));


            }else{
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                like_lyt.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));

            }
            // An already-topped post disables the top button, so a post can be topped only once
            // from this row; setData calls this on every bind, re-enabling it when the flag is
            // false.
            if (data.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.white));
                top.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.unfollow_user_btn_background));


            } else {
                top_img.setImageResource(R.drawable.primary_arrow);
                top.setEnabled(true);
                top_txt.setTextColor(PostsAdapter.getResource(PostsAdapter.this).getColor(R.color.colorPrimary));
                top.setBackground(PostsAdapter.getResource(PostsAdapter.this).getDrawable(R.drawable.follow_user_btn_background));

            }
        }

        public void handle_images_clicked() {
            // a voice attachment in the single-image template is not opened as an image
            post_templete1_image1.setOnClickListener(view -> {
                // Only the first image's type is checked, and equals is called on it, so a null
                // type throws on click.
                if (!data.getImages().get(0).getType().equals("voice")) {
                    handle_images_clicked(0);
                }
            });
            // Each template position has its own listener class; the template number equals the
            // image count the layout shows, and handleImageTempletes decides which template is
            // visible.
            post_templete2_image1.setOnClickListener(new ViewHolder1Image0ClickListenerD(this));
            post_templete2_image2.setOnClickListener(new ViewHolder1Image1ClickListener(this));
            post_templete3_image1.setOnClickListener(new ViewHolder1Image0ClickListener(this));
            post_templete3_image2.setOnClickListener(new ViewHolder1ImageClick1(this));
            post_templete3_image3.setOnClickListener(new ViewHolder1ImageClick2Copy(this));
            post_templete4_image1.setOnClickListener(new ViewHolder1Image0ClickListenerC(this));
            post_templete4_image2.setOnClickListener(new ImageOneClickListener(this));
            post_templete4_image3.setOnClickListener(new ViewHolder1ImageClick2(this));
            post_templete4_image4.setOnClickListener(new ViewHolder1ImageClick3(this));
            post_templete5_image1.setOnClickListener(new ViewHolder1Image0ClickListenerE(this));
            post_templete5_image2.setOnClickListener(new ViewHolder1ImageClick1Alt(this));
            post_templete5_image3.setOnClickListener(new ViewHolder1Image2ClickListener(this));
            post_templete5_image4.setOnClickListener(new ViewHolder1ImageClick3Copy(this));
            post_templete5_image5.setOnClickListener(new ViewHolder1ImageClick4(this));
            post_templete6_image1.setOnClickListener(new ViewHolder1Image0ClickListenerB(this));
            post_templete6_image2.setOnClickListener(new ViewHolder1ImageClick1Copy(this));
            post_templete6_image3.setOnClickListener(new ImageTwoClickListener(this));
            post_templete6_image4.setOnClickListener(new ImageThreeClickListener(this));
            post_templete6_image5.setOnClickListener(new ViewHolder1Image4ClickListener(this));
        }

        /**
         * Rebinds every view of a recycled row, so each branch must set visibility both ways; a
         * view left untouched would keep the previous post's state.
         */
        public void setData(Datum data) {
            this.data = data;

            // A pending photo comment swaps the image and voice buttons for send; without one,
            // send is hidden and the voice button is the entry point.
            if (data.getPhotoComment() != null) {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(data.getPhotoComment()).placeholder(R.drawable.thumb_not_available).into(photoComment);
                photoCommentLayout.setVisibility(View.VISIBLE);
                imageBtn.setVisibility(View.GONE);
                send_btn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.GONE);
            } else {
                photoCommentLayout.setVisibility(View.GONE);
                imageBtn.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.GONE);
                voice.setVisibility(View.VISIBLE);
            }
            // The edit box is closed and cleared on every bind so an edit begun on a recycled row
            // does not show up on another post.
            edite_edt.setText("");
            edite_lyt.setVisibility(View.GONE);
            edite_btn.setVisibility(View.VISIBLE);
            edite_progress_bar.setVisibility(View.GONE);

            // getAvatar is checked for null and emptiness before building the thumbnail URL, so ""
            // falls back to the noavatar drawable.
            if (data.getAvatar() != null && !TextUtils.isEmpty(data.getAvatar())){
                Picasso.get().load("https://posts-service.example/api/uploads/avatars/thumbs/" + data.getAvatar())
                        .placeholder(R.drawable.noavatar)
                        .into(user_img);
            }else {
                Picasso.get().load(R.drawable.noavatar).into(user_img);
            }
            // The owner avatar bypasses both Glide caches, so a changed avatar at the same file
            // name shows on the next bind.
            if (PostsAdapter.getUserData(PostsAdapter.this).getAvatar() != null && !TextUtils.isEmpty(PostsAdapter.getUserData(PostsAdapter.this).getAvatar()))
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load("https://posts-service.example/api/uploads/avatars/thumbs/" + PostsAdapter.getUserData(PostsAdapter.this).getAvatar()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(owner_img);
            else {
                Glide.with(PostsAdapter.getContext(PostsAdapter.this)).load(R.drawable.noavatar).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(owner_img);
            }

            handleLike_Dislike_Share_UI();
            checkPromotion();
            checkServicePost();
            checkMinePostAndOpenedComunication();
            addingComments();

            try {
                // isTrusted() is compared to the string "true"; a null value throws and lands in
                // the catch, hiding the badge.
                if (data.isTrusted().equals("true")) {
                    trusted.setVisibility(View.VISIBLE);
                } else {
                    trusted.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                trusted.setVisibility(View.GONE);
            }

            user_name.setText(data.getUserName());

            PrettyTime p = new PrettyTime(new Locale(Utilities.getLang(PostsAdapter.getContext(PostsAdapter.this))));
            try {
                // "kk" is hour-of-day 1–24, so "24:00:00" parses as midnight; on a parse failure
                // the previous post's time text stays on this recycled row.
                post_time.setText(p.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The icon is only changed for non-public posts, so a public post shown in a recycled
            // row keeps whatever icon the previous post set.
            if (!data.getPrivacy().equals("public")) privacy.setImageResource(R.drawable.home_type_ic);

            if (data.getDescription() != null && !data.getDescription().equals("") && !TextUtils.isEmpty(data.getDescription())) {
                // A link with a space is treated as plain text, and any exception from setLink
                // also falls back to plain text.
                if (isLink(data.getDescription())) {
                    content_text.setVisibility(View.GONE);
                    richLinkView.setVisibility(View.VISIBLE);
                    try {
                        if (data.getDescription().contains(" ")){
                            content_text.setText(data.getDescription());
                            content_text.setVisibility(View.VISIBLE);
                            richLinkView.setVisibility(View.GONE);
                        }else {
                            Log.e("LINK", "setData: "+data.getDescription());
                            richLinkView.setLink(data.getDescription(), new ViewListener() {
                                @Override
                                public void onSuccess(boolean status) {
                                    Log.d("MAS", "onSuccess: "+status);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.d("MAS", "onError: "+e.getMessage());

                                }
                            });
                        }
                    }catch (Exception e){
                        content_text.setText(data.getDescription());
                        content_text.setVisibility(View.VISIBLE);
                        richLinkView.setVisibility(View.GONE);

                    }

                } else {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);

                }

            }else {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

            // This runs after every branch above, so the description is always set as HTML even
            // when content_text was hidden; Html.fromHtml on a null description would throw.
            content_text.setText(Html.fromHtml(data.getDescription()));
            like_st_txt.setText(data.getStatistics().getLike());
            top_st_txt.setText(data.getStatistics().getTopPost());
            comment_st_txt.setText(data.getStatistics().getCommentCount());

            // Chat and call are hidden only for the exact string "false"; any other value,
            // including "", shows them, and a null value throws.
            if (data.getOpenChat().equals("false"))
                chat.setVisibility(View.GONE);
            else chat.setVisibility(View.VISIBLE);

            if (data.getOpenMobile().equals("false"))
                call.setVisibility(View.GONE);
            else call.setVisibility(View.VISIBLE);


            call.setOnClickListener(new ViewHolder1CallClick(this));

            chat.setOnClickListener(new DatumChatClickListener(this,data));

            // Templates are laid out before click listeners are attached, since the listeners
            // index into data.getImages().
            handleImageTempletes();
            handle_images_clicked();
        }

        @OnClick(R.id.like)
        public void like() {
            PostsAdapter.getCommunication(PostsAdapter.this).LikeDislike(data,"like");
            // The counter is updated locally right after the server call, without waiting for a
            // reply: a liked post with like "12" becomes unliked with "11". A non-numeric like
            // count throws NumberFormatException here.
            if (data.getLikePost()){
                data.setLikePost(false);
                data.getStatistics().setLike(""+(Integer.parseInt(data.getStatistics().getLike()) - 1));

            }else{
                data.setLikePost(true);
                data.getStatistics().setLike(""+(Integer.parseInt(data.getStatistics().getLike()) + 1));

            }
            // Rebinding the row reapplies the heart and colours through
            // handleLike_Dislike_Share_UI from the flipped flag.
            notifyItemChanged(getLayoutPosition());


        }


        @OnClick(R.id.likest)
        public void likest() {
            // Any voice post playing is stopped before leaving for the member list, as is done
            // before opening promotion setup.
            stopVoicePost();
            PostsAdapter.getCommunicator(PostsAdapter.this).reportMemberList(data.getId(), "like", "post");
        }


        @OnClick(R.id.more)
        public void more() {
            PopupMenu popup = new PopupMenu(PostsAdapter.getContext(PostsAdapter.this), more);
            MenuInflater inflater = popup.getMenuInflater();
            String userId = data.getUserId();
            // The owner of the post gets edit/delete, everyone else gets report; both menus share
            // ViewHolder1MenuItemClick.
            if (DetailsHelper.isCurrentUser(PostsAdapter.this, userId))
                inflater.inflate(R.menu.edite_delete, popup.getMenu());
            else
                inflater.inflate(R.menu.report, popup.getMenu());

            popup.setOnMenuItemClickListener(new ViewHolder1MenuItemClick(this));
            popup.show();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            switch (requestCode) {
                case REQUEST_AUDIO_PERMISSION_CODE:
                    // An empty grantResults array, which happens when the request is cancelled, is
                    // treated as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        recordFunc();
                    } else {
                        Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getContext(PostsAdapter.this).getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
                    }
                    break;
                // 1052 is the request code for the call permission; a grant places the call
                // directly.
                case 1052:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callIntent();
                    } else {
                        Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getContext(PostsAdapter.this).getString(R.string.cannot_call), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }


        @OnClick(R.id.removeImg)
        public void removeImg(){
            photoCommentLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the send button's space in the row so the input
            // does not shift.
            send_btn.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.VISIBLE);
            data.setPhotoComment(null);
            // The row is rebound so setData re-applies the photo-less button state from the
            // cleared data.
            notifyItemChanged(getPosition());
        }



        @OnClick(R.id.send_btn)
        public void send_btn() {
            // A send with empty text and no photo attached is either the end of a voice recording
            // or a no-op that only shows a toast; recording takes priority over the toast.
            if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE) {
                if (isRecording) {
                    voiceLayout.setVisibility(View.INVISIBLE);
                    comment_edt.setVisibility(View.VISIBLE);
                    // The recorder is stopped before the file at recordPath is read, so the upload
                    // sees a finished file rather than one still being written.
                    mediaRecorder.stop();
                    // Resetting the base before stopping makes the chronometer read zero the next
                    // time it is started, instead of carrying the last recording's elapsed time.
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    voice.setVisibility(View.VISIBLE);
                    isRecording = false;

                    photoCommentLayout.setVisibility(View.GONE);
                    data.setPhotoComment(null);
                    send_btn.setVisibility(View.INVISIBLE);
                    imageBtn.setVisibility(View.VISIBLE);
                    voice.setVisibility(View.VISIBLE);
                    File your_Voice_File = new File(recordPath);
                    // The body is sent as "audio/3gp" under the form field "file" with the file's
                    // own name, so the recorder output format and this media type must agree.
                    RequestBody recordComment = RequestBody.create(MediaType.parse("audio/3gp"), your_Voice_File);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", your_Voice_File.getName(), recordComment);
                    uploadVoiceComment(part);
                } else
                    Toast.makeText(PostsAdapter.getContext(PostsAdapter.this), PostsAdapter.getResource(PostsAdapter.this).getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
            } else {
                // A photo-only comment (empty text, photo layout visible) also lands here; the
                // photo is cleared from data before the call, so addComment receives no reference
                // to it.
                photoCommentLayout.setVisibility(View.GONE);
                data.setPhotoComment(null);
                send_btn.setVisibility(View.INVISIBLE);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.VISIBLE);
                // Empty text is replaced by a single space so the comment call never carries an
                // empty body, e.g. a photo-only comment sends " ".
                if (DetailsHelper.isEmptyText(comment_edt))
                    PostsAdapter.getCommunication(PostsAdapter.this).addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(), data.getUserId(), " ", data.getId(), "text");
                else
                    PostsAdapter.getCommunication(PostsAdapter.this).addComment(PostsAdapter.getUserData(PostsAdapter.this).getId(), data.getUserId(), comment_edt.getText().toString(), data.getId(), "text");
            }

        }

        @OnClick(R.id.promotion)
        public void setPromotion() {
            AlertDialog.Builder builder = new AlertDialog.Builder(PostsAdapter.getContext(PostsAdapter.this));
            builder.setTitle(R.string.promotion);
            // status "2" means the last promotion is over, so a new one can be set up
            if (data.getLastPromotionDataForPost() != null && !data.getLastPromotionDataForPost().getStatus().equals("2")) {
                if (data.getLastPromotionDataForPost().getStatus().equals("0")) {
                    builder.setMessage(R.string.waiting_promotion);
                } else if (data.getLastPromotionDataForPost().getStatus().equals("1")) {
                    builder.setMessage(R.string.in_promotion);
                }
                builder.setIcon(R.drawable.promotion);
                builder.setNeutralButton(R.string.details, (dialog, which) ->
                        PostsAdapter.getCommunication(PostsAdapter.this).navigateToPromotion(data.getLastPromotionDataForPost().getId()));
                builder.show();
            } else {
                builder.setMessage(R.string.you_can_promote);
                builder.setIcon(R.drawable.promotion);
                builder.setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE);
                builder.setPositiveButton(PostsAdapter.getContext(PostsAdapter.this).getString(R.string.sure), (dialog, which) -> {
                    stopVoicePost();
                    // postType is passed through as "post_type" with the id; it is never assigned
                    // in this class, so it arrives null unless set elsewhere.
                    PostsAdapter.getContext(PostsAdapter.this).startActivity(new Intent(PostsAdapter.getContext(PostsAdapter.this), PromotionSetupActivity.class)
                            .putExtra("post_id", data.getId()).putExtra("post_type", postType));
                });
                builder.show();
            }
        }

        @OnClick(R.id.showmore)
        public void showmore() {
            PostsAdapter.getCommunication(PostsAdapter.this).showPostDetails(data);
        }

    }

}
