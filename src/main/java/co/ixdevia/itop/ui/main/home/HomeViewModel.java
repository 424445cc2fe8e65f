/*
 * Runs three Retrofit requests as RxJava Singles, for home posts, header info and unread counts,
 * subscribing on the io scheduler and delivering on the main thread. Each request publishes into
 * its own pair of LiveData, one for the result and one for an error string. Errors are mapped the
 * same way in all three: an HTTP error body's text, "Time out", "Network error", or the
 * throwable's message. Every subscription is added to one CompositeDisposable that is cleared in
 * onCleared, so requests still running then are disposed and deliver nothing.
 */
package co.ixdevia.itop.ui.main.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.Info.InfoResponse;
import co.ixdevia.itop.data.Remote.Models.Posts.PostsModel;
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

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HomeViewModel extends ViewModel {

    private static final String TAG = "HomeViewModel";
    /**
     * Collects every subscription so onCleared can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Result of getPosts; error carries its failure text.
     */
    public MutableLiveData<PostsModel> liveData = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();


    /**
     * Result and error pair for getHomeHeaderInfo.
     */
    public MutableLiveData<InfoResponse> liveDataHomeHeaderInfo = new MutableLiveData<>();
    public MutableLiveData<String> errorHeaderInfo = new MutableLiveData<>();


    /**
     * Holds the unparsed response body; its stream can be read only once, so only the first read
     * across observers gets the text.
     */
    public MutableLiveData<ResponseBody> countLiveData = new MutableLiveData<ResponseBody>();
    public MutableLiveData<String> countError = new MutableLiveData<String>();

    /**
     * The language goes into the request headers, and ownerId and the JSON body are passed
     * straight to the endpoint.
     */
    public void getPosts(String lang, String ownerId, JsonObject jsonObject) {

        RetrofitClient.getInsance()
                .getApi()
                .getHomePosts(Utilities.getAllHeaders(lang), ownerId, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PostsModel>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registered at subscription time so clearing can cancel a request still
                        // in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull PostsModel postsModel) {
                        Log.d(TAG, "onSuccess: " + postsModel.toString());
                        // setValue is legal only on the main thread, which observeOn guarantees
                        // here.
                        liveData.setValue(postsModel);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Log.e(TAG, "err: " + e.getMessage());
                        Log.e(TAG, "err: " + e.getCause());

                        // SocketTimeoutException is an IOException, so it must be tested before
                        // the general IOException branch or timeouts would read "Network error".
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorText = body.string();
                                Log.d(TAG, "onError: cart data http " + errorText);
                                error.setValue(errorText);
                            } catch (IOException ioException) {
                                // When the error body cannot be read, error gets no value and
                                // observers see nothing for this failure.
                                ioException.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            error.setValue("Time out");
                        } else if (e instanceof IOException) {
                            error.setValue("Network error");
                        } else {
                            error.setValue(e.getMessage());
                        }

                        Log.d(TAG, "onError: cart data message " + e.getMessage());
                        Log.d(TAG, "onError: cart data cause " + e.getCause());

                    }
                });


    }


    /**
     * The headers are built without the language, which is passed as a separate argument instead,
     * unlike the other two calls.
     */
    public void getHomeHeaderInfo(String lang, JsonObject jsonObject) {

        RetrofitClient.getInsance()
                .getApi()
                .getHomeHeaderInfo(Utilities.getAllHeaders(""), lang, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<InfoResponse>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull InfoResponse model) {
                        liveDataHomeHeaderInfo.setValue(model);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Log.e(TAG, "err: " + e.getMessage());
                        Log.e(TAG, "err: " + e.getCause());

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorText = body.string();
                                Log.d(TAG, "onError: cart data http " + errorText);
                                // Failures here land in errorHeaderInfo, never in the posts error
                                // LiveData.
                                errorHeaderInfo.setValue(errorText);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            errorHeaderInfo.setValue("Time out");
                        } else if (e instanceof IOException) {
                            errorHeaderInfo.setValue("Network error");
                        } else {
                            errorHeaderInfo.setValue(e.getMessage());
                        }

                        Log.d(TAG, "onError: cart data message " + e.getMessage());
                        Log.d(TAG, "onError: cart data cause " + e.getCause());

                    }
                });
    }

    /**
     * Same pattern as getPosts, but the result stays a raw ResponseBody for the caller to parse.
     */
    public void getNotificationsAndMessagesCount(String lang, String ownerId, JsonObject jsonObject) {

        RetrofitClient.getInsance()
                .getApi()
                .getUnreadNotificationsNumber(Utilities.getAllHeaders(lang), ownerId, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull ResponseBody response) {
                        Log.d(TAG, "onSuccess: " + response.toString());
                        countLiveData.setValue(response);

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Log.e(TAG, "err: " + e.getMessage());
                        Log.e(TAG, "err: " + e.getCause());

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorText = body.string();
                                Log.d(TAG, "onError: notifications and messages count error : " + errorText);
                                countError.setValue(errorText);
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
        // clear disposes all held subscriptions but leaves the container usable, unlike dispose.
        compositeDisposable.clear();

    }


}
