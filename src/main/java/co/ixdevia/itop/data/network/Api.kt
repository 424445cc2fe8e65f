/*
 * Declares the Retrofit endpoints the app calls on its server; a Retrofit instance built elsewhere
 * turns each method into an HTTP request. Every method takes a caller-built header map. All but
 * the upload add a lang query, and all but the upload and the one GET send a Gson JsonObject body.
 * The server action is fixed as a query in each path, so one PHP script serves several methods.
 * Single-returning methods send nothing until subscribed and report HTTP errors through onError,
 * while the two suspend methods return a Retrofit Response and leave the status check to the
 * caller.
 */
package co.ixdevia.itop.data.network

import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel
import co.ixdevia.itop.data.Remote.Models.Chat.MessagesReponse
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser
import co.ixdevia.itop.data.Remote.Models.Info.InfoResponse
import co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications.NotificationListModel
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment
import co.ixdevia.itop.data.Remote.Models.Posts.PostsModel
import co.ixdevia.itop.data.Remote.Models.Profile.UserProfileModel
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField
import co.ixdevia.itop.data.models.ReportReasonsResponse
import co.ixdevia.itop.data.models.ReportResponse
import co.ixdevia.itop.ui.main.videos.model.Videos
import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {

    /**
     * lang is nullable here: when it is null, Retrofit leaves the lang parameter out and the URL
     * carries only the action.
     */
    @POST("/api/api-native-3/notifications.php?action=getNotificationsList")
    fun getNotificationList(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<NotificationListModel>

    /**
     * Here lang and body are non-null, so Kotlin callers must supply both before the request is
     * built.
     */
    @POST("/api/api-native-3/users.php?action=getProfileInfoById")
    fun getProfileInfo(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<UserProfileModel>

    @POST("/api/api-native-3/users.php?action=getSomeSettingsInfo")
    fun getHomeHeaderInfo(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<InfoResponse>

    /**
     * getShopPosts and getProfilePosts also return PostsModel, and only the action in the path
     * differs, so a change to PostsModel parsing affects all three.
     */
    @POST("/api/api-native-3/posts.php?action=getPostsListByParamsWithPrivacy")
    fun getHomePosts(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<PostsModel>

    @POST("/api/api-native-3/posts.php?action=addComment")
    fun addNewComment(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<AddNewCommentModel>

    @POST("/api/api-native-3/posts.php?action=likeOrDisLikePostOrCommentOrReplay")
    fun likeDislikeComment(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<LikeDislikeComment>

    /**
     * followUser and blockUser both parse into FollowUser, so that model must fit both responses.
     */
    @POST("/api/api-native-3/users.php?action=folloingHim")
    fun followUser(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<FollowUser>

    @POST("/api/api-native-3/users.php?action=blockingHim")
    fun blockUser(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<FollowUser>

    /**
     * Multipart upload with no lang query; uploadFolder and type are fixed in the path, and the
     * caller must build the single part, including its form field name and file body.
     */
    @Multipart
    @POST("/api/api-native-3/uploadImage.php?uploadFolder=api/uploads&type=comments")
    fun uploadPhotoComment(
        @HeaderMap headers: Map<String, String>,
        @Part description: MultipartBody.Part
    ): Single<AddImageModel>

    /**
     * deletePost and deleteComment share DeletePostModel as their result type.
     */
    @POST("/api/api-native-3/posts.php?action=deletePost")
    fun deletePost(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<DeletePostModel>

    /**
     * The reply is parsed as AddOrder, so that model decides which fields a caller can read.
     */
    @POST("/api/api-native-3/notifications.php?action=sendNotificationByType")
    fun sendNotification(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<AddOrder>

    @POST("/api/api-native-3/posts.php?action=editComment")
    fun editComment(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<editCommentResponse>

    @POST("/api/api-native-3/posts.php?action=deleteComment")
    fun deleteComment(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<DeletePostModel>

    /**
     * The result is a bare List, so the server's JSON must be a top-level array, not an object.
     */
    @POST("/api/api-native-3/services.php?action=getServicesByParams")
    fun getServices(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<List<ServiceField>>

    @POST("/api/api-native-3/posts.php?action=getPostsListByParams")
    fun getShopPosts(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<PostsModel>

    @POST("/api/api-native-3/posts.php?action=getVideosListByParams")
    fun getVideoPosts(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<Videos>

    @POST("/api/api-native-3/posts.php?action=getProfilePosts")
    fun getProfilePosts(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Single<PostsModel>

    @POST("/api/api-native-3/messages.php?action=getConversationMessages")
    fun getChatMessages(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<MessagesReponse>


    /**
     * This and the next two calls return a raw ResponseBody, which the caller must read once and
     * close; no model parsing happens here.
     */
    @POST("/api/api-native-3/users.php?action=updateLocation")
    fun updateUserLocation(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<ResponseBody>


    @POST("/api/api-native-3/messages.php?action=checkifBlockingUser")
    fun checkifBlockingUser(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<ResponseBody>

    @POST("/api/api-native-3/users.php?action=getUnReadNotificationAndMessageNum")
    fun getUnreadNotificationsNumber(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String?,
        @Body jsonObject: JsonObject?
    ): Single<ResponseBody>

    /**
     * This is the only GET and it sends no body. As a suspend call it throws only on network or
     * conversion failure, while HTTP errors arrive as a Response whose isSuccessful is false.
     */
    @GET("/api/api-native-3/posts.php?action=getReportingReasons")
    suspend fun getReportReasons(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Response<ReportReasonsResponse>

    /**
     * Follows the same Response contract as getReportReasons; even on success the ReportResponse
     * body may carry a null data or a non-null error.
     */
    @POST("/api/api-native-3/posts.php?action=userAddContentReport")
    suspend fun sendReport(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String,
        @Body jsonObject: JsonObject
    ): Response<ReportResponse>
}
