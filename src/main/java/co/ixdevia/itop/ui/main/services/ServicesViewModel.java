/*
 * Fetches the unread notification and message counts once per call and passes the result to the
 * screen through two LiveData fields. On success the screen gets the raw response body, and on
 * failure it gets a short error text. The request runs on the RxJava io scheduler and its result
 * is delivered on the main thread, which setValue requires. Each subscription is kept in one
 * shared CompositeDisposable, so onCleared can drop any request still in flight.
 */
package co.ixdevia.itop.ui.main.services;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

/**
 * Unread notification and message counts for the services tab header.
 */
public class ServicesViewModel extends ViewModel {

    private static final String TAG = "ServicesViewModel";
    /**
     * Holds every request started by getNotificationsAndMessagesCount; onCleared uses clear rather
     * than dispose, so the container itself stays usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Receives the unparsed body; whoever observes it has to read it, and an OkHttp body can be
     * read only once.
     */
    public MutableLiveData<ResponseBody> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countError = new MutableLiveData<>();

    public void getNotificationsAndMessagesCount(String token, String lang, JsonObject jsonObject) {
        RetrofitClient.getInsance()
                .getApi()
                .getUnreadNotificationsNumber(Utilities.getAllHeaders(token), lang, jsonObject)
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
                        countLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The checks run from most to least specific: SocketTimeoutException is
                        // itself an IOException, so testing IOException first would report a
                        // timeout as "Network error".
                        if (e instanceof HttpException) {
                            try {
                                // the error body can only be read once
                                String errorText = ((HttpException) e).response().errorBody().string();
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
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
