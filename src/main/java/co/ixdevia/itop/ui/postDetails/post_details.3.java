package co.ixdevia.itop.ui.postDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.posts.listeners2.PostDetailsBackKeyListener;
import app.posts.listeners2.PostMenuItemListener;
import app.posts.listeners2.PostDetailsLogBackKeyListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.Posts.PostDetails;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.FullscreenVideoLayout;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.videoPlayer.PlayerActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Fragment showing a single post with its comments, the like and top actions and the post menu.
public class post_details extends Fragment implements  RecyclerView_Comment_Adapter.Communicator
{

    //  variables
   public static final int REQUEST_CODE = 4000;
   private Datum data;
   private co.ixdevia.itop.ui.main.videos.model.Datum datumArgument;
   public ReplyToUserModel replyToUser = null;
   private FragmentManager fragmentManager;
   private boolean isVideo = false;
   private boolean isNotificationDetails = false;
   /**
    * getActivity() returns null while the fragment is being constructed, so this stays null until
    * onAttach replaces it with the attached context.
    */
   private Context context = getActivity();
   private String imageName = "";
   private FullscreenVideoLayout videoView;
   @BindView(R.id.heart_icon)  public  ImageView heart_icon;
   @BindView(R.id.like_txt)  public TextView like_txt;
   @BindView(R.id.more) public View more;
   @BindView(R.id.likest) public LinearLayout likest;
   @BindView(R.id.like) public LinearLayout like_lyt;
   @BindView(R.id.top) public LinearLayout top;
   @BindView(R.id.views_lyt) public LinearLayout viewsLayout;
   @BindView(R.id.top_icon) public ImageView top_img;
   @BindView(R.id.edite_edt) public EditText edite_edt;
   @BindView(R.id.progressbarparent) public  ProgressBar progress_bar_parent;
   @BindView(R.id.edite_progress_bar) public ProgressBar edite_progress_bar;
   @BindView(R.id.top_txt) public  TextView top_txt;
   @BindView(R.id.comment_edt) public EditText comment_edt;
   @BindView(R.id.voice_btn) public ImageButton voice;
   @BindView(R.id.photo_comment_layout) public View photoCommentLayout;
   @BindView(R.id.post_content_lyt)  public LinearLayout post_content_lyt;
   public Data signedInUser;
   public  String postId;
   @BindView(R.id.edite_btn)  public ImageButton edite_btn;
   @BindView(R.id.send_btn) public ImageButton send_btn;
   @BindView(R.id.reply_to_user_lyt) public LinearLayout reply_to_user_lyt;
   @BindView(R.id.username_replay_txt) public TextView username_replay_txt;
   private String current;
   @BindView(R.id.photo_comment) public ImageView photoComment;
   @BindView(R.id.image_btn) public ImageButton imageBtn;
   public   String commentContext;
   private ChatsFragment messages_fagment;
   private int commentNotificationIndex = 0;
   public   Data currentUserData;
   @BindView(R.id.call) public ImageView call;
   private Uri photoCommentUri;
   @BindView(R.id.nestedScroll) public NestedScrollView nestedScroll;
   public HomePostsFragment.Communicator homeCommunicator;
   public ProfileContractor profileContractor;
   private ServicesViewFragment ServicesViewFragment;
   private settings_view settings_view;
   public ShopPostsFragment.Communicator shopCommunicator;
   private VideosContractor.view view;

    public interface Communicator {
        void goToProfile(String userId);

        void reportMemberList(String nodeId, String type, String isOn);

        void sharePost(Datum post);
    }

   public void editePost(){
        JsonObject data = new JsonObject();
        // The edit uses the loaded post's id and the current user's id, with the edit field's text
        // as the new description.
        data.addProperty("id", this.data.getId());
        data.addProperty("user_id", currentUserData.getId());
        data.addProperty("description", edite_edt.getText().toString());
        editePost(data);
   }
    @OnClick(R.id.edite_btn)
    public void edite_btn(){
        // The edit button is hidden behind a progress bar so the same edit is not sent twice while
        // the request runs.
        edite_btn.setVisibility(View.GONE);
        edite_progress_bar.setVisibility(View.VISIBLE);
        // handle Edite pOst
        editePost();
    }

  public void ScrollToComment(float y){
      // fling(0) stops any running fling first, so the smooth scroll is not overridden.
      // commentNotificationIndex is used as the x target.
      nestedScroll.fling(0);
      nestedScroll.smoothScrollTo(commentNotificationIndex, (int) y);
    }
    public JsonObject getAddCommentJson(String user_id, String post_id, String description, String parent_id, String type, String owner_node_id) {
        Log.d("post_details", "getAddCommentJson: owner node id "+owner_node_id);
        Log.d("post_details", "getAddCommentJson: user id "+signedInUser.getId());
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("post_id", post_id);
        object.addProperty("description", description);
        // An empty parent_id means a top-level comment, and the key is omitted entirely. A null
        // parent_id throws here.
        if (!parent_id.equals(""))
            object.addProperty("parent_id", parent_id);
        // The image key is sent only after an upload has set imageName. An empty name means a
        // text-only comment.
        if (!imageName.equals(""))
            object.addProperty("image", imageName);
        object.addProperty("type", type);
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

 public  JsonObject getAddCommentNotification(String user_id, String post_id, String owner_node_id, String sub_url) {

        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("sub_url", sub_url);
        object.addProperty("post_id", post_id);
        // addComment and the addReplay value in the reply builder differ only in notificationType;
        // the other fields match.
        object.addProperty("notificationType", "addComment");
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

    public JsonObject getAddReplyNotification(String user_id, String post_id, String owner_node_id, String sub_url) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("sub_url", sub_url);
        object.addProperty("post_id", post_id);
        object.addProperty("notificationType", "addReplay");
        object.addProperty("owner_node_id", owner_node_id);
        return object;
    }

    public JsonObject getJsonObject(String post_id, String user_id, String lat, String lon) {
        JsonObject object = new JsonObject();
        object.addProperty("post_id", post_id);
        object.addProperty("user_id", user_id);
        object.addProperty("lat", lat);
        object.addProperty("lon", lon);
        return object;
    }

    public void getPostDetails(JsonObject object) {
        // Without a connection no request is sent and only a toast is shown, so the content layout
        // stays hidden on the notification path.
        if (Utilities.checkNetworkConnection(context)) {
            final GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            final Call<PostDetails> call = getDataService.getPostDetails(Utilities.getAllHeaders(signedInUser.getAuthenticationCode()), Utilities.getLang(context), object);
            call.enqueue(new Callback<PostDetails>() {
                @Override
                public void onResponse(@NotNull Call<PostDetails> call, @NotNull final Response<PostDetails> response) {

                    // Only a 200 response with a body and non-null data updates the screen. Any
                    // other response leaves the progress bar showing and the content as it was,
                    // with no message.
                    if(response.code() == 200 && response.body() != null && response.body().getData() != null) {
                        post_content_lyt.setVisibility(View.VISIBLE);
                        progress_bar_parent.setVisibility(View.GONE);
                        data = response.body().getData();
                        // commentContext takes the post owner's user id from the response and is
                        // replaced on every successful load.
                        commentContext =response.body().getData().getUserId();
                        Log.e("SPERANZA", "owner_id  "+commentContext+" "+isNotificationDetails);
                        // Only the notification path needs setData here, because the argument path
                        // already called it in onCreateView with the passed post.
                        if (isNotificationDetails) {
                            setData();
                        }
                        addingComments();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<PostDetails> call, @NotNull Throwable t) {
                    Toast.makeText(context, context.getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }

    }

    public  void handleLike_Dislike_Share_UI() {

        if (isVideo) {
            // When liked, the icon is white on the unfollow background; when not liked, it is
            // primary-coloured on the follow background. The video and post branches keep the same
            // mapping.
            if (datumArgument.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
               like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
            if (datumArgument.isTopPost()) {
                // A post already marked top disables the top button, so it can only be set once
                // from this screen.
                top.setEnabled(false);
                top_img.setImageResource(R.drawable.white_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                top.setEnabled(true);
                top_img.setImageResource(R.drawable.primary_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
        }
       else {

            if (data.getLikePost()) {
                heart_icon.setImageResource(R.drawable.heart);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                heart_icon.setImageResource(R.drawable.heart_fill);
                like_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                like_lyt.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
            if (data.getTopPost()) {
                top_img.setImageResource(R.drawable.white_arrow);
                top.setEnabled(false);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.white));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.unfollow_user_btn_background));
            } else {
                top.setEnabled(true);
                top_img.setImageResource(R.drawable.primary_arrow);
                top_txt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                top.setBackground(ContextCompat.getDrawable(context, R.drawable.follow_user_btn_background));
            }
        }
    }

    public void handleSlider(List<Image> images, int position) {
        // Every type other than video or voice opens the image viewer with the whole list and the
        // tapped index. video and voice go to the player.
        if (!images.get(position).getType().equals("video") && !images.get(position).getType().equals("voice")) {
            Intent showIntent = new Intent(context, ShowImagesActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires the caller's list to be an ArrayList; any other List
            // implementation throws ClassCastException.
            ArrayList<Image> images_list = (ArrayList<Image>) images;
            bundle.putParcelableArrayList("images", images_list);
            bundle.putInt("index", position);
            showIntent.putExtras(bundle);
            startActivity(showIntent);
        } else {
            Intent videoIntent = new Intent(context, PlayerActivity.class);
            Image image = images.get(position);
            videoIntent.putExtra("type", image.getType());
            // The player receives a full URL built from the upload path plus the file name, and
            // receives the bare name separately.
            videoIntent.putExtra("video_url", "https://media.example/api/uploads/posts/" + image.getImage());
            videoIntent.putExtra("video_name", image.getImage());
            startActivity(videoIntent);
        }

    }

    @Override
    @OnClick(2131297007)
    public void hideReplyToUser(){
       // Clearing replyToUser makes the next comment top-level instead of a reply.
       replyToUser = null;
       reply_to_user_lyt.setVisibility(View.GONE);
       username_replay_txt.setText("");
    }

    // like posts
    @OnClick(R.id.like)
    public void like(){
        JsonObject object;
        // This must use the same flag that chose datumArgument or data in onCreateView, or the
        // branch reads a model that was never set.
        if (getArguments()!=null && getArguments().getBoolean("isSerializable")) {
            object = getLikeDislikeCommentJson(datumArgument.getUserId(),"like","post");
            // The request is built and sent before the local state flips, so it carries the
            // pre-toggle state and the UI change below is optimistic.
            LikeDislike(datumArgument.getId(), datumArgument.getUserId(), object, "like");
            if (datumArgument.getLikePost()) {
                datumArgument.setLikePost(false);
                // Counts are stored as strings and parsed here. A non-numeric value throws
                // NumberFormatException. For example, a like count of "12" becomes "11" on unlike
                // and "13" on like.
                datumArgument.getStatistics().setLike(""+(Integer.parseInt(this.datumArgument.getStatistics().getLike())-1));
            } else {
                datumArgument.setLikePost(true);
                datumArgument.getStatistics().setLike(""+(Integer.parseInt(this.datumArgument.getStatistics().getLike())+1));
                // Liking a video that was disliked also removes the dislike and lowers its count
                // by one, so the two states never both hold locally.
                if (datumArgument.getDisLikePost()) {
                    datumArgument.getStatistics().setDisLike(""+(Integer.parseInt(datumArgument.getStatistics().getDisLike())-1));
                    datumArgument.setDisLikePost(false);
                }
            }
        } else {
            object = getLikeDislikeCommentJson(data.getUserId(),"like","post");
            LikeDislike(data.getId(), data.getUserId(), object, "like");
            if (data.getLikePost()) {
                data.setLikePost(false);
                data.getStatistics().setLike(""+(Integer.parseInt(this.data.getStatistics().getLike())-1));
            } else {
                // In this branch, unlike the video branch, an existing dislike is left unchanged.
                data.setLikePost(true);
                data.getStatistics().setLike(""+(Integer.parseInt(this.data.getStatistics().getLike())+1));
            }
        }
        // The UI is redrawn from the toggled model after both branches, followed by the
        // statistics.
        handleLike_Dislike_Share_UI();
        addStatistics();
    }


    public JsonObject getLikeDislikeCommentJson(String ownerNodeId,String type,String isOn){
        JsonObject object = new JsonObject();
        // node_id is always postId, so this JSON targets the post itself. Comment likes go through
        // likeCommentAndReply instead.
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("node_id", postId);
        object.addProperty("owner_node_id", ownerNodeId);
        object.addProperty("type", type);
        object.addProperty("is_on", isOn);
        return  object;
    }
    @Override
    public void likeCommentAndReply( String replayId,String ownerNodeId, String commentId,String type){
        JsonObject object = new JsonObject();
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("node_id",replayId);
        object.addProperty("owner_node_id", ownerNodeId);
        object.addProperty("type", type);
        // is_on is fixed to "comment" for both comments and replies, and the reply or comment id
        // goes in node_id.
        object.addProperty("is_on", "comment");

        LikeDislikeComment( data.getId(), this.data.getUserId(), object, type);
    } public JsonObject getLikeDislikeNotificationJson(String id, String ownerId, String notificationType){
        JsonObject object = new JsonObject();
        object.addProperty("user_id", currentUserData.getId());
        object.addProperty("post_id", id);
        object.addProperty("owner_node_id", ownerId);
        object.addProperty("notificationType", notificationType);
        return  object;
    }

    @OnClick(R.id.likest)
    public void likest(){

        // The switch selects the callback for the screen the post was opened from. A null current
        // throws NullPointerException, and an unmatched value does nothing.
        switch (current) {
            case "messages":
                messages_fagment.reportMemberLis(postId, "like", "post");
                break;
            case "profile":
                // On the profile path a null profileContractor is caught and only logged, so the
                // tap does nothing.
                try {
                    profileContractor.reportMemberLis(postId, "like", "post");
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
            case "home":
                homeCommunicator.reportMemberLis(postId, "like", "post");
                break;
            case "shop":
                shopCommunicator.reportMemberLis(postId, "like", "post");
                break;
            case "video":
                view.reportMemberLis(postId, "like", "post");
                break;
            case "service":
                ServicesViewFragment.reportMemberLis(postId, "like", "post");
                break;
            case "settings":
                settings_view.reportMemberLis(postId, "like", "post");
                break;
        }

    }

    @OnClick(R.id.more)
    public void more() {
        PopupMenu popup = new PopupMenu(context, more);
        MenuInflater inflater = popup.getMenuInflater();
            if(isVideo){
                // Only the post owner gets the edit and delete menu; everyone else gets the report
                // menu. The id comparison throws if the signed-in user has no id.
                if (signedInUser.getId().equals(datumArgument.getUserId())) {
                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                } else {
                    inflater.inflate(R.menu.report, popup.getMenu());
                }

            }
            else {
                if (signedInUser.getId().equals(data.getUserId())) {
                    inflater.inflate(R.menu.edite_delete, popup.getMenu());
                } else {
                    inflater.inflate(R.menu.report, popup.getMenu());
                }
            }
        popup.setOnMenuItemClickListener(new PostMenuItemListener(this));
        popup.show();
    }


     @Override
     public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
              // 4000 matches REQUEST_CODE, the photo picker request. Only a successful result with
              // data is handled.
              if (requestCode == 4000) {
                  photoCommentUri = data.getData();
                  // The upload starts before the preview appears. The send button then replaces
                  // the voice button, because a photo alone is enough to send.
                  uploadImage();
                  Glide.with(context).load(photoCommentUri).placeholder(R.drawable.thumb_not_available).into(photoComment);
                  photoCommentLayout.setVisibility(View.VISIBLE);
                  imageBtn.setVisibility(View.GONE);
                  send_btn.setVisibility(View.VISIBLE);
                  voice.setVisibility(View.GONE);
              }

          }

      }

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_details, container, false);
        ButterKnife.bind(this, view);
        fragmentManager = getParentFragmentManager();
        // The root view must be focusable in touch mode and hold focus, or it will not receive key
        // events for the back key listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new PostDetailsLogBackKeyListener(this));
        // The listener is registered on the parent manager and fires for every back stack change.
        // Whenever the entry count is not exactly 1, focus and the key listener are switched to
        // PostDetailsBackKeyListener, replacing the one set just above.
        fragmentManager.addOnBackStackChangedListener(() -> {
            Log.d("post_details", "onBackStackChanged: back stack ");
            Log.d("post_details", "onBackStackChanged: count "+fragmentManager.getBackStackEntryCount());
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("post_details", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new PostDetailsBackKeyListener(this));
            }

        });
        signedInUser = UserData.RetrieveUserData(this.context);
        comment_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // data is null until a post is loaded. The resulting NullPointerException is
                    // caught below, and the check then falls back to the text alone.
                    if(s.toString().isEmpty() && data.getPhotoComment() == null) {
                        // hide Send Button
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    }
                    else{
                        // show send Button
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        // Typing any text switches from the voice button to the send button and
                        // clears the recording flag.
                        isRecording = false;

                    }

                }
                catch (NullPointerException e){

                    if(s.toString().isEmpty()) {
                        // hide Send Button
                        send_btn.setVisibility(View.INVISIBLE);
                        voice.setVisibility(View.VISIBLE);
                    }
                    else{
                        // show send Button
                        send_btn.setVisibility(View.VISIBLE);
                        voice.setVisibility(View.INVISIBLE);
                        isRecording = false;
                    }
                }
            }
        });

        videoView = (FullscreenVideoLayout)view.findViewById(R.id.videoview);
        FrameLayout videoFrame = (FrameLayout)view.findViewById(R.id.videoFrame);
        videoView.setActivity(getActivity());
        // isVideo is read here before the arguments below assign it, so this branch sees the value
        // the field held when the view was created.
        if(!isVideo){
            videoView.setVisibility(View.GONE);
            videoFrame.setVisibility(View.GONE);
        }
        else{
            viewsLayout.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoFrame.setVisibility(View.VISIBLE);
        }
        currentUserData = UserData.RetrieveUserData(context);
        // get data
        if (getArguments() != null) {
            // isSerializable selects the video model passed as a Serializable; otherwise a
            // Parcelable post is expected under obj_parcelable. Logging data.getId() throws if
            // that extra is absent.
            if(getArguments().getBoolean("isSerializable")){
                isVideo = true;
                datumArgument = (co.ixdevia.itop.ui.main.videos.model.Datum) getArguments().getSerializable("obj_serializable");
            }
            else {
                isVideo = false;
                data = getArguments().getParcelable("obj_parcelable");
                Log.d("post_details", "onCreateView-: "+data.getId());
            }
                setData();

        }
        else {
            // Without arguments the screen is opened from a notification. The content stays hidden
            // until getPostDetails succeeds.
            Log.d("post_details", "onViewCreated: "+postId);
            post_content_lyt.setVisibility(View.GONE);
            isNotificationDetails = true;
        }
        // Runs on both paths. On the argument path it refreshes data that setData already showed;
        // on the notification path it is the only source of the post. The "0" coordinates are sent
        // as the lat and lon strings.
        JsonObject object =  getJsonObject(postId, signedInUser.getId(), "0", "0");
         getPostDetails(object);
        return view;
    }

}
