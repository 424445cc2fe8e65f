/*
 * Drives a two-step phone login. The first button press validates the number and asks the server
 * whether it exists. Unknown numbers go to ChooseUserTypeActivity with the number and country
 * data; known ones reveal the password field and relabel the button. The second press posts
 * number, password, dial code and country code. On success, an active account is cached and
 * MainActivity opens. loginState selects the step: the check-mobile response advances it, and
 * onResume resets it. Country choice returns from CountryCodeActivity through an activity-result
 * launcher.
 */
package co.ixdevia.itop.ui.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.app.auth.login.listeners.ForgotPasswordListener;
import core.app.auth.login.listeners.LanguageChangeListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.CheckMobile.CheckMobile;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.SignIn;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.country_name)
    public TextView countryName;
    @BindView(R.id.country_code)
    public TextView countryCode;
    @BindView(R.id.country_arrow)
    public ImageView countryArrow;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.next)
    public TextView loginbtn;
    @BindView(R.id.invalid_password)
    public TextView invalidPassword;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.errorPhone)
    public TextView errorPhone;
    @BindView(R.id.forgotpasswordbtn)
    public TextView forgetPass;
    @BindView(R.id.change_language)
    public ImageView changeLanguage;
    /**
     * Button label resources indexed by step: index 0 for the number step, index 1 for the
     * password step.
     */
    private final int[] login_array_state = {R.string.next, R.string.login};
    private ActivityResultLauncher<Intent> countryActivityResultLauncher;
    /**
     * Value 0 makes the next press run the number check and 1 makes it run sign-in; any other
     * value makes the button do nothing, since the switch has no default.
     */
    private int loginState = 0;
    /**
     * Defaults used until CountryCodeActivity returns a selection; both values are sent with every
     * check and sign-in request.
     */
    private String dialCodeStr = "+20";
    private String countryCodeStr = "EG";

    /**
     * Post-increment, so the returned value is the state before it advances; the caller here
     * ignores the result.
     */
    public static int incrementLoginState(LoginActivity activity) {
        return activity.loginState++;
    }

    /**
     * Read by the check-mobile callback to forward the current country selection to
     * ChooseUserTypeActivity.
     */
    public static String getDialCode(LoginActivity activity) {
        return activity.dialCodeStr;
    }

    public static String getCountryCode(LoginActivity activity) {
        return activity.countryCodeStr;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Registered in onCreate, since the activity-result API requires registration before the
        // activity starts. A cancelled pick or a null result intent leaves the current country
        // unchanged.
        countryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    countryCode.setText(data.getStringExtra("dial_code"));
                    // The "code" extra fills both the country-name label and countryCodeStr, so
                    // that label shows the code returned by the picker.
                    countryName.setText(data.getStringExtra("code"));
                    countryCodeStr = data.getStringExtra("code");
                    dialCodeStr = data.getStringExtra("dial_code");
                }
            }
        });
        forgetPass.setOnClickListener(new ForgotPasswordListener(this));

        // The arrow, the dial code and the country name all open the same picker.
        countryArrow.setOnClickListener(v -> goToCountries());

        countryCode.setOnClickListener(v -> goToCountries());

        countryName.setOnClickListener(v -> goToCountries());

        loginbtn.setOnClickListener(view -> {
            // Accepts 7 to 12 digits: "0123456" (7) passes, while "012345" (6) and any 13-digit
            // number fail. Any non-digit such as "+" or a space also fails, because the untrimmed
            // text is checked.
            if (phoneNumber.getText().toString().length() > 6 && phoneNumber.getText().toString().length() < 13 && isDigitsOnly()) {
                errorPhone.setVisibility(View.GONE);
                handleLogin_state();
            } else errorPhone.setVisibility(View.VISIBLE);
        });

        changeLanguage.setOnClickListener(new LanguageChangeListener(this));
    }

    private void goToCountries() {
        Intent intent = new Intent(this, CountryCodeActivity.class);
        countryActivityResultLauncher.launch(intent);
    }

    private boolean isDigitsOnly() {
        return TextUtils.isDigitsOnly(phoneNumber.getText().toString());
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onMenuItemClick(MenuItem item) {
        // The ar and en menu ids pass that language code to LocalizationHelper.setLanguage; any
        // other item is reported as not handled.
        switch (item.getItemId()) {
            case R.id.ar:
                LocalizationHelper.setLanguage(this, "ar", this);
                return true;
            case R.id.en:
                LocalizationHelper.setLanguage(this, "en", this);
                return true;
        }
        return false;
    }

    /**
     * Empty input gets a prompt toast and a missing connection gets a no-connection toast.
     * Otherwise the progress bar shows and the trimmed number is posted with the current dial code
     * and country code.
     */
    public void CheckMobilePhone() {
        if (!TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            if (Utilities.checkNetworkConnection(this)) {
                progressbar.setVisibility(View.VISIBLE);
                JsonObject params = JsonHelper.singleProperty("mobile", phoneNumber.getText().toString().trim());
                params.addProperty("dial_code", dialCodeStr);
                params.addProperty("code", countryCodeStr);
                Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                GetDataService service = retrofit.create(GetDataService.class);
                Call<CheckMobile> mobileCall = service.checkUserPhone(Utilities.getAllHeaders(""), params);
                mobileCall.enqueue(new Callback<CheckMobile>() {
                    @Override
                    public void onResponse(@NonNull Call<CheckMobile> call, @NonNull Response<CheckMobile> response) {
                        if (response.code() == 200) {
                            // Any 200 response moves the state to 1 before the body is examined,
                            // so the next press attempts sign-in. Returning from
                            // ChooseUserTypeActivity resumes this activity, and onResume sets the
                            // state back to 0.
                            incrementLoginState(LoginActivity.this);
                            CheckMobile data = response.body();
                            if (data != null) {
                                progressbar.setVisibility(View.GONE);
                                // The literal "mobileNotExist" routes to account-type selection
                                // without finishing this screen; any other data value is treated
                                // as an existing account and shows the password step.
                                if (data.getData().equals("mobileNotExist")) {
                                    Intent intent = new Intent(LoginActivity.this, ChooseUserTypeActivity.class);
                                    intent.putExtra("phone_number", phoneNumber.getText().toString());
                                    intent.putExtra("dial_code", getDialCode(LoginActivity.this));
                                    intent.putExtra("country_code", getCountryCode(LoginActivity.this));
                                    startActivity(intent);
                                } else {
                                    authentication_phase1();
                                }
                            }
                        } else {
                            progressbar.setVisibility(View.GONE);
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CheckMobile> call, @NonNull Throwable t) {
                        progressbar.setVisibility(View.GONE);
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                });
            } else Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.no_connection));
        } else {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleaseenterphone));
        }
    }

    /**
     * Puts the UI back at the number step: hides the password field and forgot link, restores the
     * first label and clears any typed password.
     */
    public void authentication_phase0() {
        progressbar.setVisibility(View.GONE);
        password.setVisibility(View.GONE);
        forgetPass.setVisibility(View.GONE);
        loginbtn.setText(getResources().getString(login_array_state[0]));
        password.setText("");
    }

    /**
     * Only changes the UI; loginState has already been advanced by the check-mobile callback
     * before this is called.
     */
    public void authentication_phase1() {
        progressbar.setVisibility(View.GONE);
        password.setVisibility(View.VISIBLE);
        forgetPass.setVisibility(View.VISIBLE);
        loginbtn.setText(getResources().getString(login_array_state[1]));
    }

    public void handleLogin_state() {
        // Reads loginState at press time, so the step run depends on the last check-mobile
        // response and the last onResume.
        switch (loginState) {
            case 0:
                CheckMobilePhone();
                break;
            case 1:
                SignPhase2();
                break;
        }
    }

    /**
     * Needs both trimmed fields non-empty and a connection. The trimmed values are sent, so
     * leading and trailing spaces in the password are dropped before sign-in.
     */
    private void SignPhase2() {
        if (!TextUtils.isEmpty(password.getText().toString().trim()) &&
                !TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            if (Utilities.checkNetworkConnection(this)) {
                progressbar.setVisibility(View.VISIBLE);
                String phone = phoneNumber.getText().toString().trim();
                String pass = password.getText().toString().trim();
                JsonObject params = new JsonObject();
                params.addProperty("dial_code", dialCodeStr);
                params.addProperty("code", countryCodeStr);
                params.addProperty("mobile", phone);
                params.addProperty("password", pass);
                Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
                GetDataService service = retrofit.create(GetDataService.class);
                Call<SignIn> signinCall = service.SignIn(Utilities.getAllHeaders(""), LocalizationHelper.getLanguage(this), params);
                signinCall.enqueue(new Callback<SignIn>() {
                    @Override
                    public void onResponse(@NonNull Call<SignIn> call, @NonNull Response<SignIn> response) {
                        if (response.code() == 200) {
                            SignIn data = response.body();
                            if (data != null) {
                                // A 200 response with null data is read as wrong credentials and
                                // shows the invalid-password label; with data, a visible label is
                                // hidden first.
                                if (data.getData() != null) {
                                    if (invalidPassword.getVisibility() == View.VISIBLE)
                                        invalidPassword.setVisibility(View.GONE);
                                    // The active flag is compared as the strings "0" and "1". "0"
                                    // shows a toast. "1" saves the user data before MainActivity
                                    // starts, and finishing keeps back from returning here. Any
                                    // other value does nothing further.
                                    if (data.getData().getActive().equals("0")) {
                                        Utilities.ShowToast(LoginActivity.this, getResources().getString(R.string.Sorrypleasereviewtheadministration));
                                    } else if (data.getData().getActive().equals("1")) {
                                        UserData.SaveUserData(LoginActivity.this, data.getData());
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    }
                                } else {
                                    invalidPassword.setVisibility(View.VISIBLE);
                                    progressbar.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                            progressbar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SignIn> call, @NonNull Throwable t) {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        progressbar.setVisibility(View.GONE);
                    }
                });
            } else
                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.no_connection));
        } else Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen restarts at the number step, so the next press re-checks the
        // number even if the password field is still visible.
        loginState = 0;
    }
}
