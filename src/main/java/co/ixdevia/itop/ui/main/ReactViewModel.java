/*
 * Sends post and comment actions to the remote API and hands the results back to the UI through
 * LiveData. Each request method builds one Retrofit Single, with headers made by
 * Utilities.getAllHeaders, runs the request on the io scheduler, and switches to the Android main
 * thread before its observer runs. Success values and error texts go to one pair of LiveData
 * fields per operation. sendNotification and updateUserLocation have no LiveData and only log.
 * Every subscription is added to one CompositeDisposable that onCleared empties, so callbacks stop
 * once the ViewModel is cleared.
 */
package co.ixdevia.itop.ui.main;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.DeletePost.DeletePostModel;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Posts.EditePost.editCommentResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.LikeDislikeComment;
import co.ixdevia.itop.data.network.RetrofitClient;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Being a ViewModel, one instance outlives configuration changes, and its LiveData fields keep
 * their last values for observers that attach again.
 */
public class ReactViewModel extends ViewModel {
    private static final String TAG = "ReactViewModel";

    /**
     * Holds the Disposable of every request still running. onSubscribe adds to it before any
     * result can arrive, and onCleared clears it so late responses no longer reach the LiveData
     * fields.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Success and error fields come in pairs, one pair per operation. A failure posts only to the
     * error field, so the success field keeps whatever value it already held.
     */
    public MutableLiveData<LikeDislikeComment> likeOrDislikeLiveData = new MutableLiveData<>();
    /**
     * Receives the raw error body text for HTTP failures, or a short fixed text, "Time out" or
     * "Network error", for transport failures.
     */
    public MutableLiveData<String> errorLikeOrDislike = new MutableLiveData<>();

    public MutableLiveData<AddNewCommentModel> addCommentLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorAddComment = new MutableLiveData<>();

    public MutableLiveData<AddImageModel> uploadImageLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorUploadImage = new MutableLiveData<>();

    public MutableLiveData<DeletePostModel> deletePostLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorDeletePost = new MutableLiveData<>();

    /**
     * Deleting a comment or reply reuses the DeletePostModel type from deletePost but has its own
     * fields, so observers of one kind of deletion never see the other's result.
     */
    public MutableLiveData<DeletePostModel> deleteCommentOrReplyLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorDeleteCommentOrReply = new MutableLiveData<>();

    public MutableLiveData<editCommentResponse> editCommentLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorEditComment = new MutableLiveData<>();

    /**
     * Posts a like or dislike body for the given post id. The call returns right after
     * subscribing, and the outcome arrives later on likeOrDislikeLiveData or errorLikeOrDislike,
     * never as a return value.
     */
    public void likeOrDislike(String token, String postId, JsonObject likeDislike) {

        // subscribeOn moves the blocking network call off the main thread, and observeOn brings
        // the callbacks back to it. The second step is required because MutableLiveData.setValue
        // throws when called from a background thread.
        RetrofitClient.getInsance()
                .getApi()
                .likeDislikeComment(Utilities.getAllHeaders(token), postId, likeDislike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LikeDislikeComment>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable is registered here, before success or error can fire, and
                        // this is what lets onCleared cancel a request still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull LikeDislikeComment response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        // setValue delivers at once to active observers. An identical response is
                        // delivered again each time, because LiveData does not compare old and new
                        // values.
                        likeOrDislikeLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // e.toString() includes the exception class name, which getMessage alone
                        // lacks, so logging both helps tell failure kinds apart.
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // HttpException means the server answered with a non-2xx status. The raw
                        // text of its error body is forwarded unchanged, so observers must handle
                        // whatever the server sent.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: like or dislike http " + errorMessage);
                                errorLikeOrDislike.setValue(errorMessage);
                            } catch (IOException ex) {
                                // If reading the body fails, only the stack trace is printed and
                                // no error value is posted, so observers of errorLikeOrDislike get
                                // nothing for this failure.
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorLikeOrDislike.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorLikeOrDislike.setValue("Network error");
                        } else {
                            // Any other throwable posts its message, which can be null when the
                            // exception was created without one.
                            errorLikeOrDislike.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: like or dislike message " + e.getMessage());
                        Log.d(TAG, "onError: like or dislike cause " + e.getCause());

                    }
                });

    }
    /**
     * Sends a notification payload to a url the caller supplies, not a fixed endpoint. The
     * AddOrder reply is only logged, so callers get no success or failure signal back.
     */
    public void sendNotification(String token, String url, JsonObject notification) {

        RetrofitClient.getInsance()
                .getApi()
                .sendNotification(Utilities.getAllHeaders(token), url, notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AddOrder>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull AddOrder response) {
                        Log.d(TAG, "onSuccess: send notification" + response.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are logged and dropped. No retry is made and nothing reaches
                        // the UI.
                        Log.d(TAG, "onError: send notification " + e.getMessage());
                        Log.d(TAG, "onError: send notification  " + e.getCause());

                    }
                });

    }
    /**
     * Pushes a location body to the given url. Its error branch sorts failures in the same order
     * as the other methods, but every outcome only goes to the log.
     */
    public void updateUserLocation(String token, String url, JsonObject notification) {

        RetrofitClient.getInsance()
                .getApi()
                .updateUserLocation(Utilities.getAllHeaders(token), url, notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // body.string() consumes the error body, so this log line is the
                                // only place its text is ever read.
                                Log.d(TAG, "onError: update location error : " + body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            Log.d(TAG, "onError: update location error : " + "Time out");
                        } else if (e instanceof IOException) {
                            Log.d(TAG, "onError: update location error : " + "Network error");
                        } else {
                            Log.d(TAG, "onError: update location error : " + e.getMessage());
                        }
                        Log.d(TAG, "onError: update location error : " + e.getMessage());
                        Log.d(TAG, "onError: update location error : " + e.getCause());

                    }
                });

    }
    /**
     * Adds a new comment to the post with the given id. The AddNewCommentModel reply goes to
     * addCommentLiveData, and failures go to errorAddComment as text.
     */
    public void addComment(String token, String postId, JsonObject addNewComment) {

        RetrofitClient.getInsance()
                .getApi()
                .addNewComment(Utilities.getAllHeaders(token), postId, addNewComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AddNewCommentModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull AddNewCommentModel response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        addCommentLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // Same sorting as in likeOrDislike: HTTP body text first, then timeout,
                        // then other IO failures, then the bare message, all posted to
                        // errorAddComment.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: add comment http " + errorMessage);
                                errorAddComment.setValue(errorMessage);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorAddComment.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorAddComment.setValue("Network error");
                        } else {
                            errorAddComment.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: add comment message " + e.getMessage());
                        Log.d(TAG, "onError: add comment cause " + e.getCause());

                    }
                });

    }

    /**
     * Uploads one multipart image part for a comment. Unlike the other requests, it takes no token
     * parameter and builds its headers from a literal string.
     */
    public void uploadImage(MultipartBody.Part imagePart) {
        RetrofitClient.getInsance()
                .getApi()
                .uploadPhotoComment(Utilities.getAllHeaders(""), imagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AddImageModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull AddImageModel response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        // The upload reply is published here. This class does not feed it into
                        // addComment itself, so any link between an uploaded image and a comment
                        // is up to the caller.
                        uploadImageLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // Failures are sorted in the same order as the other requests and posted
                        // to errorUploadImage. The timeout branch must stay ahead of the general
                        // IOException branch here too.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: upload image http " + errorMessage);
                                errorUploadImage.setValue(errorMessage);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorUploadImage.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorUploadImage.setValue("Network error");
                        } else {
                            errorUploadImage.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: upload image message " + e.getMessage());
                        Log.d(TAG, "onError: upload image cause " + e.getCause());

                    }
                });

    }

    /**
     * Asks the server to delete the post with this id, sending the JSON body along unchanged. The
     * reply goes to deletePostLiveData and failures go to errorDeletePost.
     */
    public void deletePost(String token, String postId, JsonObject deletePost) {

        RetrofitClient.getInsance()
                .getApi()
                .deletePost(Utilities.getAllHeaders(token), postId, deletePost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeletePostModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull DeletePostModel response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        deletePostLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // An HTTP failure posts the error body text. If that body cannot be read,
                        // nothing is posted to errorDeletePost.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: delete post http " + errorMessage);
                                errorDeletePost.setValue(errorMessage);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorDeletePost.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorDeletePost.setValue("Network error");
                        } else {
                            errorDeletePost.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: delete post message " + e.getMessage());
                        Log.d(TAG, "onError: delete post cause " + e.getCause());

                    }
                });

    }

    /**
     * Same request shape as deletePost, but sent to the comment deletion endpoint. The JSON body
     * is forwarded unchanged and the reply lands in deleteCommentOrReplyLiveData.
     */
    public void deleteCommentOrReply(String token, String postId, JsonObject deleteCommentOrReply) {

        RetrofitClient.getInsance()
                .getApi()
                .deleteComment(Utilities.getAllHeaders(token), postId, deleteCommentOrReply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeletePostModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull DeletePostModel response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        deleteCommentOrReplyLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // Errors go to errorDeleteCommentOrReply, not errorDeletePost, so a screen
                        // watching both can tell which deletion failed.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: delete comment or reply http " + errorMessage);
                                errorDeleteCommentOrReply.setValue(errorMessage);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorDeleteCommentOrReply.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorDeleteCommentOrReply.setValue("Network error");
                        } else {
                            errorDeleteCommentOrReply.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: delete comment or reply message " + e.getMessage());
                        Log.d(TAG, "onError: delete comment or reply cause " + e.getCause());

                    }
                });

    }

    /**
     * Edits a comment on the given post. The body parameter is forwarded unchanged as the request,
     * and the editCommentResponse reply is posted to editCommentLiveData.
     */
    public void editComment(String token, String postId, JsonObject deleteCommentOrReply) {

        RetrofitClient.getInsance()
                .getApi()
                .editComment(Utilities.getAllHeaders(token), postId, deleteCommentOrReply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<editCommentResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull editCommentResponse response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        editCommentLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.toString());
                        Log.d(TAG, "err: " + e.getMessage());
                        // The same four-way sorting applies, with each text posted to
                        // errorEditComment. A failure never touches editCommentLiveData, which
                        // keeps its previous value.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorMessage = body.string();
                                Log.d(TAG, "onError: edit comment http " + errorMessage);
                                errorEditComment.setValue(errorMessage);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorEditComment.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorEditComment.setValue("Network error");
                        } else {
                            errorEditComment.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: edit comment message " + e.getMessage());
                        Log.d(TAG, "onError: edit comment cause " + e.getCause());

                    }
                });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes every tracked subscription but leaves the container usable, unlike
        // dispose(). After this no observer callback runs, so no LiveData is set on a cleared
        // ViewModel.
        compositeDisposable.clear();
    }
}
