/*
 * Asks the server to send a password-reset verification code for a typed mobile number and reports
 * the outcome with toasts. ButterKnife binds the views and click methods in onCreate. The send
 * click puts the trimmed input into a JSON body under "mobile_email" and hands it to
 * requestNewPassword. That method validates the number's shape, checks connectivity and posts the
 * request with Retrofit. Other handlers close the screen or open a fixed support chat URL.
 */
package co.ixdevia.itop.ui.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SendVerificationCode.VerificationCode;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForgetPassword extends AppCompatActivity {


    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.signin)
    public TextView back;
    @BindView(R.id.phonenumber_txt)
    public EditText phonenumber_txt;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.signin)
    public void back() {
        // Bound to the signin view; finishing returns the user to the previous screen.
        this.finish();
    }

    @OnClick(R.id.contactwithsupport)
    public void contactwithsupport() {
        // Any exception from building or starting the view intent is caught and printed, so a
        // device with no app for the link does not crash the screen.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://wa.me/+201000000000/?text="));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView so the annotated fields and click methods can find their
        // views in the inflated layout.
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.send)
    public void send() {
        // Empty or whitespace-only input stops here with a toast; otherwise the trimmed text
        // becomes the request body.
        if (!TextUtils.isEmpty(phonenumber_txt.getText().toString().trim())) {
            JsonObject params = new JsonObject();
            params.addProperty("mobile_email", phonenumber_txt.getText().toString().trim());
            requestNewPassword(params);
        } else Utilities.ShowToast(this, getResources().getString(R.string.enterphonenumber));
    }

    /**
     * Validation reads the EditText directly rather than the passed params, which are only sent as
     * the request body.
     */
    public void requestNewPassword(JsonObject params) {
        if (!TextUtils.isEmpty(phonenumber_txt.getText().toString().trim())) {
            // Accepts exactly 11 characters beginning with "01". For example, "01234567890"
            // passes, while "1234567890" (10 characters) and "02123456789" fail. The untrimmed
            // text is measured, so an extra trailing space makes the length 12 and fails.
            if (phonenumber_txt.getText().toString().length() == 11 && phonenumber_txt.getText().toString().startsWith("01")) {
                progressbar.setVisibility(View.VISIBLE);
                // Without a connection the progress bar shown just above is hidden again and no
                // request is sent.
                if (Utilities.checkNetworkConnection(this)) {
                    Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                    GetDataService service = retrofit.create(GetDataService.class);
                    // The headers helper is given an empty string and the current app language is
                    // sent along; enqueue delivers the result asynchronously on the callback
                    // below.
                    Call<VerificationCode> newPassword = service.sendVerificationCode(Utilities.getAllHeaders(""), LocalizationHelper.getLanguage(this), params);
                    newPassword.enqueue(new Callback<VerificationCode>() {
                        @Override
                        public void onResponse(Call<VerificationCode> call, Response<VerificationCode> response) {

                            // Only HTTP 200 is treated as a parsed result; any other status gets a
                            // generic try-again toast.
                            if (response.code() == 200) {
                                VerificationCode data = response.body();
                                // With a data object, the result code chooses the message: "1901"
                                // and "1905" each have their own string, and any other code a
                                // fallback. Without data, the error string is matched instead, and
                                // an unmatched error shows no toast.
                                if (data.getData() != null) {
                                    if (data.getData().getCode().equals("1901")) {
                                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.code1901));
                                    } else if (data.getData().getCode().equals("1905")) {
                                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.code1905));
                                    } else {
                                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.elsecode1905));
                                    }

                                } else {
                                    if (data.getError().equals("mobileNotExist")) {
                                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.mobilenotexist));

                                    } else if (data.getError().equals("problemWhenChangePassword")) {
                                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.problemWhenChangePassword));

                                    }
                                }
                                // Hidden after both data and error handling, so the spinner comes
                                // down once any 200 response has been processed.
                                progressbar.setVisibility(View.GONE);
                            } else {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                                progressbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<VerificationCode> call, Throwable t) {
                            // Retrofit calls this for network errors or when the request or
                            // response cannot be processed; the spinner is cleared and a retry
                            // toast is shown.
                            progressbar.setVisibility(View.GONE);
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }

                    });
                } else {
                    progressbar.setVisibility(View.GONE);
                }
            } else {
                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleasewritephonenumberingoodshape));
            }
        } else {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleaseenterphone));
        }
    }
}
