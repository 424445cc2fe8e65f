/*
 * Sends share requests for the share screen through Retrofit and reports the outcome to the view.
 * Each share method picks the add or the edit endpoint from isEdit. On a 200 response it notifies
 * the author of the shared original, unless that author is the current user, and then calls
 * shareResult. The constructor decides which object is held: posts use postDatum and videos use
 * datum. shareContentPost and notificationJsonObject(…, true) read postDatum, while shareVideoPost
 * and notificationJsonObject(…, false) read datum. Notifications are fire-and-forget and their
 * result is only logged.
 */
package co.ixdevia.itop.ui.share;

import android.content.Context;
import android.util.Log;

import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.EditeAddPost.EditeAddPostModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharePresenter implements ShareContractor.presenter {
    private ShareContractor.view view;
    private Context context;
    private Data userData;
    /**
     * Set only by the video constructor; postDatum is set only by the post constructor, so the
     * other one stays null.
     */
    private co.ixdevia.itop.ui.main.videos.model.Datum datum;
    private co.ixdevia.itop.data.Remote.Models.Posts.Datum postDatum;

    public SharePresenter(ShareContractor.view view, Context context, Data userData, co.ixdevia.itop.ui.main.videos.model.Datum datum) {
        this.view = view;
        this.context = context;
        this.userData = userData;
        this.datum = datum;
    }

    public SharePresenter(ShareContractor.view view, Context context, Data userData, co.ixdevia.itop.data.Remote.Models.Posts.Datum datum) {
        this.view = view;
        this.context = context;
        this.userData = userData;
        this.postDatum = datum;
    }

    @Override
    public void shareContentPost(JsonObject jsonObject, boolean isEdit) {
        // A new service proxy is created on every call from the shared Retrofit instance.
        GetDataService GetAddPostDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        if (!isEdit) {
            // The add endpoint wraps the new post in EditeAddPostModel, so its id is read through
            // getData(). The edit endpoint returns the posts Datum directly.
            Call<EditeAddPostModel> addPostModelCall =
                    GetAddPostDataService.addPost(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                            Utilities.getLang(context), jsonObject);
            addPostModelCall.enqueue(new Callback<EditeAddPostModel>() {
                @Override
                public void onResponse(Call<EditeAddPostModel> call, Response<EditeAddPostModel> response) {
                    // Non-200 responses are reported to the view as a failure.
                    if (response.code() == 200) {
                        // A NullPointerException while choosing the notification recipient, for
                        // example a missing sharing post or user id, is only logged. finally still
                        // reports success, because the share request itself returned 200.
                        try {
                            // The recipient is the original author: the wrapped post's author when
                            // isShare is "1", otherwise the post's own author. Example: if user 7
                            // shares a post written by user 7, the ids match and no notification
                            // is sent.
                            if (postDatum.getIsShare().equals("1")) {

                                if (!(postDatum.getSharingPost().getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getData().getId(), true));
                                }
                            } else {
                                if (!(postDatum.getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getData().getId(), true));
                                }
                            }
                        } catch (NullPointerException e) {
                            Log.d("MAS", "onResponse: share video request " + e.getLocalizedMessage());
                        } finally {
                            view.shareResult(true, response.body().getData());
                        }


                    } else {
                        // Any status other than 200 counts as failure, and the view then
                        // re-enables its approve button.
                        view.shareResult(false, null);
                    }
                }

                @Override
                public void onFailure(Call<EditeAddPostModel> call, Throwable t) {
                    // Transport errors such as a timeout or no route are reported like a non-200
                    // response.
                    view.shareResult(false, null);
                    Log.d("MAS", "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            // The edit endpoint returns the updated post itself, and that post is handed straight
            // to shareResult.
            Call<Datum> editPostCall = GetAddPostDataService.editPost(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                    Utilities.getLang(context), jsonObject);
            editPostCall.enqueue(new Callback<Datum>() {
                @Override
                public void onResponse(Call<Datum> call, Response<Datum> response) {
                    if (response.code() == 200) {
                        try {
                            if (postDatum.getIsShare().equals("1")) {
                                if (!(postDatum.getSharingPost().getUserId().equals(userData.getId()))) {
                                    // getId() of the body is the edited post's id, sent as post_id
                                    // in the notification.
                                    sendNotification(notificationJsonObject(response.body().getId(), true));
                                }
                            } else {
                                if (!(postDatum.getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getId(), true));
                                }
                            }
                        } catch (NullPointerException e) {
                            Log.d("MAS", "onResponse: share video request " + e.getLocalizedMessage());
                        } finally {
                            view.shareResult(true, response.body());
                        }

                    } else {
                        view.shareResult(false, null);
                    }
                }

                @Override
                public void onFailure(Call<Datum> call, Throwable t) {
                    view.shareResult(false, null);
                    Log.d("MAS", "onFailure: " + t.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    public void shareVideoPost(JsonObject jsonObject, boolean isEdit) {
        // Same flow as shareContentPost, except that it reads datum and builds the notification
        // with isPost false.
        GetDataService GetAddPostDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        if (!isEdit) {
            Call<EditeAddPostModel> addPostModelCall =
                    GetAddPostDataService.addPost(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                            Utilities.getLang(context), jsonObject);
            addPostModelCall.enqueue(new Callback<EditeAddPostModel>() {
                @Override
                public void onResponse(Call<EditeAddPostModel> call, Response<EditeAddPostModel> response) {
                    if (response.code() == 200) {
                        try {
                            if (datum.getIsShare().equals("1")) {
                                if (!(datum.getSharingPost().getUserId().equals(userData.getId()))) {
                                    // The id is that of the new share post created by the add
                                    // call, not the id of the shared video.
                                    sendNotification(notificationJsonObject(response.body().getData().getId(), false));
                                }
                            } else {
                                if (!(datum.getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getData().getId(), false));
                                }
                            }
                        } catch (NullPointerException e) {
                            Log.d("MAS", "onResponse: share video request " + e.getLocalizedMessage());
                        } finally {
                            view.shareResult(true, response.body().getData());
                        }

                    } else {
                        view.shareResult(false, null);
                    }
                }

                @Override
                public void onFailure(Call<EditeAddPostModel> call, Throwable t) {
                    view.shareResult(false, null);
                    Log.d("MAS", "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            Call<Datum> editPostCall = GetAddPostDataService.editPost(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                    Utilities.getLang(context), jsonObject);
            editPostCall.enqueue(new Callback<Datum>() {
                @Override
                public void onResponse(Call<Datum> call, Response<Datum> response) {
                    if (response.code() == 200) {
                        try {
                            // This check treats any isShare other than "0" as a share.
                            // notificationJsonObject still picks the owner by comparing with "1".
                            if (!(datum.getIsShare().equals("0"))) {
                                if (!(datum.getSharingPost().getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getId(), false));
                                }
                            } else {
                                if (!(datum.getUserId().equals(userData.getId()))) {
                                    sendNotification(notificationJsonObject(response.body().getId(), false));
                                }
                            }
                        } catch (NullPointerException e) {
                            Log.d("MAS", "onResponse: share video request " + e.getLocalizedMessage());
                        } finally {
                            view.shareResult(true, response.body());
                        }

                    } else {
                        view.shareResult(false, null);
                    }
                }

                @Override
                public void onFailure(Call<Datum> call, Throwable t) {
                    view.shareResult(false, null);
                    Log.d("MAS", "onFailure: " + t.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    public JsonObject notificationJsonObject(String postId, boolean isPost) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("notificationType", "sharePost");
        if (isPost) {
            // Example: for a share whose isShare is "1" and which wraps a post by user 3,
            // owner_node_id is 3 and not the sharer's id.
            if (postDatum.getIsShare().equals("1")) {
                jsonObject.addProperty("owner_node_id", postDatum.getSharingPost().getUserId());
            } else {
                jsonObject.addProperty("owner_node_id", postDatum.getUserId());
            }
        } else {
            if (datum.getIsShare().equals("1")) {
                jsonObject.addProperty("owner_node_id", datum.getSharingPost().getUserId());
            } else {
                jsonObject.addProperty("owner_node_id", datum.getUserId());
            }
        }
        return jsonObject;
    }

    @Override
    public void sendNotification(JsonObject jsonObject) {
        Call<AddOrder> addOrderCall = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .sendNotification(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                        Utilities.getLang(context),
                        jsonObject);
        addOrderCall.enqueue(new Callback<AddOrder>() {
            @Override
            public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {
                if (response.code() == 200) {
                    Log.d("MAS", "onResponse: send notification");
                }
            }

            @Override
            public void onFailure(Call<AddOrder> call, Throwable t) {
                Log.d("MAS", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

}
