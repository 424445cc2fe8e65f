/*
 * Declares the backend's HTTP endpoints as Retrofit methods. Retrofit turns them into an
 * implementation using the instance from RetrofitClientInstance, and Gson decodes each JSON reply
 * into the model named in the Call type. Most methods take a header map, a lang query value and a
 * JsonObject body, and the caller fills in that body, so what each request asks for is decided by
 * callers rather than here. Every path starts with "/", so Retrofit resolves it against the host
 * of the base URL and drops any path the base URL has. A returned Call runs once, through execute
 * or enqueue, and must be cloned to retry.
 */
package co.ixdevia.itop.data.Remote.Models;

import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.AddOffer.AddOfferResponse;
import co.ixdevia.itop.data.Remote.Models.AllPages.AllPages.AllPages;
import co.ixdevia.itop.data.Remote.Models.AllUserSuggestion.AllUserResponse;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.CheckMobile.CheckMobile;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SendVerificationCode.VerificationCode;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.SignIn;
import co.ixdevia.itop.data.Remote.Models.Chat.MessagesReponse;
import co.ixdevia.itop.data.Remote.Models.Contacts.ContactsResponse;
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel;
import co.ixdevia.itop.data.Remote.Models.EditeAddPost.EditeAddPostModel;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.Info.InfoResponse;
import co.ixdevia.itop.data.Remote.Models.MoneyTransaction.MoneyTransactionModel;
import co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications.NotificationListModel;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Order.DeleteOrder.DeleteOrder;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.MyOrder;
import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.OrderDetailsModel;
import co.ixdevia.itop.data.Remote.Models.PaymentPackages.PaymentPackages;
import co.ixdevia.itop.data.Remote.Models.PaymentWays.PaymentWays;
import co.ixdevia.itop.data.Remote.Models.Posts.AddReply.AddReply;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment;
import co.ixdevia.itop.data.Remote.Models.Posts.PostDetails;
import co.ixdevia.itop.data.Remote.Models.Posts.PostsModel;
import co.ixdevia.itop.data.Remote.Models.Profile.UserProfileModel;
import co.ixdevia.itop.data.Remote.Models.PromotedPosts.PromotedPosts;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.FawryResponse;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.PromotionDetails;
import co.ixdevia.itop.data.Remote.Models.ProviderServices.ProviderServiceList;
import co.ixdevia.itop.data.Remote.Models.ReportMemberList.ReportMemberListModel;
import co.ixdevia.itop.data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar.Result;
import co.ixdevia.itop.data.Remote.Models.SearchPeople.SearchResponse;
import co.ixdevia.itop.data.Remote.Models.SearchPlaces.SearchPlaceModel;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestedUsersModel;
import co.ixdevia.itop.data.Remote.Models.Switch.SwitchModelResult;
import co.ixdevia.itop.data.Remote.Models.TermsOfUse.TermsOfUseModel;
import co.ixdevia.itop.ui.main.videos.model.Videos;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GetDataService {
    String relative_url_user = "/api/api-native-3";

    /**
     * Retrofit appends lang after the fixed action, so lang "en" gives ?action=contact_us&lang=en,
     * and a null lang is left out of the URL. A null header map or a null body makes Retrofit
     * throw before sending. The reply is decoded with the Result model from the representative-car
     * package.
     */
    @POST(relative_url_user + "/pages.php?action=contact_us")
    Call<Result> contactUs(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * ResponseBody bypasses Gson, so the caller gets the raw reply and must read and close it
     * itself.
     */
    @POST(relative_url_user + "/users.php?action=deleteUser")
    Call<ResponseBody> deleteAccount(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    //startRegion pages
    @GET(relative_url_user + "/pages.php?action=getPages")
    Call<AllPages> getPages(@HeaderMap Map<String, String> headers, @Query("lang") String lang);
    //endRegion

    @GET(relative_url_user + "/payment_ways.php?action=getPayment_ways")
    Call<PaymentWays> getPaymentWays(@HeaderMap Map<String, String> headers, @Query("lang") String lang);

    /**
     * The body picks which promotion to fetch, and cancelPromotion decodes its reply with this
     * same model.
     */
    @POST(relative_url_user + "/posts.php?action=getPromotionDetails")
    Call<PromotionDetails> getPromotionDetails(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Packages are chosen by whatever parameters the caller puts in the body, not by the URL.
     */
    @POST(relative_url_user + "/posts.php?action=getPostPromotionPackagesByParams")
    Call<PaymentPackages> getPackages(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Which conversation and which page of messages are returned depends on the body fields.
     */
    @POST(relative_url_user + "/messages.php?action=getConversationMessages")
    Call<MessagesReponse> getChatMessages(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Unlike the rest, this GET lives under /api/app-api rather than relative_url_user and has no
     * body. The action itself, user_id and lang_code are all query values in declaration order, so
     * action "x", user "5" and lang "ar" become users.php?action=x&user_id=5&lang_code=ar.
     */
    @GET("/api/app-api/users.php")
    Call<MoneyTransactionModel> getMoneyTransactrion(@Query("action") String action, @HeaderMap Map<String, String> headers, @Query("user_id") String UserId, @Query("lang_code") String Lang);

    /**
     * Which settings come back depends on the body, and the reply is Gson-mapped into
     * InfoResponse.
     */
    @POST(relative_url_user + "/users.php?action=getSomeSettingsInfo")
    Call<InfoResponse> getInfo(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The page is picked by id in the body, so this same action can serve any page, not only the
     * terms of use.
     */
    @POST(relative_url_user + "/pages.php?action=getPageById")
    Call<TermsOfUseModel> getTermsOfUse(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Forwards payment details from the body and decodes the reply as FawryResponse.
     */
    @POST(relative_url_user + "/posts.php?action=sendFawryApiInfo")
    Call<FawryResponse> sendFawryInfo(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Paging or filtering for the notification list comes from the body fields.
     */
    @POST(relative_url_user + "/notifications.php?action=getNotificationsList")
    Call<NotificationListModel> getNotificationList(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The raw reply is returned undecoded, and callers that only count views can ignore it.
     */
    @POST(relative_url_user + "/posts.php?action=increaseVideoViews")
    Call<ResponseBody> increaseVideoWatches(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The order to fetch is named in the body.
     */
    @POST(relative_url_user + "/orders.php?action=getOrderDetails")
    Call<OrderDetailsModel> getOrderDetails(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The reply is left as a raw ResponseBody, so success must be judged from the HTTP status or
     * by reading the body.
     */
    @POST(relative_url_user + "/posts.php?action=promotionPost")
    Call<ResponseBody> promotePost(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The reply is decoded into AddOfferResponse, while the target order and offer values travel
     * in the body.
     */
    @POST(relative_url_user + "/orders.php?action=addOffer")
    Call<AddOfferResponse> addOffer(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The reply uses the same PromotionDetails model as getPromotionDetails.
     */
    @POST(relative_url_user + "/posts.php?action=cancelPromotion")
    Call<PromotionDetails> cancelPromotion(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Sends no lang query, so only the headers and the body reach the server.
     */
    @POST(relative_url_user + "/users.php?action=checkEmailAndMobile")
    Call<CheckMobile> checkUserPhone(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    /**
     * The server reply is raw and is not mapped to a model.
     */
    @POST(relative_url_user + "/users.php?action=logOut")
    Call<ResponseBody> logout(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The body's parameters decide which promoted posts are listed.
     */
    @POST(relative_url_user + "/posts.php?action=getPromotionPostsList")
    Call<PromotedPosts> getPromotedPosts(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);


    @Multipart
    @POST(relative_url_user + "/uploadImage.php?uploadFolder=api/uploads&type=posts")
    Call<AddImageModel> uploadImage(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part image);

    /**
     * Posts to the same URL as uploadPhotoComment, so only the part's content and media type tell
     * audio from an image.
     */
    @Multipart
    @POST(relative_url_user + "/uploadImage.php?uploadFolder=api/uploads&type=comments")
    Call<AddImageModel> uploadVoiceComment(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part audio);

    /**
     * Shares the type=comments URL with uploadVoiceComment and returns the same AddImageModel.
     */
    @Multipart
    @POST(relative_url_user + "/uploadImage.php?uploadFolder=api/uploads&type=comments")
    Call<AddImageModel> uploadPhotoComment(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part image);


    //Orders
    @POST(relative_url_user + "/orders.php?action=getOrdersByType")
    Call<MyOrder> getMyOrders(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Hits the same getOrdersByType action as getMyOrders, so the order type in the body is what
     * separates accepted orders from the rest.
     */
    @POST(relative_url_user + "/orders.php?action=getOrdersByType")
    Call<MyOrder> getMyAcceptedOrders(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The reply is decoded as AddOrder, which sendNotification also uses.
     */
    @POST(relative_url_user + "/orders.php?action=addOrder")
    Call<AddOrder> addOrder(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The body names the notification to mark, and the reply stays raw.
     */
    @POST(relative_url_user + "/notifications.php?action=readNotification")
    Call<ResponseBody> readNotification(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Uses a different action from removeOrder, yet both replies map to DeleteOrder.
     */
    @POST(relative_url_user + "/orders.php?action=deleteOrder")
    Call<DeleteOrder> deleteOrder(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The server action is removeOrder, while the model is shared with deleteOrder.
     */
    @POST(relative_url_user + "/orders.php?action=removeOrder")
    Call<DeleteOrder> removeOrder(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    //Notifications
    @POST(relative_url_user + "/notifications.php?action=sendNotificationByType")
    Call<AddOrder> sendNotification(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The new toggle value travels in the body, and the reply maps to SwitchModelResult.
     */
    @POST(relative_url_user + "/users.php?action=toggleTypeChange")
    Call<SwitchModelResult> changeSwitchToggle(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);


    /**
     * The device token goes in the body, and the reply is decoded with the FollowUser model.
     */
    @POST(relative_url_user + "/notifications.php?action=setDeviceToken")
    Call<FollowUser> updateDeviceToken(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * This public suggestions list comes from users.php, while getSuggestedList below calls
     * services.php.
     */
    @POST(relative_url_user + "/users.php?action=getSuggestionsListPublic")
    Call<AllUserResponse> getSuggestedListPublic(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    //startRegion Services
    @POST(relative_url_user + "/services.php?action=getSuggestionsList")
    Call<SuggestedUsersModel> getSuggestedList(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * The reply must be a top-level JSON array, because Gson decodes it straight into a List and
     * fails if the server returns an object.
     */
    @POST(relative_url_user + "/services.php?action=getServicesByParams")
    Call<List<ServiceField>> getServicesFields(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);
    //endRegion

    //startRegion Providers
    @GET("/maps/api/place/textsearch/json")
    Call<SearchPlaceModel> getPlaces(@HeaderMap Map<String, String> headers, @Query("key") String key, @Query("query") String query);

    /**
     * The filters for the provider list are taken from the body.
     */
    @POST(relative_url_user + "/users.php?action=getProviderList")
    Call<ProviderServiceList> getProviderList(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);
    //endRegion

    @POST(relative_url_user + "/users.php?action=updateLocation")
    Call<ResponseBody> updateUserLocation(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    //Users
    @POST(relative_url_user + "/users.php?action=login")
    Call<SignIn> SignIn(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * Shares addEditUser with editUserInfo, so whether a user is created or updated depends only
     * on the body.
     */
    @POST(relative_url_user + "/users.php?action=addEditUser")
    Call<SignIn> registerNewUser(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * Same action and SignIn model as registerNewUser.
     */
    @POST(relative_url_user + "/users.php?action=addEditUser")
    Call<SignIn> editUserInfo(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * Same multipart rules as uploadImage, but the type=avatars query files the upload as a
     * profile image.
     */
    @Multipart
    @POST(relative_url_user + "/uploadImage.php?uploadFolder=api/uploads&type=avatars")
    Call<AddImageModel> uploadProfileImage(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part image);

    /**
     * The counts come back raw, so the caller must parse them from the ResponseBody itself.
     */
    @POST(relative_url_user + "/users.php?action=getUnReadNotificationAndMessageNum")
    Call<ResponseBody> getUnreadNotificationsNumber(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * The body picks the list that is returned, and Gson maps it into ReportMemberListModel.
     */
    @POST(relative_url_user + "/users.php?action=getreportMembersList")
    Call<ReportMemberListModel> getReportMemeberList(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * Decoded with the FollowUser model, like followUser and updateDeviceToken.
     */
    @POST(relative_url_user + "/users.php?action=blockingHim")
    Call<FollowUser> blockUser(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject options);

    /**
     * The target user is named in the body.
     */
    @POST(relative_url_user + "/users.php?action=folloingHim")
    Call<FollowUser> followUser(@HeaderMap Map<String, String> headers, @Query("lang") String lang, @Body JsonObject jsonObject);

    /**
     * Calls the forgetPassword action, and the reply is decoded as VerificationCode.
     */
    @POST(relative_url_user + "/users.php?action=forgetPassword")
    Call<VerificationCode> sendVerificationCode(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                                @Body JsonObject options);

    /**
     * The profile is chosen by the id carried in the body.
     */
    @POST(relative_url_user + "/users.php?action=getProfileInfoById")
    Call<UserProfileModel> getProfileInfoById(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                              @Body JsonObject options);

    /**
     * The contacts to check are sent in the body, and matches come back as ContactsResponse.
     */
    @POST(relative_url_user + "/users.php?action=checkContactsUser")
    Call<ContactsResponse> checkContactsUser(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                             @Body JsonObject options);


    //Posts
    @POST(relative_url_user + "/posts.php?action=getPostsListByParamsWithPrivacy")
    Call<PostsModel> getPostsList(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                  @Body JsonObject options);

    /**
     * Uses its own profile action but decodes into the same PostsModel as getPostsList.
     */
    @POST(relative_url_user + "/posts.php?action=getProfilePosts")
    Call<PostsModel> getProfilePosts(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                     @Body JsonObject options);

    /**
     * The reply is decoded into the Videos model from the videos UI package.
     */
    @POST(relative_url_user + "/posts.php?action=getVideosListByParams")
    Call<Videos> getVideos(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                           @Body JsonObject options);

    /**
     * Same PostsModel as getPostsList, but through getPostsListByParams.
     */
    @POST(relative_url_user + "/posts.php?action=getPostsListByParams")
    Call<PostsModel> getShopPostsList(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                      @Body JsonObject options);

    /**
     * One action serves likes and dislikes on posts, comments and replies, so the body must say
     * which kind of item and which reaction.
     */
    @POST(relative_url_user + "/posts.php?action=likeOrDisLikePostOrCommentOrReplay")
    Call<LikeDislikeComment> likeDislikeComment(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                                @Body JsonObject options);

    /**
     * The reply uses DeletePostModel, which deleteComment shares.
     */
    @POST(relative_url_user + "/posts.php?action=deletePost")
    Call<DeletePostModel> deletePost(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                     @Body JsonObject options);

    /**
     * The post to fetch is named in the body.
     */
    @POST(relative_url_user + "/posts.php?action=getPostDetails")
    Call<PostDetails> getPostDetails(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                     @Body JsonObject options);

    /**
     * Creating a post maps to EditeAddPostModel, while editPost below decodes into a single Datum.
     */
    @POST(relative_url_user + "/posts.php?action=addPost")
    Call<EditeAddPostModel> addPost(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                    @Body JsonObject options);

    /**
     * The reply is decoded straight into one Datum rather than a list wrapper.
     */
    @POST(relative_url_user + "/posts.php?action=editPost")
    Call<Datum> editPost(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                         @Body JsonObject options);

    /**
     * Shares the addComment action with addNewComment. Gson fills only the fields each model
     * declares, so the same reply can be read as either AddReply or AddNewCommentModel.
     */
    @POST(relative_url_user + "/posts.php?action=addComment")
    Call<AddReply> addReply(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                            @Body JsonObject options);

    /**
     * The edited text and the comment id travel in the body.
     */
    @POST(relative_url_user + "/posts.php?action=editComment")
    Call<editCommentResponse> editComment(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                          @Body JsonObject options);

    /**
     * Decoded with DeletePostModel, the same model deletePost uses.
     */
    @POST(relative_url_user + "/posts.php?action=deleteComment")
    Call<DeletePostModel> deleteComment(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                        @Body JsonObject options);

    /**
     * Same action as addReply, but decoded into AddNewCommentModel.
     */
    @POST(relative_url_user + "/posts.php?action=addComment")
    Call<AddNewCommentModel> addNewComment(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                           @Body JsonObject options);

    /**
     * The search terms come from the body, and results map to SearchResponse.
     */
    @POST(relative_url_user + "/users.php?action=getsearchMembersList")
    Call<SearchResponse> getSearchPeople(@HeaderMap Map<String, String> headers, @Query("lang") String lang,
                                         @Body JsonObject options);

}
