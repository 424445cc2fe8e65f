/*
 * Declares the callback contracts for the video feed screen. VideosPresenter implements presenter:
 * it sends post and comment actions to the server. It reports per-post results back through holder
 * and screen-level actions through view. recycler exposes the player's seek and play state.
 */
package co.ixdevia.itop.ui.main.videos;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.videos.model.Datum;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

public interface VideosContractor {

    /**
     * VideosPresenter calls these after its network calls return. likeResult or topResult follows
     * a like request, and addingCommentResult carries the Comment built from the reply.
     * setVoiceCommentResult receives the server's file name, and deleteVideoResult receives the
     * position given to deletePost.
     */
    interface holder {
        void setTopLayout(boolean show);

        void setLikeLayout(boolean show);

        void topResult();

        void likeResult();

        void callIntent();

        void navigateToProfile(String userId);

        void sharePost();

        void pauseReplyComment();

        void pauseVoiceComment();

        void increaseWatches(int position);

        void fullScreenVideo(long position);

        void navigateToPostDetails();

        void setVoiceCommentResult(String fileName);

        void addingCommentResult(boolean success, String type, Comment comment);

        void setEditCommentResult(boolean success, String newText);

        void setDeleteCommentResult(boolean success);

        void setDeleteReplyResult(boolean success);

        void deleteVideoResult(int position);
    }

    interface presenter {
        void addComment(String ownerNodeId, String description, String post_id, String type, String image);

        void likeDislike(Datum data, String type);

        void deleteComment(String id, int position);

        void editComment(int position, String commentId, String newText, String oldText);

        void deleteReply(String id, int position);

        void addVideoWatch(String name, final int position);

        void uploadVoiceComment(MultipartBody.Part body);

        void deletePost(int position, String authenticationCode, String lang, String userId, String id);

        /**
         * Each builder returns a new JsonObject. The presenter's own request methods call them to
         * build the body or notification payload before sending.
         */
        JsonObject getAddCommentJson(String userId, String ownerNodeId, String description, String post_id, String type, String image);

        JsonObject getLikeDislikeCommentJson(Datum data, String type);

        JsonObject getAddCommentNotification(String userId, String post_id, String postOwnerId, String commentId);

        JsonObject getLikeDislikeNotificationJson(String userId, String postOwnerId, String type);

    }

    /**
     * The presenter calls sendNotification with the payload from a notification builder. It calls
     * increaseViewsCount with the position given to addVideoWatch.
     */
    interface view {
        void navigateToPromotion(String audience_url);

        void getlikes(String postId);

        void getTops(String postId);

        void sendNotification(JsonObject object);

        void pickImage(String replyId, int type);

        void navigateToProfile(String userId);

        void addDataToList(List<co.ixdevia.itop.ui.main.videos.model.Datum> data);

        void editPost(Datum post, int position);

        void reportMemberLis(String postId, String userId, String reason);

        void showMore(Datum post);

        void notifyPostDeleted(int position);

        void fullScreen(String path, long playingPosition);

        void pauseVideo();

        void increaseViewsCount(int position);

        void errorLoadingVideos(String s);

        void setData(List<Datum> data);
    }

    interface recycler {
        void seekVideo(long progress, boolean isFirst);

        boolean getIsPlaying();
    }
}
