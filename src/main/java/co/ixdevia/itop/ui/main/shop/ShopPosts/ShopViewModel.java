/*
 * Runs three network requests for the shop screen: the unread notifications/messages count, the
 * service categories and a page of shop posts. Each method gets a Single from the Retrofit API and
 * subscribes on the io scheduler. It observes on the main thread, registers its Disposable in one
 * shared CompositeDisposable, and publishes either the result or an error string to public
 * LiveData fields that the UI observes. Posts and categories report failures through the same
 * error field, while the count has its own countError. onCleared disposes every outstanding
 * request, so no callback writes to LiveData after the ViewModel is discarded.
 */
package co.ixdevia.itop.ui.main.shop.ShopPosts;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.Posts.PostsModel;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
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
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ShopViewModel extends ViewModel {

    /**
     * Receives each successfully loaded page of shop posts; every new page replaces the previous
     * value.
     */
    public MutableLiveData<PostsModel> liveData = new MutableLiveData<>();
    /**
     * Shared by getServices and getShopPosts, so the string alone does not tell an observer which
     * of the two requests failed.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();
    private static final String TAG = "ShopViewModel";
    /**
     * Holds the subscription of every request started here so onCleared can cancel them all
     * together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MutableLiveData<List<ServiceField>> categoriesData = new MutableLiveData<>();
    /**
     * Delivered as a raw body, so the observer must parse it and can read its content only once.
     */
    public MutableLiveData<ResponseBody> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countError = new MutableLiveData<>();

    /**
     * Headers are built from the user's token; userId and jsonObject are passed to the endpoint
     * unchanged, and the outcome lands in countLiveData or countError.
     */
    public void getNotificationsAndMessagesCount(String token, String userId, JsonObject jsonObject) {
        Single<ResponseBody> call = RetrofitClient.getInsance().getApi().getUnreadNotificationsNumber(Utilities.getAllHeaders(token), userId, jsonObject);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the Disposable is what lets onCleared cancel this request if
                        // the screen goes away mid-flight.
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody responseBody) {
                        Log.d(TAG, "onSuccess: " + responseBody.toString());
                        // setValue is allowed here only because observeOn moved delivery to the
                        // main thread; calling it from the io thread would throw.
                        countLiveData.setValue(responseBody);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.getLocalizedMessage());
                        Log.d(TAG, "err: " + e.getMessage());
                        // Checks run most specific first: an HTTP error status yields the server's
                        // body text, and SocketTimeoutException is tested before IOException
                        // because it is a subclass. A read timeout therefore reports "Time out",
                        // whereas with the order swapped it would report "Network error".
                        if (e instanceof HttpException) {
                            try {
                                // the error body can only be read once
                                String errorBody = ((HttpException) e).response().errorBody().string();
                                Log.d(TAG, "onError: notifications and messages count error : " + errorBody);
                                countError.setValue(errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            countError.setValue("Time out");

                        } else if (e instanceof IOException) {
                            countError.setValue("Network error");

                        } else {
                            // Any other failure passes its message through as is, which can be
                            // null.
                            countError.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: notifications and messages count error : " + e.getMessage());
                        Log.d(TAG, "onError: notifications and messages count error : " + e.getCause());
                    }
                });
    }

    public void getServices(String token, JsonObject jsonObject) {

        // Unlike the other two calls, the headers here are built from an empty string, and the
        // token is sent as a separate second argument to the endpoint.
        Single<List<ServiceField>> call = RetrofitClient.getInsance().getApi().getServices(Utilities.getAllHeaders(""), token, jsonObject);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ServiceField>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(@NonNull List<ServiceField> cats) {
                        Log.d(TAG, "onSuccess: " + cats.toString());
                        // The category list goes to categoriesData; failures go to the shared
                        // error field, using the same mapping as the count request.
                        categoriesData.setValue(cats);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.getLocalizedMessage());
                        Log.d(TAG, "err: " + e.getMessage());
                        if (e instanceof HttpException) {
                            try {
                                // the error body can only be read once
                                String errorBody = ((HttpException) e).response().errorBody().string();
                                Log.d(TAG, "onError: shop categories http " + errorBody);
                                error.setValue(errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            error.setValue("Time out");

                        } else if (e instanceof IOException) {
                            error.setValue("Network error");

                        } else {
                            error.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: shop categories message " + e.getMessage());
                        Log.d(TAG, "onError: shop categories cause " + e.getCause());
                    }
                });
    }

    /**
     * pageNuber is sent to the endpoint as a string; each call fetches one page, and the result
     * overwrites liveData.
     */
    public void getShopPosts(String token, String pageNuber, JsonObject jsonObject) {
        Single<PostsModel> call = RetrofitClient.getInsance().getApi().
                getShopPosts(Utilities.getAllHeaders(token), pageNuber, jsonObject);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PostsModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(@NonNull PostsModel postsModel) {
                        Log.d(TAG, "onSuccess: " + postsModel.toString());
                        // Observers see only the latest page, so any accumulation of pages into a
                        // list happens on the observing side.
                        liveData.setValue(postsModel);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "err: " + e.getLocalizedMessage());
                        Log.d(TAG, "err: " + e.getMessage());
                        if (e instanceof HttpException) {
                            try {
                                // the error body can only be read once
                                String errorBody = ((HttpException) e).response().errorBody().string();
                                Log.d(TAG, "onError: cart data http " + errorBody);
                                // The server's error text is posted to the same error field that
                                // getServices uses.
                                error.setValue(errorBody);
                            } catch (IOException ex) {
                                ex.printStackTrace();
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

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes every registered request and leaves the container usable for any later
        // additions.
        compositeDisposable.clear();
    }
}
