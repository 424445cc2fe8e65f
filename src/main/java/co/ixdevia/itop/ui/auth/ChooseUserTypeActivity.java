/*
 * Lets a new user pick one of two account kinds before registration. Tapping either option
 * highlights it, records "finder" or "provider", and at once opens RegisterActivity. The phone
 * number, dial code and country code from the launching intent are passed on with the chosen type.
 * This screen then finishes, so back navigation from registration skips it.
 */
package co.ixdevia.itop.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import co.ixdevia.itop.R;
import co.ixdevia.itop.utilities.Utilities;

public class ChooseUserTypeActivity extends AppCompatActivity {
    private LinearLayout normalUser, representative;
    /**
     * Starts empty, so gotoSignup refuses to continue until one of the click handlers has set a
     * type.
     */
    private String userType = "";
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_type);
        
        initViews();
        // Runs before the listeners are attached, so phoneNumber is set before any click can
        // forward it; without the extra it stays null and null is forwarded.
        getPhoneIfExists();
        actions();
    }

    private void actions() {
        normalUser.setOnClickListener(view -> normalUserClicked());
        representative.setOnClickListener(view -> representativeClicked());
    }

    private void getPhoneIfExists() {
        if(getIntent().hasExtra("phone_number")) {
            phoneNumber = getIntent().getStringExtra("phone_number");
        }
    }

    private void gotoSignup() {
        // The empty-type branch only shows a toast; with the current handlers it is reached only
        // if a type was never assigned.
        if (!TextUtils.isEmpty(userType)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("phone_number", phoneNumber);
            intent.putExtra("user_type", userType);
            // Dial and country codes are copied straight from the launching intent rather than
            // kept in fields.
            intent.putExtra("dial_code", getIntent().getStringExtra("dial_code"));
            intent.putExtra("country_code", getIntent().getStringExtra("country_code"));
            startActivity(intent);
            finish();
        } else
            Utilities.ShowToast(this, getResources().getString(R.string.pleasechooseusertype));
    }

    private void initViews() {
        normalUser = findViewById(R.id.normal_user);
        representative = findViewById(R.id.representative);
    }

    private void normalUserClicked() {
        // Resets the other option's background first so that only the tapped option looks
        // selected.
        representative.setBackgroundResource(R.drawable.choose_user_type_background);
        normalUser.setBackgroundResource(R.drawable.loginbuttonbackground_checked);
        userType = "finder";
        gotoSignup();
    }

    private void representativeClicked() {
        normalUser.setBackgroundResource(R.drawable.choose_user_type_background);
        representative.setBackgroundResource(R.drawable.loginbuttonbackground_checked);
        userType = "provider";
        gotoSignup();
    }

}
