/*
 * Five public methods each build one Api call with the shared headers and language, then hand it
 * to request, which subscribes on the io scheduler and sets either a result LiveData or an error
 * LiveData on the main thread. Every subscription goes into one CompositeDisposable, which
 * onCleared empties so no reply arrives after the ViewModel is gone. A new call overwrites the
 * previous value in the same field.
 */
package co.ixdevia.itop.ui.main.profile;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.Posts.PostsModel;
import co.ixdevia.itop.data.Remote.Models.Profile.UserProfileModel;
import co.ixdevia.itop.data.network.RetrofitClient;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Profile screen data: the profile info, the profile's posts, the unread counts, and following or
 * blocking the profile owner. Each request publishes to its own result LiveData; failures are
 * posted as strings.
 */
public class ProfileViewModel extends ViewModel {

    private static final String TAG = "ProfileViewModel";
    /**
     * Holds every pending request so they can all be disposed together in onCleared.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MutableLiveData<UserProfileModel> liveDataProfileInfo = new MutableLiveData<>();
    public MutableLiveData<String> errorProfileInfo = new MutableLiveData<>();

    public MutableLiveData<PostsModel> liveData = new MutableLiveData<>();
    /**
     * Shared by the posts, follow and block requests, so a value here does not tell which of them
     * failed.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();

    /**
     * The count reply is kept as the raw ResponseBody, left for the reader to parse.
     */
    public MutableLiveData<ResponseBody> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countError = new MutableLiveData<>();

    public MutableLiveData<FollowUser> followLiveData = new MutableLiveData<>();
    /**
     * Follow and block replies use the same FollowUser type but separate LiveData, so the two
     * results never overwrite each other.
     */
    public MutableLiveData<FollowUser> blockLiveData = new MutableLiveData<>();

    public void getProfileInfo(String token, String lang, JsonObject jsonObject) {
        request(RetrofitClient.getInsance().getApi().getProfileInfo(Utilities.getAllHeaders(token), lang, jsonObject),
                liveDataProfileInfo, errorProfileInfo, "profile info");
    }

    public void getPosts(String token, String lang, JsonObject jsonObject) {
        request(RetrofitClient.getInsance().getApi().getProfilePosts(Utilities.getAllHeaders(token), lang, jsonObject),
                liveData, error, "profile posts");
    }

    public void getNotificationsAndMessagesCount(String token, String lang, JsonObject jsonObject) {
        request(RetrofitClient.getInsance().getApi().getUnreadNotificationsNumber(Utilities.getAllHeaders(token), lang, jsonObject),
                countLiveData, countError, "notifications and messages count");
    }

    public void followUser(String token, String lang, JsonObject jsonObject) {
        request(RetrofitClient.getInsance().getApi().followUser(Utilities.getAllHeaders(token), lang, jsonObject),
                followLiveData, error, "follow user");
    }

    public void blockUser(String token, String lang, JsonObject jsonObject) {
        request(RetrofitClient.getInsance().getApi().blockUser(Utilities.getAllHeaders(token), lang, jsonObject),
                blockLiveData, error, "block user");
    }

    /**
     * Runs the call on the io scheduler and delivers on the main thread, since setValue must be
     * called there.
     */
    private <T> void request(Single<T> call, MutableLiveData<T> result, MutableLiveData<String> failure, String name) {
        // T is the reply type of the call, and result must hold that same type, so each public
        // method pairs an Api call with its matching LiveData.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the Disposable here is what lets onCleared cancel a request that
                        // is still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull T response) {
                        Log.d(TAG, "onSuccess: " + name + " " + response.toString());
                        result.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof HttpException) {
                            try {
                                // the error body can only be read once
                                String errorText = ((HttpException) e).response().errorBody().string();
                                // The text posted is the raw body the server sent with the failing
                                // status code.
                                Log.d(TAG, "onError: " + name + " http " + errorText);
                                failure.setValue(errorText);
                            } catch (IOException ioException) {
                                // If reading the body fails, only the stack trace is printed and
                                // failure is left unchanged.
                                ioException.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            // SocketTimeoutException is tested before IOException because it is a
                            // subclass of it; in the other order a timeout would be reported as
                            // "Network error".
                            failure.setValue("Time out");
                        } else if (e instanceof IOException) {
                            failure.setValue("Network error");
                        } else {
                            // Any other error posts its message, which may be null.
                            failure.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + name + " message " + e.getMessage());
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every subscription, so no setValue runs on the LiveData of a cleared
        // ViewModel.
        compositeDisposable.clear();
    }
}
