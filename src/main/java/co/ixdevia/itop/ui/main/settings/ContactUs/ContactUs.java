/*
 * Shows a contact form, pre-filled with the cached user's name and email, and posts name, email
 * and message as a JSON body to the server. onCreate sets the layout direction from the stored
 * language, binds the views and loads the cached user. That user's authentication code later
 * builds the request headers in sendMessage. The send button checks the fields in order and calls
 * sendMessage only when they pass. sendMessage checks connectivity, enqueues the request and
 * closes the screen once the server confirms.
 */
package co.ixdevia.itop.ui.main.settings.ContactUs;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.listeners.contact.ContactUsCloseListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar.Result;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity {
    private ImageButton back;
    private EditText name, email, message;
    private Button send;
    private Data userData;

    /**
     * Returns true only when the text is non-empty and fully matches the platform email pattern;
     * the emptiness check runs first, so null or empty text returns false without reaching the
     * matcher.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Only the exact value "ar" gives a right-to-left layout; any other stored language falls
        // to the English left-to-right direction.
        if (LocalizationHelper.getLanguage(this).equals("ar")) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        name = findViewById(R.id.fullname);
        email = findViewById(R.id.email);
        message = findViewById(R.id.message);
        send = findViewById(R.id.send_btn);
        back = findViewById(R.id.backbtn);
        // Loaded before the pre-fill below and kept in a field because sendMessage reads its
        // authentication code for the headers.
        userData = UserData.RetrieveUserData(this);
        name.setText(userData.getUserName());
        email.setText(userData.getEmail());
        back.setOnClickListener(new ContactUsCloseListener(this));
        send.setOnClickListener(view -> {
            // Emptiness is checked before the email format, so a blank form shows the fill-all
            // message rather than the invalid-email one.
            if (JsonHelper.isEmpty(name) || JsonHelper.isEmpty(email) || JsonHelper.isEmpty(message)) {
                Toast.makeText(ContactUs.this, R.string.make_sure_fill_all, Toast.LENGTH_LONG).show();
            } else {
                if (isValidEmail(email.getText())) {
                    sendMessage();
                } else {
                    Toast.makeText(ContactUs.this, R.string.enter_valid_mail, Toast.LENGTH_LONG).show();
                }
            }

        });
    }


    public void sendMessage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name.getText().toString());
        jsonObject.addProperty("email", email.getText().toString());
        jsonObject.addProperty("message", message.getText().toString());
        if (Utilities.checkNetworkConnection(this)){
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Result> call = service.contactUs(Utilities.getAllHeaders(userData.getAuthenticationCode()), LocalizationHelper.getLanguage(this), jsonObject);
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    // Only HTTP 200 counts as an answer; any other code shows the generic error
                    // toast.
                    if (response.code() == 200) {
                        // The screen closes only when the success field equals this exact string;
                        // a 200 carrying any other value leaves the form open and shows nothing.
                        if (response.body().getSuccess().equals("contactUsSuccessfullyMessage")) {
                            Utilities.ShowToast(getBaseContext(), getString(R.string.messagessuccessfullysent));
                            finish();
                        }
                    } else {
                        Utilities.ShowToast(getBaseContext(), getBaseContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    // Network errors and replies that cannot be converted reach this method and
                    // show the same generic error as a non-200 code.
                    Utilities.ShowToast(getBaseContext(), getBaseContext().getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }else {
            Toast.makeText(ContactUs.this,R.string.no_connection,Toast.LENGTH_LONG).show();
        }
    }


}
