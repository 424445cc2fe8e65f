/*
 * Fetches the messages of one chat over the network and publishes the outcome through two LiveData
 * fields: liveData receives the parsed response and error receives a text describing a failure.
 * getChatMessages runs the request on the io scheduler and delivers results on the main thread,
 * which is why setValue can be used inside the callbacks. Each subscription is added to a
 * CompositeDisposable that onCleared clears, so a request still running when the ViewModel is
 * destroyed delivers nothing afterwards.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.Chat.MessagesReponse;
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

public class ChatViewModel extends ViewModel {

    /**
     * Holds the latest successful response; each successful call to getChatMessages replaces it.
     */
    public MutableLiveData<MessagesReponse> liveData=new MutableLiveData<>();
    /**
     * Holds the text for the latest failure: the raw HTTP error body, "Time out", "Network error",
     * or the exception's own message.
     */
    public MutableLiveData<String> error=new MutableLiveData<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static final String TAG = "ChatViewModel";


    /**
     * Sends headers built from token, the chatId and the request body data; the result arrives
     * later through liveData or error rather than as a return value.
     */
    public void getChatMessages(String token,String chatId,JsonObject data){
        RetrofitClient.getInsance().getApi().getChatMessages(Utilities.getAllHeaders(token),chatId,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MessagesReponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable here is what lets onCleared cancel a request
                        // still in flight.
                        getCompositeDisposable(ChatViewModel.this).add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull MessagesReponse messagesReponse) {
                        Log.d(TAG, "onSuccess: " + messagesReponse.toString());
                        liveData.setValue(messagesReponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        Log.d(TAG, "err: " + e.getMessage());
                        Log.d(TAG, "err: " + e.getCause());
                        // The order of checks matters: SocketTimeoutException is a subclass of
                        // IOException, so it must be tested before the general IOException branch,
                        // or timeouts would be reported as "Network error".
                        if (e instanceof HttpException) {
                            // An HttpException means the server answered with a non-success
                            // status, and its error body carries the server's text.
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            try {
                                // the body can only be read once
                                String errorBody = body.string();
                                Log.d(TAG, "onError: chat http " + errorBody);
                                error.setValue(errorBody);

                            } catch (IOException e1) {
                                // When reading the body fails, only the stack trace is printed and
                                // no value is posted to error.
                                e1.printStackTrace();
                            }

                        } else if (e instanceof SocketTimeoutException) {
                            error.setValue("Time out");
                        } else if (e instanceof IOException) {
                            error.setValue("Network error");
                        } else {
                            error.setValue(e.getMessage());
                        }
                        Log.d(TAG, "onError: chat message " + e.getMessage());
                        Log.d(TAG, "onError: chat cause " + e.getCause());
                    }
                });
    }

    /**
     * Static accessor the anonymous observer uses to reach this ViewModel's private disposable
     * container.
     */
    public static CompositeDisposable getCompositeDisposable(ChatViewModel model) {
        return model.compositeDisposable;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every tracked subscription but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear();
    }
}
