/*
 * Sends the video feed's post, comment, reaction, view-count and voice-clip actions to the server
 * through Retrofit and routes each outcome back to the screen. Each method builds a JSON body,
 * either directly or through the get...Json builders, adds headers and a language, and enqueues
 * the call. Its callback then reports per-post results to holder, and notifications or view counts
 * to view. userData supplies the acting user's id and authentication code for comment, reaction
 * and edit calls. deletePost takes them from its caller instead. Results arrive asynchronously,
 * after the calling method has returned.
 */
package co.ixdevia.itop.ui.main.videos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.videos.model.Datum;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosPresenter implements VideosContractor.presenter {
    private VideosContractor.holder holder;
    private Context context;
    /**
     * Signed-in user. Its id goes into request bodies and is compared with post owners to decide
     * whether to notify. Its authentication code builds the request headers.
     */
    private Data userData;
    private VideosContractor.view view;

    public VideosPresenter(VideosContractor.holder holder, Context context, Data userData, VideosContractor.view view) {
        this.holder = holder;
        this.context = context;
        this.userData = userData;
        this.view = view;
    }

    @Override
    public void addComment(String ownerNodeId, String description, String post_id, final String type, String image) {
        // ownerNodeId is sent as owner_node_id and is reused after the reply to decide whether the
        // post owner is notified.
        JsonObject addCommentJson = getAddCommentJson(userData.getId(), ownerNodeId, description, post_id, type, image);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.addNewComment(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), addCommentJson).enqueue(new Callback<AddNewCommentModel>() {
            @Override
            public void onResponse(Call<AddNewCommentModel> call, Response<AddNewCommentModel> response) {
                // Only a 200 with non-null data reaches the holder. A non-200 reply or a failed
                // call gives it no result.
                if (response.code() == 200) {
                    if (response.body().getData() != null) {
                        // Id, author, text, parent, type and image come from the server. The trust
                        // flag, user name and avatar come from the local user. The timestamp is
                        // the device clock when the reply arrives. Pattern kk counts hours 1 to
                        // 24, so a comment made at 00:15 reads 24:15.
                        Comment comment = new Comment(response.body().getData().getId(),
                                response.body().getData().getUser_id(),
                                response.body().getData().getDescription(),
                                response.body().getData().getParent(),
                                response.body().getData().getType(),
                                userData.getTrusted(),
                                new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()),
                                userData.getUserName(),
                                userData.getAvatar(),
                                response.body().getData().getImage());
                        // type is the value passed to addComment, captured by the callback, so the
                        // holder knows which kind of comment was added.
                        holder.addingCommentResult(true, type, comment);
                        // Commenting on one's own post sends no notification. Otherwise the new
                        // comment's id from the response goes into the notification.
                        if (!userData.getId().equals(ownerNodeId)) {
                            JsonObject addCommentNotification = getAddCommentNotification(userData.getId(), post_id, ownerNodeId, response.body().getData().getId());
                            view.sendNotification(addCommentNotification);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddNewCommentModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void likeDislike(Datum datum, String type) {
        JsonObject likeDislikeCommentJson = getLikeDislikeCommentJson(datum, type);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.likeDislikeComment(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), likeDislikeCommentJson).enqueue(new Callback<LikeDislikeComment>() {
            @Override
            public void onResponse(@NonNull Call<LikeDislikeComment> call, @NonNull Response<LikeDislikeComment> response) {

                // Only data equal to "add" counts. Any other data value, a null body or a non-200
                // code produces no callback and no notification.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null && response.body().getData().equals("add")) {
                    // "like" maps to likeResult, and every other type maps to topResult.
                    if (type.equals("like")) holder.likeResult();
                    else holder.topResult();

                    // The post's author is notified only when someone else reacted. The payload
                    // carries the post id, the author and the same type.
                    if (!userData.getId().equals(datum.getUserId())) {
                        JsonObject likeDislikeNotificationJson = getLikeDislikeNotificationJson(datum.getId(), datum.getUserId(), type);
                        view.sendNotification(likeDislikeNotificationJson);
                    }


                }

            }

            @Override
            public void onFailure(Call<LikeDislikeComment> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    @Override
    public void deleteComment(String id, int position) {
        JsonObject object = new JsonObject();
        // The body pairs the acting user with the comment id. position is not sent.
        object.addProperty("user_id", userData.getId());
        object.addProperty("id", id);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.deleteComment(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), object).enqueue(new Callback<DeletePostModel>() {
            @Override
            public void onResponse(Call<DeletePostModel> call, Response<DeletePostModel> response) {
                if (response.code() == 200) {
                    // A 200 with success true shows a toast and reports true. false is reported
                    // only from onFailure, so a 200 with success false or an error code gives the
                    // holder no result.
                    if (response.body().getSuccess()) {
                        Toast.makeText(context, R.string.comment_removed, Toast.LENGTH_LONG).show();
                        holder.setDeleteCommentResult(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletePostModel> call, Throwable t) {
                Log.e("onFailure", "onFailure: ");
                holder.setDeleteCommentResult(false);

            }
        });

    }

    @Override
    public void deleteReply(String id, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userData.getId());
        object.addProperty("id", id);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Replies are deleted through the same endpoint and body as comments. Only the holder
        // callback differs, and no toast is shown.
        service.deleteComment(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), object).enqueue(new Callback<DeletePostModel>() {
            @Override
            public void onResponse(Call<DeletePostModel> call, Response<DeletePostModel> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess()) {
                        holder.setDeleteReplyResult(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletePostModel> call, Throwable t) {
                Log.e("onFailure", "onFailure: ");
                holder.setDeleteReplyResult(false);

            }
        });

    }


    @Override
    public void editComment(int position, String commentId, final String newText, final String oldText) {
        // The body carries the new text. oldText is captured by the callbacks and handed to the
        // holder.
        JsonObject object = new JsonObject();
        object.addProperty("id", commentId);
        object.addProperty("user_id", userData.getId());
        object.addProperty("description", newText);

        // Without a connection no request is sent and the holder gets no result.
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.editComment(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(context), object).enqueue(new Callback<editCommentResponse>() {


                @Override
                public void onResponse(@NotNull Call<editCommentResponse> call, @NotNull Response<editCommentResponse> response) {
                    if (response.code() == 200) {

                        // A non-null description in the reply marks the edit as applied.
                        if (response.body().getDescription() != null) {
                            Toast.makeText(context, R.string.comment_edited, Toast.LENGTH_LONG).show();
                            holder.setEditCommentResult(true, oldText);
                        }
                    }

                }

                @Override
                public void onFailure(Call<editCommentResponse> call, Throwable t) {
                    t.printStackTrace();
                    holder.setEditCommentResult(false, oldText);

                }
            });
        }

    }

    @Override
    public void addVideoWatch(String name, final int position) {
        JsonObject object = new JsonObject();
        // Watches are counted by video name, not post id. position is captured only so the view
        // can bump the right row.
        object.addProperty("video_name", name);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.increaseVideoWatches(Utilities.getAllHeaders(""), Utilities.getLang(context), object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // The view count is raised before the body is read for the log, so an
                        // IOException while reading still leaves it raised.
                        view.increaseViewsCount(position);
                        Log.d("MAS", "onResponse: watches " + response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d("MAS", "onFailure: increase watches " + t.getMessage());
            }
        });
    }

    @Override
    public void uploadVoiceComment(MultipartBody.Part body) {
        // Without a connection the user sees a toast and the holder hears nothing.
        if (Utilities.checkNetworkConnection(context)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.uploadVoiceComment(Utilities.getAllHeaders(""), body)
                    .enqueue(new Callback<AddImageModel>() {
                        @Override
                        public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                            if (response.code() == 200) {
                                // newname is the name the server returns for the uploaded clip.
                                // The holder receives it through setVoiceCommentResult.
                                String newname = response.body().getNewname();
                                holder.setVoiceCommentResult(newname);
                            }
                        }

                        @Override
                        public void onFailure(Call<AddImageModel> call, Throwable t) {
                            Log.d("MAS", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void deletePost(int position, String authenticationCode, String lang, String userId, String id) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("id", id);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.deletePost(Utilities.getAllHeaders(authenticationCode), lang, object).enqueue(new Callback<DeletePostModel>() {
            @Override
            public void onResponse(Call<DeletePostModel> call, Response<DeletePostModel> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccess()) {
                        // The position given to deletePost is passed back so the holder can remove
                        // that item.
                        holder.deleteVideoResult(position);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletePostModel> call, Throwable t) {
                Log.e("onFailure", "onFailure: ");
            }
        });

    }

    @Override
    public JsonObject getAddCommentJson(String userId, String ownerNodeId, String description, String post_id, String type, String image) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("post_id", post_id);
        object.addProperty("description", description);
        // image is added only when it is non-null and non-empty, so a text-only comment omits the
        // key entirely.
        if (image != null) if (!image.equals("")) object.addProperty("image", image);
        object.addProperty("type", type);
        object.addProperty("owner_node_id", ownerNodeId);
        return object;
    }

    @Override
    public JsonObject getLikeDislikeCommentJson(Datum datum, String type) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        // node_id is the post's id and owner_node_id its author. is_on is fixed to "post" for
        // reactions made from this feed.
        jsonObject.addProperty("node_id", datum.getId());
        jsonObject.addProperty("owner_node_id", datum.getUserId());
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("is_on", "post");
        return jsonObject;
    }

    @Override
    public JsonObject getLikeDislikeNotificationJson(String postId, String ownerNodeId, String notificationType) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userData.getId());
        object.addProperty("post_id", postId);
        object.addProperty("owner_node_id", ownerNodeId);
        object.addProperty("notificationType", notificationType);
        return object;
    }


    @Override
    public JsonObject getAddCommentNotification(String userId, String post_id, String postOwnerId, String commentId) {
        // commentId is sent as sub_url, and notificationType is fixed to addComment.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("sub_url", commentId);
        object.addProperty("post_id", post_id);
        object.addProperty("notificationType", "addComment");
        object.addProperty("owner_node_id", postOwnerId);
        return object;

    }
}
