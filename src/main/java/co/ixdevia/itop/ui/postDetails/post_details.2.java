package co.ixdevia.itop.ui.postDetails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.posts.listeners2.PostScrollRunnable;
import app.posts.listeners2.PostScrollToCommentRunnable;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.AddReply.AddReply;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.report.ReportActivity;
import co.ixdevia.itop.utilities.Utilities;
import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class post_details extends Fragment implements RecyclerView_Comment_Adapter.Communicator {
    private Datum data;
    private co.ixdevia.itop.ui.main.videos.model.Datum datumArgument;
    public Data currentUserData;
    public ReplyToUserModel replyToUser = null;
    public ProfileContractor profileContractor;
    public HomePostsFragment.Communicator homeCommunicator;
    public ShopPostsFragment.Communicator shopCommunicator;
    public RecyclerView_Comment_Adapter commentAdapter;
    private boolean isVideo = false;
    private boolean isNotificationDetails = false;
    /**
     * This runs during construction, before the fragment is attached, so getActivity() yields null
     * here; every use of context depends on it being assigned again later.
     */
    private Context context = getActivity();
    private int commentNotificationIndex = 0;
    public Data signedInUser;
    private VideosContractor.view view;
    public String postId;
    private String current;
    private ChatsFragment messages_fagment;
    private ServicesViewFragment ServicesViewFragment;
    private settings_view settings_view;

    @BindView(R.id.communicate_lyt)
    public RelativeLayout communicate_lyt;
    @BindView(R.id.call)
    public ImageView call;
    @BindView(R.id.chat)
    public ImageView chat;
    @BindView(R.id.progressbarparent)
    public ProgressBar progress_bar_parent;
    @BindView(R.id.promotionads)
    public TextView promotionads;
    @BindView(R.id.promotion)
    public ImageView promotion;
    @BindView(R.id.nestedScroll)
    public NestedScrollView nestedScroll;
    @BindView(R.id.like_st_txt)
    public TextView like_st_txt;
    @BindView(R.id.top_st_txt)
    public TextView top_st_txt;
    @BindView(R.id.views_txt)
    public TextView viewsTxt;
    @BindView(R.id.comment_st_txt)
    public TextView comment_st_txt;
    @BindView(R.id.richLinkView)
    public RichLinkViewTelegram richLinkView;
    @BindView(R.id.content_text)
    public TextView content_text;
    @BindView(R.id.comment_edt)
    public EditText comment_edt;
    @BindView(R.id.send_btn)
    public ImageButton send_btn;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.comment_recyclerview)
    public RecyclerView comment_recycler_view;
    @BindView(R.id.edite_lyt)
    public LinearLayout edite_lyt;
    @BindView(R.id.edite_edt)
    public EditText edite_edt;
    @BindView(R.id.send_progress)
    public ProgressBar send_progress;
    @BindView(R.id.username_replay_txt)
    public TextView username_replay_txt;
    @BindView(R.id.reply_to_user_lyt)
    public LinearLayout reply_to_user_lyt;

    public interface Communicator {
        void goToProfile(String userId);

        void reportMemberList(String memberId, String postId, String reason);

        void sharePost(Datum post);
    }

    /**
     * The phone number comes from data, so this works only when data is set, including on video
     * screens.
     */
    public void callIntent() {
        Intent myIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getMobile()));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 1052 is the request code the permission result is matched against; the call is not
            // placed after the request, so the user has to tap call again once permission is
            // granted.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1052);
        } else {
            context.startActivity(myIntent);
        }
    }

    /**
     * The owner sees the promotion control and no contact options; other users see the contact
     * row, with chat and call each shown only when the matching flag is exactly the string "true".
     */
    public void checkMinePostAndOpenedCommunication() {
        if (isVideo) {
            if (signedInUser.getId().equals(datumArgument.getUserId())) {
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                // Flags are compared as strings, so a null flag throws here instead of hiding the
                // button.
                if (datumArgument.getOpenChat().equals("true")) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
                if (datumArgument.getOpenMobile().equals("true")) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            }
        } else {
            if (signedInUser.getId().equals(data.getUserId())) {
                promotion.setVisibility(View.VISIBLE);
                communicate_lyt.setVisibility(View.GONE);
            } else {
                promotion.setVisibility(View.GONE);
                communicate_lyt.setVisibility(View.VISIBLE);
                if (data.getOpenChat().equals("true")) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
                if (data.getOpenMobile().equals("true")) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A null promotion flag counts as not promoted, so the null check must stay before unboxing
     * the Boolean.
     */
    public void checkPromotion() {
        if (isVideo) {
            if (datumArgument.getPromotionPost() != null && datumArgument.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        } else {
            if (data.getPromotionPost() != null && data.getPromotionPost()) {
                promotionads.setVisibility(View.VISIBLE);
            } else {
                promotionads.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The view count is bumped locally only on HTTP 200, and the text must hold a plain integer,
     * or parseInt throws on the main thread; failures are ignored.
     */
    public void addVideoWatch(String id) {
        JsonObject jsonObject = JsonHelper.jsonOf("video_name", id);
        GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // No auth code is passed for this request, unlike comment and reply requests.
        Call<ResponseBody> myCall = retrofitService.increaseVideoWatches(Utilities.getAllHeaders(""), Utilities.getLang(context), jsonObject);
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    int views = Integer.parseInt(viewsTxt.getText().toString()) + 1;
                    viewsTxt.setText(String.valueOf(views));
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
            }
        });
    }

    public void addingComments() {
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(context);
        comment_recycler_view.setLayoutManager(mLayoutManager);
        // Notification details always compare against data, even when the screen shows a video;
        // otherwise a video compares datumArgument's owner and a post compares data's owner.
        boolean IamTheOwner = isNotificationDetails ? data.getUserId().equals(currentUserData.getId()) : isVideo ? datumArgument.getUserId().equals(currentUserData.getId()) : data.getUserId().equals(currentUserData.getId());
        // Only the last 100 comments are shown
        if (data.getComments().size() > 100) {
            // If current matches none of these cases, commentAdapter keeps its previous value (or
            // stays null) and that is what gets set on the recycler view below.
            switch (current) {
                case "home":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, homeCommunicator, data.getId());
                    break;
                case "service":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, ServicesViewFragment, data.getId());

                    break;
                case "profile":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, profileContractor, data.getId());

                    break;
                case "shop":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, shopCommunicator, data.getId());

                    break;
                case "settings":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, settings_view, data.getId());

                    break;
                case "video":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, view, data.getId());

                    break;
                case "messages":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments().subList(data.getComments().size() - 100, data.getComments().size()), currentUserData, IamTheOwner, messages_fagment, data.getId());

                    break;
            }

        } else {
            switch (current) {
                case "home":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, homeCommunicator, data.getId());
                    break;
                case "service":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, ServicesViewFragment, data.getId());

                    break;
                case "profile":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, profileContractor, data.getId());

                    break;
                case "shop":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, shopCommunicator, data.getId());

                    break;
                case "settings":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, settings_view, data.getId());

                    break;
                case "video":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, view, data.getId());

                    break;
                case "messages":
                    commentAdapter = new RecyclerView_Comment_Adapter(context, null, this, data.getComments(), currentUserData, IamTheOwner, messages_fagment, data.getId());

                    break;
            }
        }

        comment_recycler_view.setAdapter(commentAdapter);
        Log.e("SPERANZA", "adapter done");
        // An index of 0 is treated as no target comment, so a notification pointing at the first
        // comment does not scroll; the 1000 ms delay gives the adapter time to lay out before
        // scrolling.
        if (commentNotificationIndex != 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PostScrollToCommentRunnable(this), 1000);
        }

    }

    /**
     * The comment id goes in as "id" beside the current user's id; index lets the removal target
     * the right row.
     */
    @Override
    public void deleteComment(String id, final int index) {
        JsonObject jsonObject = new JsonObject();
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "id", id);
        deleteComment(jsonObject, index);
    }

    @Override
    public void deleteReply(String id, String postId, final int replyIndex) {
        JsonObject jsonObject = new JsonObject();
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "id", id);
        deleteReply(jsonObject, postId, replyIndex);
    }

    public void deletePost() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", currentUserData.getId());
        jsonObject.addProperty("id", data.getId());
        deletePost(jsonObject);
    }

    /**
     * parentComment is sent as parent_id, which tells comment edits from reply edits.
     */
    @Override
    public void editComment(int position, String commentId, String comment, String postId, String parentComment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", commentId);
        jsonObject.addProperty("post_id", postId);
        JsonHelper.addUserAndProperty(currentUserData, jsonObject, "user_id", "description", comment);
        jsonObject.addProperty("parent_id", parentComment);
        editComment(jsonObject);
    }

    /**
     * Video statistics use getTop while post statistics use getTopPost, and only videos set the
     * views text here.
     */
    public void addStatistics() {
        if (isVideo) {
            // setText with these values assumes they are strings; an int would be read as a
            // resource id.
            viewsTxt.setText(datumArgument.getViews());
            like_st_txt.setText(datumArgument.getStatistics().getLike());
            top_st_txt.setText(datumArgument.getStatistics().getTop());
            comment_st_txt.setText(datumArgument.getStatistics().getCommentCount());
        } else {
            like_st_txt.setText(data.getStatistics().getLike());
            top_st_txt.setText(data.getStatistics().getTopPost());
            comment_st_txt.setText(data.getStatistics().getCommentCount());

        }
    }

    /**
     * Chat always uses data, even for video posts, so data must be set whenever the chat button is
     * visible.
     */
    @OnClick(R.id.chat)
    public void chat() {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to_user_id", data.getUserId());
        intent.putExtra("username", data.getUserName());
        intent.putExtra("avatar", data.getAvatar());
        intent.putExtra("post_id", data.getId());
        intent.putExtra("finish_enabled", true);
        intent.putExtra("type", "post");
        context.startActivity(intent);
    }

    @OnClick(R.id.call)
    public void call() {
        callIntent();
    }

    @OnClick(R.id.addPhotoComment)
    public void addPhotoComment() {
        addPhotoCommentOperation();
    }

    public void closeKeyBoard() {
        try {
            // Both the context and the current focus can be null; the catch turns those cases into
            // a log entry rather than a crash.
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
            Log.d("post_details", "closeKeyBoard: " + e.getLocalizedMessage());
        }

    }

    @OnClick(R.id.back)
    public void backbtn() {
        // popBackStack only acts if this fragment was added to the back stack.
        getFragmentManager().popBackStack();
    }

    /**
     * The postId parameter is used only for the notification check; the request itself is built
     * with the field this.postId, and the parent id is forced to "" so this always creates a
     * top-level comment.
     */
    public void addComment(String toUserId, String postId, String comment, String parentCommentId, String replyParentId, String postImage) {
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = getAddCommentJson(toUserId, this.postId, comment, "", replyParentId, postImage);
            GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddNewCommentModel> myCall = retrofitService.addNewComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            myCall.enqueue(new Callback<AddNewCommentModel>() {
                @Override
                public void onResponse(Call<AddNewCommentModel> call, retrofit2.Response<AddNewCommentModel> response) {
                    // Non-200 responses do nothing here, so the progress and reply state stay as
                    // they are until another action resets them.
                    if (response.code() == 200) {

                        if (response.body().getData() != null) {
                            Toast.makeText(getContext(post_details.this), R.string.comment_added, Toast.LENGTH_LONG).show();
                            // The date is stamped locally in "yyyy-MM-dd kk:mm:ss", where kk is
                            // hour 1-24, so midnight shows as 24 rather than 00.
                            Comment comment = new Comment(response.body().getData().getId(), response.body().getData().getUser_id(), response.body().getData().getDescription(), response.body().getData().getParent(), response.body().getData().getType(), signedInUser.getTrusted(), new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()), signedInUser.getUserName(), signedInUser.getAvatar(), response.body().getData().getImage());
                            commentAdapter.addCommentToList(comment);
                            commentAdapter.notifyDataSetChanged();

                            nestedScroll.post(new PostScrollRunnable(this));

                            send_btn.setVisibility(View.VISIBLE);
                            progress_bar.setVisibility(View.GONE);
                            send_progress.setVisibility(View.GONE);
                            comment_edt.setText("");
                            setImageName(post_details.this, "");
                            // No notification is sent when toUserId equals postId, which callers
                            // use to mark a comment that needs no notification.
                            if (!toUserId.equals(postId)) {
                                JsonObject notificationJson = getAddCommentNotification(toUserId, parentCommentId, postId, response.body().getData().getId());
                                sendNotificationFor(post_details.this, notificationJson);
                            }

                        } else {
                            Toast.makeText(getContext(post_details.this), getContext(post_details.this).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                        }
                        // Reply state is cleared on every 200 response, with or without data, so
                        // the next send starts as a plain comment.
                        reply_to_user_lyt.setVisibility(View.GONE);
                        replyToUser = null;
                        username_replay_txt.setText("");
                        progress_bar_parent.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<AddNewCommentModel> call, @NotNull Throwable t) {
                    // On failure only a toast is shown; send and progress views are left as they
                    // were, unlike addReply.
                    Toast.makeText(getContext(post_details.this), getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same flow as addComment but keeps parentCommentId, so the server files the text under that
     * comment.
     */
    public void addReply(String toUserId, String postId, String comment, String parentCommentId, String replyParentId, String receivedImageName) {
        if (Utilities.checkNetworkConnection(context)) {
            JsonObject jsonObject = getAddCommentJson(toUserId, this.postId, comment, parentCommentId, replyParentId, receivedImageName);
            GetDataService retrofitService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddReply> myCall = retrofitService.addReply(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject);
            myCall.enqueue(new Callback<AddReply>() {
                @Override
                public void onResponse(@NonNull Call<AddReply> call, @NonNull retrofit2.Response<AddReply> response) {
                    if (response.code() == 200) {
                        // Body and data are both checked here, unlike addComment, which reads
                        // body().getData() without a null check.
                        if (response.body() != null && response.body().getData() != null) {
                            Replay replay = response.body().getData();
                            // Avatar, name and date are filled in locally so the new reply renders
                            // at once without reloading the post.
                            replay.setAvatar(currentUserData.getAvatar());
                            replay.setUserName(currentUserData.getUserName());
                            replay.setDateAdded(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()));
                            Toast.makeText(getContext(post_details.this), R.string.reply_added, Toast.LENGTH_LONG).show();
                            commentAdapter.addReply(response.body().getData());
                            commentAdapter.notifyDataSetChanged();
                            if (!toUserId.equals(postId)) {
                                JsonObject notificationJson = getAddReplyNotification(toUserId, post_details.this.postId, postId, response.body().getData().getId());
                                sendNotificationFor(post_details.this, notificationJson);
                            }
                        } else {
                            Toast.makeText(getContext(post_details.this), getContext(post_details.this).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                        }
                        send_btn.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                        send_progress.setVisibility(View.GONE);
                        comment_edt.setText("");
                        setImageName(post_details.this, "");
                    } else {
                        Toast.makeText(getContext(post_details.this), getContext(post_details.this).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                        send_btn.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                        send_progress.setVisibility(View.GONE);
                        comment_edt.setText("");

                    }
                    // Reply targeting is reset whatever the response code, so a failed reply does
                    // not carry over to the next send.
                    reply_to_user_lyt.setVisibility(View.GONE);
                    replyToUser = null;
                    username_replay_txt.setText("");
                }

                @Override
                public void onFailure(@NonNull Call<AddReply> call, @NonNull Throwable t) {
                    Toast.makeText(getContext(post_details.this), getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                    send_btn.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                    send_progress.setVisibility(View.GONE);
                    comment_edt.setText("");
                    reply_to_user_lyt.setVisibility(View.GONE);
                    replyToUser = null;
                    username_replay_txt.setText("");
                }
            });
        } else {
            Toast.makeText(context, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Always returns true, so the menu event counts as handled even for items not listed here.
     */
    public boolean handleMenuItem(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.edit: {
                edite_lyt.setVisibility(View.VISIBLE);
                richLinkView.setVisibility(View.GONE);
                // The edit box is filled from the visible text first, then from data, then from
                // the video item, so editing opens with the text the user sees.
                if (content_text.getVisibility() == View.VISIBLE) {
                    edite_edt.setText(content_text.getText());
                } else {
                    if (data != null) {
                        edite_edt.setText(data.getDescription());
                    } else {
                        if (datumArgument != null) {
                            edite_edt.setText(datumArgument.getDescription());
                        }
                    }
                }
                break;
            }
            case R.id.report: {
                // Reporting uses the postId field, not data, so it works for video items as well.
                context.startActivity(new Intent(context, ReportActivity.class).putExtra("post_id", postId));
                break;
            }
            case R.id.delete: {
                // deletePost reads data's id, so delete needs data set even on video screens.
                deletePost();
                break;
            }
        }
        return true;
    }
}
