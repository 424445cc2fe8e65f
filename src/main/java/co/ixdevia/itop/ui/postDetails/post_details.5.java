package co.ixdevia.itop.ui.postDetails;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;
import com.google.gson.JsonObject;

import id.zelory.compressor.Compressor;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTelegram;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class post_details extends Fragment  implements RecyclerView_Comment_Adapter.Communicator {
    public String postId;
    public RecyclerView_Comment_Adapter commentAdapter;
    public ProfileContractor profileContractor;
    public  interface Communicator{
        void reportMemberList(String postId, String comment_id, String reply_id);
        void sharePost(Datum post);
        void goToProfile(String userId);
    }
    public ReplyToUserModel replyToUser = null;
    public String commentContext;
    public Data currentUserData;
    public Data signedInUser;
    public ShopPostsFragment.Communicator shopCommunicator;
    private String current;
    private ChatsFragment messages_fagment;
    private VideosContractor.view  view ;
    private ServicesViewFragment ServicesViewFragment;
    private settings_view settings_view;
    private Uri photoCommentUri;
    private boolean isVideo = false;
    private Context context  = getActivity();
    private int commentNotificationIndex = 0 ;
    @BindView(R.id.call)
    public ImageView call;
    @BindView(R.id.post_content_lyt)
    public LinearLayout post_content_lyt;
    @BindView(R.id.content_is_deleted)
    public View content_is_deleted;
    @BindView(R.id.edite_lyt)
    public LinearLayout edite_lyt;
    @BindView(R.id.edite_progress_bar)
    public ProgressBar edite_progress_bar;
    @BindView(R.id.edite_btn)
    public ImageButton edite_btn;
    @BindView(R.id.progressbarparent)
    public ProgressBar progress_bar_parent;
    @BindView(R.id.content_text)
    public TextView content_text;
    @BindView(R.id.richLinkView)
    public RichLinkViewTelegram richLinkView;
    /**
     * Reads the photo at photoCommentUri, tries to shrink it with Compressor and posts it to
     * uploadPhotoComment; on success the server's new file name is stored through setImageName.
     * photoCommentUri must already be set, since it is resolved to a file path before anything is
     * sent.
     */
    public void uploadImage() {
        if(Utilities.checkNetworkConnection(requireContext())) {
            URIPathHelper uriPathHelper = new URIPathHelper(requireContext());
            File userImage = new File(uriPathHelper.getPath(photoCommentUri));
            // Stays null if compression throws, and the branch below then uploads the uncompressed
            // original instead, so a failed compression never cancels the upload.
            File file = null;
            try {
                file = new Compressor(requireActivity()).compressToFile(userImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MultipartBody.Part patTempleteImg;
            // Both branches send the part under the form field "file" with the file's own name;
            // only which file is sent differs.
            if (file == null) {
                RequestBody reqFileTemplete = RequestBody.create(MediaType.parse("image/*"), userImage);
                patTempleteImg = MultipartBody.Part.createFormData("file", userImage.getName(), reqFileTemplete);
            } else {
                RequestBody reqFileTemplete = RequestBody.create(MediaType.parse("image/*"), file);
                patTempleteImg = MultipartBody.Part.createFormData("file", file.getName(), reqFileTemplete);
            }

            // Photo upload is called with an empty authentication code, unlike the delete and edit
            // calls, which pass the signed-in user's code.
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.uploadPhotoComment(Utilities.getAllHeaders(""), patTempleteImg).enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(@NonNull Call<AddImageModel> call, @NonNull Response<AddImageModel> response) {
                    // The progress bar is hidden on every server answer, including non-200 codes,
                    // so the spinner never stays visible after the request finishes.
                    progress_bar_parent.setVisibility(View.GONE);
                    // Only a 200 answer with a body records the new image name; any other answer
                    // is dropped without a message to the user.
                    if (response.code() == 200) {
                        if (response.body() != null)
                            post_details.setImageName(post_details.this, response.body().getNewname());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddImageModel> call, @NonNull Throwable t) {
                    progress_bar_parent.setVisibility(View.GONE);

                    Log.d("post_details", "onFailure: " + t.getLocalizedMessage());
                }
            });
        }else {
            // Hides the spinner here too, so a caller that showed it before calling this method
            // does not leave it running when there is no network.
            progress_bar_parent.setVisibility(View.GONE);

            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Uploads a recorded voice part, then posts it as a comment on the post, or as a reply when
     * replyToUser is set. Uses the context field rather than requireContext(), so it relies on
     * that field being non-null.
     */
    public void uploadVoiceComment(MultipartBody.Part part) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.uploadVoiceComment(Utilities.getAllHeaders(""), part).enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                    if (response.code() == 200) {
                        // The body is read without a null check, so a 200 answer with an empty
                        // body throws here.
                        String name = response.body().getNewname();
                        // replyToUser decides the target: null means a top-level comment on the
                        // post, otherwise a reply built from the stored reply data, with the owner
                        // node id passed in two argument places.
                        if(replyToUser==null) {
                            addComment(signedInUser.getId(), post_details.getPostData(post_details.this).getUserId(), name, post_details.getPostData(post_details.this).getId(), "voice",commentContext);
                        }else{
                            addReply(replyToUser.getUser_id(), replyToUser.getowner_node_id(), name, replyToUser.getParent(), "voice", replyToUser.getowner_node_id());
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<AddImageModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Deletes a comment on the server and removes it from the adapter only after the server
     * reports success, so the list never drops a row the server kept. commentPosition must still
     * match the row when the answer arrives.
     */
    public void deleteComment(JsonObject jsonObject, int commentPosition) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.deleteComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(@NonNull Call<DeletePostModel> call, @NonNull Response<DeletePostModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getSuccess()) {
                                // Uses the position captured when the request started; if the list
                                // shifts before the answer comes back, a different row is removed.
                                commentAdapter.removeComment(commentPosition);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as deleteComment and the same deleteComment endpoint, but removes a reply under
     * commentId; the jsonObject decides what the server deletes.
     */
    public void deleteReply(JsonObject jsonObject, String commentId, int replyPosition) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.deleteComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(@NonNull Call<DeletePostModel> call, @NonNull Response<DeletePostModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getSuccess()) {
                                commentAdapter.removeReply(commentId, replyPosition);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On success the post content is hidden and the deleted placeholder is shown instead of
     * leaving the screen.
     */
    public void deletePost(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.deletePost(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<DeletePostModel>() {
                @Override
                public void onResponse(Call<DeletePostModel> call, Response<DeletePostModel> response) {
                    if (response.code() == 200) {
                        // Unlike the comment deletes, the body is not null-checked here, so a 200
                        // answer without a body throws.
                        if (response.body().getSuccess()) {
                            post_content_lyt.setVisibility(View.GONE);
                            content_is_deleted.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<DeletePostModel> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the edited post and redraws its text from the server's answer. A description that
     * reads as a link is shown in the rich link preview, anything else as HTML text.
     */
    private void editePost(JsonObject jsonObject) {                                                  if (Utilities.checkNetworkConnection(context)) {
        GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        api.editPost(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<Datum>() {
            @Override
            public void onResponse(Call<Datum> call, Response<Datum> response) {
                if (response.code() == 200) {
                    // The edit controls are reset only when the answer carries a non-null
                    // description; a null description leaves the progress bar showing.
                    if(response.body().getDescription()!= null) {
                        if (!response.body().getDescription().isEmpty()) {
                            // Link and text views are toggled as a pair so only one of them is
                            // visible at a time.
                            if(post_details.isLinkFor(post_details.this, response.body().getDescription())){
                                content_text.setVisibility(View.GONE);
                                richLinkView.setVisibility(View.VISIBLE);
                                richLinkView.setLink(response.body().getDescription(), new ViewListener() {
                                    @Override
                                    public void onSuccess(boolean status) {
                                        Log.d("post_details", "onSuccess: "+status);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.d("post_details", "onError: " + e.getMessage());
                                    }
                                });
                            }else{
                                content_text.setVisibility(View.VISIBLE);
                                richLinkView.setVisibility(View.GONE);
                                // Html.fromHtml renders the description's markup rather than
                                // showing tags as text.
                                content_text.setText(Html.fromHtml(response.body().getDescription()));
                            }
                        }

                        // Runs for an empty description too, so an empty edit still closes the
                        // edit layout while leaving the old text in place.
                        edite_btn.setVisibility(View.VISIBLE);
                        edite_progress_bar.setVisibility(View.GONE);
                        edite_lyt.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<Datum> call, @NotNull Throwable t) {
                Toast.makeText(post_details.getContext(post_details.this), t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    } else {
        Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();

    }
    }

    /**
     * Sends an edited comment; on a 200 answer with a description it only resets the edit controls
     * and leaves the adapter's text unchanged.
     */
    private void editComment(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            api.editComment(Utilities.getAllHeaders(currentUserData.getAuthenticationCode()), Utilities.getLang(context), jsonObject).enqueue(new Callback<editCommentResponse>() {
                @Override
                public void onResponse(@NotNull Call<editCommentResponse> call, @NotNull Response<editCommentResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getDescription() != null) {
                            edite_btn.setVisibility(View.VISIBLE);
                            edite_progress_bar.setVisibility(View.GONE);
                            edite_lyt.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<editCommentResponse> call, @NotNull Throwable t) {
                    Toast.makeText(post_details.getContext(post_details.this), post_details.getContext(post_details.this).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * create fragment for users profile
     *@param post_id : post to get its comment
     * @param communicator : communicator for ProfileContractor
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ProfileContractor communicator, int commentNotificationIndex) {
        // Each constructor records the screen that opened the post in current ("profile", "video",
        // "shop", "service", "settings", "messages") together with that screen's communicator;
        // only the matching communicator field is set.
        postId = post_id;
        profileContractor = communicator;
        current = "profile";
        this.commentNotificationIndex = commentNotificationIndex;

    }

    /**
     * create fragment for users video
     *@param post_id : post to get its comment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,boolean isVideo,VideosContractor.view  view , int commentNotificationIndex) {
        // Only this constructor sets isVideo; all the others leave it false.
        postId = post_id;
        this.isVideo =isVideo;
        this.view = view ;
        current = "video";
        this.commentNotificationIndex = commentNotificationIndex;

    }

    /**
     * create fragment for users shop
     *
     * @param post_id: post to get its comment
     * @param communicator       : communicator for ShopPostsFragment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ShopPostsFragment.Communicator communicator, int commentNotificationIndex) {
        postId = post_id;
        shopCommunicator = communicator;
        current = "shop";
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * create fragment for users services
     *@param communicator : communicator for ServicesViewFragment
     *@param post_id : post to get its comment
     * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,ServicesViewFragment communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "service";
        ServicesViewFragment = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * create fragment for users settings
     * @param post_id : post to get its comment
     * @param communicator : communicator for settings_view fragment
      * @param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id,settings_view communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "settings";
        settings_view = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /** create fragment for users messages
     * @param post_id: post to get its comment
     *@param communicator : communicator for ChatsFragment Fragment
     *@param commentNotificationIndex : comment index to focus on when open post comments from notification
     */
    public post_details(String post_id, ChatsFragment communicator, int commentNotificationIndex) {
        postId = post_id;
        current = "messages";
        messages_fagment = communicator;
        this.commentNotificationIndex = commentNotificationIndex;
    }

    /**
     * No-argument constructor for the framework to use when it recreates the fragment; postId,
     * current and every communicator then stay null and commentNotificationIndex stays 0.
     */
    public post_details() { }


    /**
     * Binds the views of a shared post and fills in its service header from the current post's
     * sharing data.
     */
    public class SharedPostViewHolder {
        private static final String TAG = "SharedPostViewHolder";

        //post content
        @BindView(R.id.shared_user_name)
        public TextView shared_user_name;
        @BindView(R.id.shared_content_text)
        public TextView shared_content_text;
        @BindView(R.id.shared_post_time)
        public TextView shared_post_time;
        @BindView(R.id.shared_user_img)
        public ImageView shared_user_img;
        @BindView(R.id.shared_privacy)
        public ImageView shared_privacy;
        @BindView(R.id.shared_trusted)
        public ImageView shared_trusted;

        //post images
        @BindView(R.id.post_image1_lyt)
        public View post_image1_lyt;
        @BindView(R.id.post_templete1_image1)
        public ImageView post_templete1_image1;

        @BindView(R.id.post_image2_lyt)
        public View post_image2_lyt;
        @BindView(R.id.post_templete2_image1)
        public ImageView post_templete2_image1;
        @BindView(R.id.video_play2_img1)
        public View video_play2_img1;
        @BindView(R.id.post_templete2_image2)
        public ImageView post_templete2_image2;
        @BindView(R.id.video_play2_img)
        public View video_play2_img;

        @BindView(R.id.post_image3_lyt)
        public View post_image3_lyt;
        @BindView(R.id.post_templete3_image1)
        public ImageView post_templete3_image1;
        @BindView(R.id.video_play3_img1)
        public View video_play3_img1;
        @BindView(R.id.post_templete3_image2)
        public ImageView post_templete3_image2;
        @BindView(R.id.video_play3_img2)
        public View video_play3_img2;
        @BindView(R.id.post_templete3_image3)
        public ImageView post_templete3_image3;
        @BindView(R.id.video_play3_img)
        public View video_play3_img;

        @BindView(R.id.post_image4_lyt)
        public View post_image4_lyt;
        @BindView(R.id.post_templete4_image1)
        public ImageView post_templete4_image1;
        @BindView(R.id.video_play4_img1)
        public View video_play4_img1;
        @BindView(R.id.post_templete4_image2)
        public ImageView post_templete4_image2;
        @BindView(R.id.video_play4_img2)
        public View video_play4_img2;
        @BindView(R.id.post_templete4_image3)
        public ImageView post_templete4_image3;
        @BindView(R.id.video_play4_img3)
        public View video_play4_img3;
        @BindView(R.id.post_templete4_image4)
        public ImageView post_templete4_image4;
        @BindView(R.id.video_play4_img)
        public View video_play4_img;

        @BindView(R.id.post_image5_lyt)
        public View post_image5_lyt;
        @BindView(R.id.post_templete5_image1)
        public ImageView post_templete5_image1;
        @BindView(R.id.video_play5_img1)
        public View video_play5_img1;
        @BindView(R.id.post_templete5_image2)
        public ImageView post_templete5_image2;
        @BindView(R.id.video_play5_img2)
        public View video_play5_img2;
        @BindView(R.id.post_templete5_image3)
        public ImageView post_templete5_image3;
        @BindView(R.id.video_play5_img3)
        public View video_play5_img3;
        @BindView(R.id.post_templete5_image4)
        public ImageView post_templete5_image4;
        @BindView(R.id.video_play5_img4)
        public View video_play5_img4;
        @BindView(R.id.post_templete5_image5)
        public ImageView post_templete5_image5;
        @BindView(R.id.video_play5_img)
        public View video_play5_img;

        @BindView(R.id.post_image6_lyt)
        public View post_image6_lyt;
        @BindView(R.id.post_templete6_image1)
        public ImageView post_templete6_image1;
        @BindView(R.id.video_play6_img1)
        public View video_play6_img1;
        @BindView(R.id.post_templete6_image2)
        public ImageView post_templete6_image2;
        @BindView(R.id.video_play6_img2)
        public View video_play6_img2;
        @BindView(R.id.post_templete6_image3)
        public ImageView post_templete6_image3;
        @BindView(R.id.video_play6_img3)
        public View video_play6_img3;
        @BindView(R.id.post_templete6_image4)
        public ImageView post_templete6_image4;
        @BindView(R.id.video_play6_img4)
        public View video_play6_img4;
        @BindView(R.id.post_templete6_image5)
        public ImageView post_templete6_image5;
        @BindView(R.id.video_play6_img)
        public View video_play6_img;

        @BindView(R.id.video_play1_img)
        public View video_play1_img;
        @BindView(R.id.image_counter_txt)
        public TextView image_counter_txt;

        //shared services data
        @BindView(R.id.shared_service_header_lyt)
        public LinearLayout shared_service_header_lyt;
        @BindView(R.id.shared_address_location)
        public TextView shared_address_location;
        @BindView(R.id.shared_payment_method)
        public TextView shared_payment_method;
        @BindView(R.id.shared_service_name)
        public TextView shared_service_name;


        public SharedPostViewHolder(View view) {
            ButterKnife.bind(this, view);
            Log.e(TAG, "SharedPostViewHolder: assigning view" );
        }
        public static void checkSharedService(SharedPostViewHolder holder){
            holder.checkSharedServicePost();
        }

        /**
         * Reads the sharing post from the enclosing fragment, so the post data must be loaded
         * before this runs, and the post must have a non-null sharing post.
         */
        private void checkSharedServicePost() {
            SharingPost post = post_details.getPostData(post_details.this).getSharingPost();
            // A non-null service id marks the shared post as a service; only then are address,
            // price and name shown, each hidden on its own when null.
            if (post.getServiceId()!=null) {
                shared_service_header_lyt.setVisibility(View.VISIBLE);
                if (post.getPostAddress() != null) {
                    shared_address_location.setVisibility(View.VISIBLE);
                    shared_address_location.setText(post.getPostAddress().toString());
                }else {
                    shared_address_location.setVisibility(View.GONE);
                }
                if (post.getPrice() != null) {
                    shared_payment_method.setVisibility(View.VISIBLE);
                    // A price of "0" is shown as the localized free label instead of the number.
                    if(!post.getPrice().equals("0"))
                        shared_payment_method.setText(post.getPrice().toString());
                    else
                        shared_payment_method.setText(getResources().getString(R.string.free));
                }else {
                    shared_payment_method.setVisibility(View.GONE);
                }
                if (post.getSerName() != null) {
                    shared_service_name.setVisibility(View.VISIBLE);
                    shared_service_name.setText(post.getSerName());
                }else {
                    shared_service_name.setVisibility(View.GONE);
                }
            }else {
                shared_service_header_lyt.setVisibility(View.GONE);
            }
        }
    }
}
