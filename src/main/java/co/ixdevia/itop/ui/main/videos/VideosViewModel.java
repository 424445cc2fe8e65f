/*
 * Loads the video feed and the unread notification and message count through RxJava, and exposes
 * each outcome as LiveData. Each request runs on the io scheduler and delivers on the main thread,
 * which setValue requires. Its Disposable goes into one shared CompositeDisposable that onCleared
 * clears. Successes land in liveData or countLiveData, and failures are turned into a message in
 * error or countError.
 */
package co.ixdevia.itop.ui.main.videos;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.network.RetrofitClient;
import co.ixdevia.itop.ui.main.videos.model.Videos;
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

public class VideosViewModel extends ViewModel {

    private static final String TAG = "HomeViewModel";
    /**
     * Holds the subscriptions from both requests until onCleared, so a ViewModel that is gone gets
     * no late results.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Each of these four fields is set only from observer callbacks on the main thread.
     */
    public MutableLiveData<Videos> liveData = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * The count response is passed on unparsed. Its body stream can be consumed only once, so just
     * one reader can use its content.
     */
    public MutableLiveData<ResponseBody> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countError = new MutableLiveData<>();

    public void getPosts(String authenticationCode, String lang, JsonObject object) {
        // subscribeOn moves the network call off the main thread. observeOn brings the result
        // back, because setValue must run on the main thread.
        Single<Videos> single = RetrofitClient.getInsance().getApi().getVideoPosts(Utilities.getAllHeaders(authenticationCode), lang, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(new SingleObserver<Videos>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(@NonNull Videos posts) {
                Log.d(TAG, "onSuccess: " + posts.toString());
                liveData.setValue(posts);
            }

            @Override
            public void onError(@NonNull Throwable e) {

                Log.d(TAG, "err: " + e.getMessage());
                Log.d(TAG, "err: " + e.getCause());

                // An HTTP error passes the server's error body text on. If reading that body
                // throws, error is not set at all.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        // the body can be read only once
                        String errorBody = body.string();
                        Log.d(TAG, "onError: video posts http " + errorBody);
                        error.setValue(errorBody);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                } else if (e instanceof SocketTimeoutException) {
                    error.setValue("Time out");
                } else if (e instanceof IOException) {
                    error.setValue("Network error");
                } else {
                    // Any other error passes its own message, which getMessage may return as null.
                    error.setValue(e.getMessage());
                }

                Log.d(TAG, "onError: video posts message " + e.getMessage());
                Log.d(TAG, "onError:video posts cause " + e.getCause());
            }
        });

    }

    public void getNotificationsAndMessagesCount(String authenticationCode, String lang, JsonObject object) {
        RetrofitClient.getInsance().getApi().getUnreadNotificationsNumber(Utilities.getAllHeaders(authenticationCode), lang, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody responseBody) {
                        // toString describes the body object without reading its stream, so the
                        // content is still unread when observers receive it.
                        Log.d(TAG, "onSuccess: " + responseBody.toString());
                        countLiveData.setValue(responseBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.getMessage());
                        Log.d(TAG, "err: " + e.getCause());

                        // Same error mapping as getPosts, written to countError instead of error.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can be read only once
                                String errorBody = body.string();
                                Log.d(TAG, "onError: notifications and messages count error : " + errorBody);
                                countError.setValue(errorBody);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            countError.setValue("Time out");
                        } else if (e instanceof IOException) {
                            countError.setValue("Network error");
                        } else {
                            countError.setValue(e.getMessage());
                        }

                        Log.d(TAG, "onError: notifications and messages count error : " + e.getMessage());
                        Log.d(TAG, "onError: notifications and messages count error : " + e.getCause());
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes any pending requests but keeps the container usable, unlike dispose.
        compositeDisposable.clear();
    }
}
