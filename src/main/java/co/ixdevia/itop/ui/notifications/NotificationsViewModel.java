/*
 * Fetches one page of notifications from the shared Retrofit API as an RxJava Single. The request
 * runs on an I/O thread and its result is delivered on the main thread. The outcome is posted to
 * one of two LiveData fields: liveData for a parsed response, error for a message. Each
 * subscription is added to compositeDisposable, which onCleared clears so that pending requests
 * are dropped when the view model is discarded.
 */
package co.ixdevia.itop.ui.notifications;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications.NotificationListModel;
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

public class NotificationsViewModel extends ViewModel {
    private static final String TAG = "NotificationsViewModel";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the latest successful response; as with any LiveData, an observer that registers later
     * still receives this last value.
     */
    public MutableLiveData<NotificationListModel> liveData = new MutableLiveData<>();
    /**
     * Message for the latest failure: the HTTP error body, the fixed text "Time out" or "Network
     * error", or the exception's own message.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();

    public void getNotifications(String authenticationCode, String lang, JsonObject jsonObject) {
        // The headers are built from the authentication code, the language is sent separately and
        // the JSON body is passed on as given.
        RetrofitClient
                .getInsance()
                .getApi()
                .getNotificationList(Utilities.getAllHeaders(authenticationCode), lang, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NotificationListModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering each Disposable lets onCleared cancel a request that is
                        // still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull NotificationListModel homeResModel) {
                        Log.d(TAG, "onSuccess: " + homeResModel.toString());
                        // setValue is allowed here because observeOn has moved delivery to the
                        // main thread.
                        liveData.setValue(homeResModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.getLocalizedMessage());
                        Log.d(TAG, "err: " + e.toString());
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // tested before the IOException branch, or a timeout would be reported as
                        // "Network error".
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // the body can only be read once
                                String errorBody = body.string();
                                Log.d(TAG, "onError: notifications http " + errorBody);
                                error.setValue(errorBody);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            error.setValue("Time out");
                        } else if (e instanceof IOException) {
                            error.setValue("Network error");
                        } else {
                            error.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: notifications message " + e.getMessage());
                        Log.d(TAG, "onError: notifications cause " + e.getCause());
                    }
                });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every pending subscription, so no callback posts to the LiveData fields after
        // the view model has been cleared.
        compositeDisposable.clear();
    }

}
