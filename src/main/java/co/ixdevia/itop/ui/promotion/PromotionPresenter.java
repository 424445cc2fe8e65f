/*
 * Turns promotion actions into Retrofit calls to GetDataService and hands the replies to whichever
 * screen view this presenter was built with. Every request carries the cached user's id, headers
 * made from its authentication code and the app language. A reply counts as success only on HTTP
 * 200; any other code and any network failure give the same error toast. Paying runs as a chain:
 * promotePost records the promotion, its reply supplies the id for sendFawryInfo, and that reply's
 * dialog finishes the setup screen.
 */
package co.ixdevia.itop.ui.promotion;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.PaymentPackages.PaymentPackages;
import co.ixdevia.itop.data.Remote.Models.PaymentWays.PaymentWays;
import co.ixdevia.itop.data.Remote.Models.PromotedPosts.PromotedPosts;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.FawryResponse;
import co.ixdevia.itop.data.Remote.Models.PromotionDetails.PromotionDetails;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the three promotion screens. Each constructor sets one of the views and the others
 * stay null, so each screen calls only the methods meant for it: the list calls getPromotedPosts,
 * the details screen getPromotionDetails and cancelPromotion, and the setup screen the packages,
 * payment ways, promotePost and sendFawryInfo.
 */
public class PromotionPresenter implements PromotionContractor.presenter {
    private PromotionContractor.PromotedPostsView promotedPostsView;
    private PromotionContractor.detailsView detailsView;
    private PromotionContractor.setupView setupView;
    private Activity activity;
    /**
     * Read once at construction, so a later change of signed-in user is not seen by this
     * presenter.
     */
    private Data userData;

    public PromotionPresenter(PromotionContractor.PromotedPostsView promotedPostsView, Activity activity) {
        this.promotedPostsView = promotedPostsView;
        this.activity = activity;
        // Each constructor keeps the activity for toasts, dialogs and the language header.
        this.userData = UserData.RetrieveUserData(activity);
    }

    public PromotionPresenter(PromotionContractor.detailsView detailsView, Activity activity) {
        this.detailsView = detailsView;
        this.activity = activity;
        this.userData = UserData.RetrieveUserData(activity);
    }

    public PromotionPresenter(PromotionContractor.setupView setupView, Activity activity) {
        this.setupView = setupView;
        this.activity = activity;
        this.userData = UserData.RetrieveUserData(activity);
    }

    /**
     * Asks for one page of the user's promotions; the page size 7 matches the step the list
     * fragment adds to its offset.
     */
    @Override
    public void getPromotedPosts(int offSet) {
        // Example: the first page sends start 0 and limit 7, the second start 7 and limit 7, the
        // third start 14 and limit 7.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("start", offSet);
        jsonObject.addProperty("limit", 7);
        // create builds a new service proxy on every call.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.getPromotedPosts(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(new Callback<PromotedPosts>() {
                    @Override
                    public void onResponse(@NonNull Call<PromotedPosts> call, @NonNull Response<PromotedPosts> response) {
                        // Retrofit calls onResponse for every HTTP answer, 4xx and 5xx included,
                        // so the status is checked here; onFailure gets only network or parsing
                        // errors.
                        if (response.code() == 200) {
                            // A null body or data reaches setPosts as a NullPointerException,
                            // which the fragment treats as the end of the list.
                            promotedPostsView.setPosts(response.body().getData());
                        } else {
                            // The list view is told of the failure as well as the user, unlike the
                            // setup calls below, which only show a toast.
                            promotedPostsView.postsFailed();
                            Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PromotedPosts> call, @NonNull Throwable t) {
                        // The failure is logged with its message, then handled the same way as a
                        // bad status.
                        Log.d("MAS", "onFailure: promoted posts " + t.getLocalizedMessage());
                        promotedPostsView.postsFailed();
                        Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Packages offered for promoting the post with this id.
     */
    @Override
    public void getPackages(String id) {
        // The post id decides which packages are offered; the user id goes with it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("post_id", id);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.getPackages(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(new Callback<PaymentPackages>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentPackages> call, @NonNull Response<PaymentPackages> response) {
                        if (response.code() == 200) {
                            // The setup view gets the package list only on a 200 reply; on any
                            // error it hears nothing and keeps what it showed.
                            setupView.setPackages(response.body().getData());
                        } else {
                            Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentPackages> call, @NonNull Throwable t) {
                        Log.d("MAS", "onFailure: packages " + t.getLocalizedMessage());
                        Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void getPaymentWays() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Payment ways need no body: only the auth headers and the language are sent.
        service.getPaymentWays(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity))
                .enqueue(new Callback<PaymentWays>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentWays> call, @NonNull Response<PaymentWays> response) {
                        if (response.code() == 200) {
                            setupView.setPaymentWays(response.body().getData());
                        } else {
                            Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentWays> call, @NonNull Throwable t) {
                        Log.d("MAS", "onFailure: payment ways " + t.getLocalizedMessage());
                        Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Records the promotion, then asks for its Fawry reference with the user's own name, address
     * and phone and the price of the chosen package. The promotion stays unpaid until it is paid
     * with that reference; nothing here marks it paid.
     */
    @Override
    public void promotePost(String forWhom, String promotingType, String deviceType, String postId, String packageId, co.ixdevia.itop.data.Remote.Models.PaymentPackages.Datum selectedMethod) {
        // selectedMethod is a package Datum; its price and id are used only later, for the Fawry
        // request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("post_id", postId);
        jsonObject.addProperty("for_whom", forWhom);
        // The promoting type is the payment way the user picked.
        jsonObject.addProperty("payment_way_id", promotingType);
        // for_whom, device_type and package_id are sent as the setup screen gave them.
        jsonObject.addProperty("device_type", deviceType);
        jsonObject.addProperty("package_id", packageId);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.promotePost(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Only a 200 reply goes on to the Fawry step; any other answer ends the
                        // chain with a toast.
                        if (response.code() == 200) {
                            try {
                                // The answer holds the new promotion in "data"; it is null when the
                                // promotion was refused, and the error shows.
                                String promotionId = new JSONObject(response.body().string()).getJSONObject("data").getString("id");
                                // Name, address and phone here always come from the cached user,
                                // not from anything entered on the screen.
                                sendFawryInfo(userData.getUserName(), userData.getGoogleAddress(), userData.getMobile(),
                                        selectedMethod.getPrice(), promotionId, selectedMethod.getId());
                            } catch (IOException | JSONException e) {
                                // A read or parse error ends the chain: no Fawry request is sent
                                // and only the toast shows.
                                e.printStackTrace();
                                Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Log.d("MAS", "onFailure: promote post " + t.getLocalizedMessage());
                        // A failed promote request sends nothing to Fawry, so no reference is ever
                        // shown for it.
                        Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void cancelPromotion(String promotionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        // Cancel and details send the same body, the user id and the promotion id.
        jsonObject.addProperty("promotion_id", promotionId);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The cancel reply is also a PromotionDetails, so the details screen redraws from it
        // through the same callback.
        service.cancelPromotion(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(showDetails("cancel promotion"));
    }

    @Override
    public void getPromotionDetails(String promotionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("promotion_id", promotionId);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.getPromotionDetails(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(showDetails("promotion details"));
    }

    /**
     * Shows the promotion the backend answers with on the details screen. A canceled promotion
     * comes back with status "2", which hides the cancel action there.
     */
    private Callback<PromotionDetails> showDetails(String request) {
        // A new callback is built for each request, carrying the label that goes into the failure
        // log.
        return new Callback<PromotionDetails>() {
            @Override
            public void onResponse(@NonNull Call<PromotionDetails> call, @NonNull Response<PromotionDetails> response) {
                if (response.code() == 200) {
                    // Only detailsView is used here, so this callback needs a presenter built with
                    // the details-screen constructor.
                    detailsView.setPromotionData(response.body().getData());
                } else {
                    Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PromotionDetails> call, @NonNull Throwable t) {
                Log.d("MAS", "onFailure: " + request + " " + t.getLocalizedMessage());
                Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Asks the backend for the Fawry reference of the promotion and shows it; closing the dialog
     * ends the setup screen.
     */
    @Override
    public void sendFawryInfo(String userName, String userAddress, String userPhone, String price, String promotionId, String selectedPackage) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("user_name", userName);
        jsonObject.addProperty("user_address", userAddress);
        jsonObject.addProperty("user_phone", userPhone);
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("promotion_id", promotionId);
        // All values go into the body as given; price stays a string, passed on as the package
        // supplied it.
        jsonObject.addProperty("package_id", selectedPackage);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.sendFawryInfo(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(activity), jsonObject)
                .enqueue(new Callback<FawryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<FawryResponse> call, @NonNull Response<FawryResponse> response) {
                        if (response.code() == 200) {
                            // The dialog cannot be canceled, so back or a tap outside does not
                            // close it; only accept does, and that finishes the setup activity.
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.promotion)
                                    .setIcon(R.drawable.promotion)
                                    .setMessage(activity.getString(R.string.fawry_reference_number, response.body().getReferenceNumber()))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.accept, (dialog, which) -> setupView.finishPromotionActivity())
                                    .show();
                        } else {
                            // On a non-200 reply the setup screen stays open and shows only a
                            // toast.
                            Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FawryResponse> call, @NonNull Throwable t) {
                        Log.d("MAS", "onFailure: fawry " + t.getLocalizedMessage());
                        // At this point promotePost already returned the promotion's id, but the
                        // user gets no reference, only the toast.
                        Toast.makeText(activity, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
