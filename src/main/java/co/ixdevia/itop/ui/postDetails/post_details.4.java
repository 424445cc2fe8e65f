package co.ixdevia.itop.ui.postDetails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.FullscreenVideoLayout;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Fragment that shows one post with its comment box, and receives reply requests from the comment
 * list through RecyclerView_Comment_Adapter.Communicator. It renders either a video item
 * (datumArgument) or a regular post (data), depending on isVideo.
 */
public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator
{

    public String postId, commentContext;

    public Data signedInUser;
    @BindView(R.id.photo_comment_layout)
    public View photoCommentLayout;
    public HomePostsFragment.Communicator homeCommunicator;
    public ShopPostsFragment.Communicator shopCommunicator;
    public ProfileContractor profileContractor;
    private Datum data;
    public ReplyToUserModel replyToUser = null;
    @BindView(R.id.send_btn)
    public ImageButton send_btn;
    @BindView(R.id.comment_edt)
    public EditText comment_edt;
    @BindView(R.id.image_btn)
    public ImageButton imageBtn;
    @BindView(R.id.voice_btn)
    public ImageButton voice;
    @BindView(R.id.cmTimer)
    public Chronometer chronometer;
    @BindView(R.id.content_text)
    public TextView content_text;
    @BindView(R.id.post_time)
    public TextView post_time;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.send_progress)
    public ProgressBar send_progress;
    @BindView(R.id.reply_to_user_lyt)
    public LinearLayout reply_to_user_lyt;
    @BindView(R.id.username_replay_txt)
    public TextView username_replay_txt;
    @BindView(R.id.voiceLayout)
    public RelativeLayout voiceLayout;
    @BindView(R.id.user_img)
    public ImageView user_img;
    @BindView(R.id.owner_img)
    public ImageView owner_img;
    @BindView(R.id.trusted)
    public ImageView trusted;
    @BindView(R.id.privacy)
    public ImageView privacy;
    @BindView(R.id.view_container)
    public LinearLayout view_container;
    @BindView(R.id.top)
    public LinearLayout top;
    @BindView(R.id.top_list)
    public LinearLayout topList;
    private Context context = getActivity();
    @BindView(R.id.thumb_lyt)
    public View thumb_lyt;
    @BindView(R.id.playimg)
    public ImageButton playImg;
    @BindView(R.id.richLinkView)
    public RichLinkViewTelegram richLinkView;
    private co.ixdevia.itop.ui.main.videos.model.Datum datumArgument;
    private FullscreenVideoLayout videoView;
    @BindView(R.id.thumbnail)
    public ImageView thumbnail;
    private boolean isVideo = false;
    private MediaRecorder mediaRecorder;
    private String recordPath;
    private boolean isRecording = false;

    private ChatsFragment messages_fagment;

    private String current;

    private ServicesViewFragment ServicesViewFragment;
    private settings_view settings_view;
    private VideosContractor.view view;

    /**
     * Binds the post to the views. The video branch reads only datumArgument, and the other branch
     * reads only data. Both branches then run the same like/promotion/service/statistics steps.
     * The name and avatar click handlers still read data.getUserId(), even in the video branch.
     */
    public void setData()
    {
        if (isVideo)
        {

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + datumArgument.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(user_img);

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + signedInUser.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(owner_img);

            Glide.with(context)
                    .load("https://media.example/api/uploads/posts/" + datumArgument.getVideoName())
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.thumb_not_available)
                    .into(thumbnail);

            Uri video = Uri.parse("https://media.example/api/uploads/posts/" + datumArgument.getVideoName());
            try
            {
                videoView.setVideoURI(video);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            user_name.setText(datumArgument.getUserName());
            if (datumArgument.getTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else trusted.setVisibility(View.GONE);
            post_time.setText(datumArgument.getDateAdded());
            if (!datumArgument.getPrivacy().equals("public"))
            {
                privacy.setImageResource(R.drawable.home_type_ic);
            }
            if (datumArgument.getDescription() != null && !TextUtils.isEmpty(datumArgument.getDescription()))
            {
                if (isLink(datumArgument.getDescription()))
                {
                    richLinkView.setVisibility(View.VISIBLE);
                    content_text.setVisibility(View.GONE);
                    richLinkView.setLink(datumArgument.getDescription(), new ViewListener()
                    {
                        @Override
                        public void onSuccess(boolean status)
                        {
                            Log.d("MAS", "onSuccess: " + status);
                        }

                        @Override
                        public void onError(Exception e)
                        {
                            Log.d("MAS", "onError: " + e.getMessage());
                        }
                    });
                }
                else
                {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                    content_text.setText(Html.fromHtml(datumArgument.getDescription()));
                }
            }
            else
            {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

        }
        else
        {

            try
            {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Clears earlier templates so that calling setData again replaces the post body
                // instead of stacking a second copy.
                view_container.removeAllViews();
                // isShare "0" means an original post with its own images. Any other value is
                // treated as a shared post, which is rendered inside a shared-post template.
                if (data.getIsShare().equals("0"))
                {

                    View view = inflater.inflate(R.layout.image_templete_layout, null);
                    ImageTemplateViewHolder holder = new ImageTemplateViewHolder(view);
                    holder.handleImageTempletes();
                    holder.handle_images_clicked();
                    view_container.addView(view);

                }
                else
                {
                    View view = inflater.inflate(R.layout.shared_post_layout, null);
                    SharedPostViewHolder holder = new SharedPostViewHolder(view);
                    holder.handleSharedPost();
                    SharedPostViewHolder.checkSharedService(holder);
                    holder.handleImageTempletes();
                    holder.handle_images_clicked();
                    view_container.addView(view);

                    // Both the whole container and the shared text open the post that was shared,
                    // not the wrapper post shown here.
                    view_container.setOnClickListener(v -> getSharedPostDetails(data.getSharingPost().getId()));


                    view.findViewById(R.id.shared_content_text)
                            .setOnClickListener(v -> getSharedPostDetails(data.getSharingPost().getId()));

                }
            } catch (NullPointerException e)
            {
                e.printStackTrace();
            }


            // The trusted flag is a string, and only the exact value "true" shows the badge.
            if (data.isTrusted().equals("true"))
                trusted.setVisibility(View.VISIBLE);
            else trusted.setVisibility(View.GONE);

            user_name.setText(data.getUserName());

            try
            {
                // PrettyTime renders the parsed date as relative text in the app's chosen language
                // rather than the device default.
                PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
                String timestamp = data.getDateAdded();
                // "kk" is the 1–24 hour field, so a stored time of 24:05:00 parses as 00:05 of the
                // next day. A string that does not match the pattern is caught below, and
                // post_time then keeps its previous text.
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                Date date = inFormat.parse(timestamp);
                String goal = prettyTime.format(date);
                this.post_time.setText(goal);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }


            // Only the non-public case sets an icon. A public post keeps whatever the layout or an
            // earlier binding put there.
            if (!data.getPrivacy().equals("public"))
                privacy.setImageResource(R.drawable.home_type_ic);

            // An empty or null description hides both the plain text and the link preview. Text
            // judged to be a link is shown as a rich preview in place of the text.
            if (data.getDescription() != null && !TextUtils.isEmpty(data.getDescription()))
            {
                if (isLink(data.getDescription()))
                {
                    richLinkView.setVisibility(View.VISIBLE);
                    content_text.setVisibility(View.GONE);
                    richLinkView.setLink(data.getDescription(), new ViewListener()
                    {
                        @Override
                        public void onSuccess(boolean status)
                        {
                            Log.d("MAS", "onSuccess: " + status);
                        }

                        @Override
                        public void onError(Exception e)
                        {
                            Log.d("MAS", "onError: " + e.getMessage());
                        }
                    });
                }
                else
                {
                    content_text.setVisibility(View.VISIBLE);
                    richLinkView.setVisibility(View.GONE);
                    // Descriptions may carry HTML markup, so they are rendered with Html.fromHtml
                    // rather than set as plain text.
                    content_text.setText(Html.fromHtml(data.getDescription()));
                }
            }
            else
            {
                content_text.setVisibility(View.GONE);
                richLinkView.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + data.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(user_img);

            Glide.with(context)
                    .load("https://media.example/api/uploads/avatars/thumbs/" + signedInUser.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(owner_img);
        }
        // These steps run after either branch, so they must work for video items and regular posts
        // alike.
        handleLike_Dislike_Share_UI();
        checkPromotion();
        checkServicePost();
        checkMinePostAndOpenedCommunication();
        addStatistics();
        user_name.setOnClickListener(view ->
        {
            // current names the screen that opened this fragment and picks which navigator handles
            // the profile jump. A value not listed here makes the tap do nothing.
            switch (current)
            {
                case "home":
                    homeCommunicator.goToProfile(data.getUserId());
                    break;
                case "shop":
                    shopCommunicator.gotoProfile(data.getUserId());
                    break;
                case "messages":
                    messages_fagment.goToProfile(data.getUserId());
                    break;
                case "video":
                    this.view.navigateToProfile(data.getUserId());

                    break;
                case "settings":
                    settings_view.goToProfile(data.getUserId());
                    break;
                case "service":
                    ServicesViewFragment.goToProfile(data.getUserId());
                    break;
            }
        });

        user_img.setOnClickListener(view ->
        {
            switch (current)
            {
                case "home":
                    homeCommunicator.goToProfile(data.getUserId());
                    break;
                case "shop":
                    shopCommunicator.gotoProfile(data.getUserId());
                    break;
                case "messages":
                    messages_fagment.goToProfile(data.getUserId());
                    break;
                case "video":
                    this.view.navigateToProfile(data.getUserId());
                    break;
                case "settings":
                    settings_view.goToProfile(data.getUserId());
                    break;
                case "service":
                    ServicesViewFragment.goToProfile(data.getUserId());
                    break;
            }
        });
    }

    /**
     * Called from the comment list when the user picks a comment to answer. The stored model makes
     * the next send produce a reply instead of a top-level comment.
     */
    @Override
    public void showReplyToUser(ReplyToUserModel replyToUserModel)
    {
        this.replyToUser = replyToUserModel;
        Log.d("post_details", "showReplyToUser: " + replyToUserModel.getParent() + "," + replyToUserModel.getName() + "," + replyToUserModel.getowner_node_id()
                + "," + replyToUserModel.getUser_id());
        reply_to_user_lyt.setVisibility(View.VISIBLE);
        username_replay_txt.setText(replyToUser.getName());
    }

    /**
     * Recording needs both storage and microphone permission. If either is missing, both are
     * requested under code 1000, and recording resumes in onRequestPermissionsResult.
     */
    @OnClick(R.id.voice_btn)
    public void startRecord()
    {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED)
        {

            recordFunc();
        }
        else
        {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.RECORD_AUDIO}, 1000);
        }
    }

    /**
     * Ends recording and restores the text input. The recorder is released here, so a new
     * recording needs a fresh MediaRecorder.
     */
    @OnClick(R.id.chronometer)
    public void stopRecord()
    {
        voiceLayout.setVisibility(View.INVISIBLE);
        comment_edt.setVisibility(View.VISIBLE);
        // Resetting the base to now makes the chronometer read zero for the next recording.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();
        mediaRecorder.stop();
        mediaRecorder.release();
        voice.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.INVISIBLE);
        isRecording = false;
    }

    @OnClick(R.id.share)
    public void share()
    {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("media_object", data);
        intent.putExtra("isPost", true);
        startActivity(intent);
    }

    /**
     * Hides the thumbnail overlay and plays the video once it is prepared. It also records one
     * view for this video on every tap.
     */
    @OnClick(R.id.playimg)
    public void playImg()
    {
        thumb_lyt.setVisibility(View.GONE);
        // start playback once the video is ready
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
        addVideoWatch(datumArgument.getVideoName());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults)
    {
        // 1000 is the request code used by startRecord.
        if (requestCode == 1000)
        {
            // Only the first result is checked, which is the storage permission in the order
            // startRecord requests them.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {

                recordFunc();
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.cannot_record), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Gives a "top" vote on the post. The local count only rises on the first vote, and the button
     * is then disabled, so repeated taps do not inflate the number shown.
     */
    @OnClick(R.id.top)
    public void top()
    {
        JsonObject object;
        // An "isSerializable" argument means the fragment was opened with a video item, so
        // datumArgument holds the post instead of data.
        if (getArguments() != null && getArguments().getBoolean("isSerializable"))
        {
            object = getLikeDislikeCommentJson(datumArgument.getUserId(), "top", "post");
            LikeDislike(datumArgument.getId(), datumArgument.getUserId(), object, "top");
            if (!datumArgument.isTopPost())
            {
                datumArgument.setTopPost(true);
                top.setEnabled(false);
                // Counts are kept as strings. For example, "7" becomes "8".
                datumArgument.getStatistics().setTop("" + (Integer.parseInt(datumArgument.getStatistics().getTop())+1));
            }
        }
        else
        {
            object = getLikeDislikeCommentJson(data.getUserId(), "top", "post");
            LikeDislike(data.getId(), data.getUserId(), object, "top");
            if (!data.getTopPost())
            {
                data.setTopPost(true);
                top.setEnabled(false);
                data.getStatistics().setTopPost("" + (Integer.parseInt(data.getStatistics().getTopPost())+1));
            }
        }
        // Refreshes the buttons and counters so the new top state and count show without
        // reloading.
        handleLike_Dislike_Share_UI();
        addStatistics();
    }


    /**
     * Opens the list of members who voted "top". The "profile" case is guarded because
     * profileContractor may not be set when this screen was opened from elsewhere.
     */
    @OnClick(R.id.top_list)
    public void topList()
    {
        switch (current)
        {
            case "home":
                homeCommunicator.reportMemberLis(postId, "top", "post");
                break;
            case "profile":
                try
                {
                    profileContractor.reportMemberLis(postId, "top", "post");
                }
                catch (NullPointerException e){e.printStackTrace();}
                break;
            case "shop":
                shopCommunicator.reportMemberLis(postId, "top", "post");
                break;
            case "messages":
                messages_fagment.reportMemberLis(postId, "top", "post");
                break;
            case "video":
                view.reportMemberLis(postId, "top", "post");
                break;
            case "settings":
                settings_view.reportMemberLis(postId, "top", "post");
                break;
            case "service":
                ServicesViewFragment.reportMemberLis(postId, "top", "post");
                break;
        }
    }

    /**
     * Drops the attached photo and brings back the voice and image buttons, which are hidden while
     * a photo is attached.
     */
    @OnClick(R.id.photo_remove)
    public void removeImg()
    {
        photoCommentLayout.setVisibility(View.GONE);
        send_btn.setVisibility(View.INVISIBLE);
        voice.setVisibility(View.VISIBLE);
        imageBtn.setVisibility(View.VISIBLE);
        data.setPhotoComment(null);
    }


    /**
     * An empty text field with no photo sends the current voice recording if one is running, and
     * otherwise asks the user to write something. Any text or an attached photo sends a text
     * comment, or a reply if a comment was picked.
     */
    @OnClick(R.id.send_btn)
    public void send_btn()
    {
        if (TextUtils.isEmpty(comment_edt.getText().toString()) && photoCommentLayout.getVisibility() != View.VISIBLE)
        {
            if (isRecording)
            {
                voiceLayout.setVisibility(View.INVISIBLE);
                comment_edt.setVisibility(View.VISIBLE);
                // The recorder is stopped but not released on this path, unlike stopRecord.
                mediaRecorder.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                voice.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.INVISIBLE);
                isRecording = false;
                photoCommentLayout.setVisibility(View.GONE);
                data.setPhotoComment(null);
                imageBtn.setVisibility(View.VISIBLE);
                voice.setVisibility(View.VISIBLE);
                File file = new File(recordPath);
                // The recording is uploaded as multipart field "file" with type audio/3gp.
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);

                uploadVoiceComment(MultipartBody.Part.createFormData("file", file.getName(), requestBody));

            }
            else
            {
                Toast.makeText(context, getString(R.string.pleasewritecomment), Toast.LENGTH_SHORT).show();
            }
        }
        else
            {
            send_btn.setVisibility(View.GONE);
            send_progress.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.VISIBLE);
            photoCommentLayout.setVisibility(View.GONE);
            imageBtn.setVisibility(View.VISIBLE);
            voice.setVisibility(View.VISIBLE);
            closeKeyBoard();
            if (replyToUser == null)
            {
                // A single space is sent when only a photo is attached, so the comment body is
                // never empty.
                if (comment_edt.getText().toString().isEmpty())
                    addComment(signedInUser.getId(), data.getUserId(), " ", data.getId(), "text", commentContext);
                else
                {
                    addComment(
                            signedInUser.getId(),
                            data.getUserId(),
                            comment_edt.getText().toString(),
                            data.getId(),
                            "text",
                            commentContext);
                }
            }
            else
                {
                // A reply target without a description gets the typed text as is. One with a
                // description gets an "@name" mention on its own line.
                if (replyToUser.getDescription() == null)
                {
                    if (comment_edt.getText().toString().isEmpty())
                        addReply(
                                replyToUser.getUser_id(),
                                replyToUser.getowner_node_id(),
                                " ",
                                replyToUser.getParent(),
                                "text",
                                replyToUser.getowner_node_id());
                    else
                        {
                        addReply(
                                replyToUser.getUser_id(),
                                replyToUser.getowner_node_id(),
                                comment_edt.getText().toString(),
                                replyToUser.getParent(),
                                "text",
                                replyToUser.getowner_node_id());
                    }
                } else
                    {
                    String replyText;
                    // With no typed text, a lone "." follows the mention so the body has content
                    // after the line break.
                    if (comment_edt.getText().toString().isEmpty())
                        replyText = "@" + replyToUser.getName() + "\n.";
                    else
                        {
                        replyText = "@" + replyToUser.getName() + "\n"
                                + comment_edt.getText().toString();
                    }
                    addReply(
                            replyToUser.getUser_id(),
                            replyToUser.getowner_node_id(),
                            replyText,
                            replyToUser.getParent(),
                            "text",
                            replyToUser.getowner_node_id());
                }
            }
        }
    }

    /**
     * Callbacks a host screen provides for reporting member lists, opening a profile and sharing a
     * post.
     */
    public interface Communicator
    {
        void reportMemberList(String postId, String type, String displayType);

        void goToProfile(String user_id);

        void sharePost(Datum object);
    }
}
