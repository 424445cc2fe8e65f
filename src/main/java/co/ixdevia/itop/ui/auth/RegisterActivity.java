/*
 * Collects a new user's name, password and terms acceptance, plus a service and a map location for
 * users who are not finders, and posts them as a JSON body to the registration endpoint. onCreate
 * binds the views, reads the phone number and user type from the launching Intent, and starts GPS
 * updates that keep latitude and longitude current until the user picks a point on the map. The
 * service picker (request 22 or 24) and the map picker (request 23) return through
 * onActivityResult, which fills serviceFieldSelected or overwrites the coordinates and stops the
 * GPS listener. signUp validates the fields in order and hands the JSON to sendDataToSignup, which
 * on success saves the user and opens MainActivity.
 */
package co.ixdevia.itop.ui.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.SignIn;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.auth.ChooseService.ChooseField;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.map.GoogleMapActivity;
import co.ixdevia.itop.utilities.LocationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    private static final String TAG = "Register";
    /**
     * Request code that onRequestPermissionsResult matches; nothing in this class sends a request
     * with it.
     */
    private static final int REQUEST_CODE = 101;
    @BindView(R.id.signup)
    public TextView signup;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.service_lyt)

    public LinearLayout service_lyt;
    @BindView(R.id.location_lyt)
    public LinearLayout location_lyt;
    @BindView(R.id.selecetlocation)
    public TextView selecetlocation;
    @BindView(R.id.chooseservice)
    public TextView chooseservice;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.username)
    public EditText username;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.confirmpassword)
    public EditText confirmPassword;
    /**
     * Start at 0.0 and are overwritten by each GPS fix or by a map choice; they go to the map as
     * its starting point and to the server in signUp, so if neither source ever sets them, 0.0 is
     * sent.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    private LocationManager locationManager;
    /**
     * Set only if the launching Intent carries "phone_number"; sent as "mobile".
     */
    private String phoneNumber;
    /**
     * "finder" hides the service and location rows in onCreate, and "provider" makes a chosen
     * service mandatory in signUp.
     */
    private String usertype;
    /**
     * Stays null until the service picker returns a result; signUp refuses a provider while it is
     * null.
     */
    private ServiceField serviceFieldSelected;
    /**
     * Kept so onActivityResult and onDestroy can unregister it; it stays null when
     * handleChangedLocation never ran.
     */
    private LocationListener locationListener;

    //Checks whether Google Play services are available on this device.
    private boolean checkGooglePlayServicesAvailable() {
        // Any status other than SUCCESS is logged with its readable error string and treated as
        // unavailable.
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Google Play Services not available: " + GoogleApiAvailability.getInstance().getErrorString(status));
            return false;
        }
        return true;
    }

    /**
     * Tracking starts only when LocationHelper reports location enabled and Play services are
     * present; disabled location shows a toast, while missing Play services is only logged.
     */
    private void getLocation() {
        LocationHelper locationManager = new LocationHelper(this, this.locationManager);
        if (locationManager.isLocationEnabled()) {
            if (checkGooglePlayServicesAvailable()) {
                handleChangedLocation();
            }
        } else {
            Toast.makeText(this, getString(R.string.pleaseactiveyourlocation), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing but show a no-connection toast when offline; otherwise it shows the progress
     * bar, which every callback branch hides again.
     */
    private void sendDataToSignup(final JsonObject jsonObject) {

        if (Utilities.checkNetworkConnection(this)) {

            progressbar.setVisibility(View.VISIBLE);
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Headers come from Utilities.getAllHeaders with an empty argument, plus the current
            // language.
            Call<SignIn> call = getDataService.registerNewUser(Utilities.getAllHeaders(""), Utilities.getLang(RegisterActivity.this), jsonObject);

            // Runs asynchronously; the activity stays usable while the request is in flight.
            call.enqueue(new Callback<SignIn>() {
                @Override
                public void onFailure(Call<SignIn> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));

                }

                @Override
                public void onResponse(@NotNull Call<SignIn> call, @NotNull Response<SignIn> response) {
                    // HTTP 200 alone is not success: the body must also carry non-null data. With
                    // null data, only the error values "mobileExist" and "nameExist" produce a
                    // toast; any other error just hides the progress bar.
                    if (response.code() == 200) {
                        if (response.body() == null || response.body().getData() == null) {
                            if (response.body() != null) {
                                if ("mobileExist".equals(response.body().getError())) {
                                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.mobileexist));
                                } else if ("nameExist".equals(response.body().getError())) {
                                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.nameExist));
                                }
                            }
                        } else {
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.successfullyregistered));
                            // User data is stored before MainActivity starts, and finish removes
                            // this screen from the back stack.
                            UserData.SaveUserData(getApplicationContext(), response.body().getData());
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }
            });
        } else {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.no_connection));
        }
    }

    @OnClick(R.id.chooseservice)
    public void chooseService() {
        // Request code 22 is handled in onActivityResult alongside 24.
        startActivityForResult(new Intent(RegisterActivity.this, ChooseField.class), 22);
    }

    @OnClick(R.id.back)
    public void goBack() {
        finish();
    }

    /**
     * Registers a GPS listener whose fixes keep overwriting latitude and longitude, so the latest
     * fix wins until a map choice removes the listener.
     */
    @SuppressLint("MissingPermission")
    public void handleChangedLocation() {

        locationListener = new LocationListener() {

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(@NonNull String provider) {
            }

            public void onProviderDisabled(@NonNull String provider) {
            }

            public void onLocationChanged(@NonNull Location location) {
                Log.d(TAG, "onLocationChanged: " + location.getLatitude());
                // A fix with exactly 0 in either coordinate is replaced by the fixed pair 30.0444,
                // 31.2357, so a reading of (0.0, 31.5) is stored as (30.0444, 31.2357).
                if (location.getLatitude() == 0 || location.getLongitude() == 0) {
                    latitude = 30.0444;
                    longitude = 31.2357;
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        };
        LocationHelper locationManager = new LocationHelper(this, this.locationManager);
        // Updates are requested only if permission is already held. This sets minTime to 10000 ms
        // and minDistance to 5 m on the GPS provider; a map choice or onDestroy removes the listener.
        if (locationManager.checkLocationPermission()) {
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 5, locationListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enabled on every result, including a cancelled one, because selectLocation disables
        // it before launching the map.
        selecetlocation.setEnabled(true);

        if (resultCode == RESULT_OK) {
            // Codes 24 and 22 are handled the same way: store the returned service and show its
            // name.
            if (requestCode == 24 && data != null) {
                serviceFieldSelected = data.getParcelableExtra("serviceField");
                chooseservice.setText(serviceFieldSelected.getSerName());
            } else if (requestCode == 23 && data != null) {
                SelectedLocationModel selectedLocationModel = data.getParcelableExtra("selectedLocationModel");
                // The map returns its coordinates as strings under "lat" and "lan", which are
                // parsed back to doubles.
                latitude = Double.parseDouble(selectedLocationModel.getLat());
                longitude = Double.parseDouble(selectedLocationModel.getLan());
                if (locationListener != null) {
                    // Stopping GPS here keeps later fixes from overwriting the point the user
                    // chose.
                    locationManager.removeUpdates(locationListener);
                }
                Geocoder geocoder;

                geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                List<Address> addresses = null;

                try {
                    // Reverse-geocodes to at most one result and stores its first address line; if
                    // the lookup fails or returns nothing, the exception is caught and the model
                    // keeps whatever address it already had.
                    addresses = geocoder.getFromLocation(Double.parseDouble(selectedLocationModel.getLat()), Double.parseDouble(selectedLocationModel.getLan()), 1);
                    selectedLocationModel.setAddress(addresses.get(0).getAddressLine(0));


                } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
                // The address is aligned to the end side of the field before the text is set.
                selecetlocation.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                selecetlocation.setText(selectedLocationModel.getAddress());
            } else if (requestCode == 22 && data != null) {


                serviceFieldSelected = data.getParcelableExtra("serviceField");
                chooseservice.setText(serviceFieldSelected.getSerName());

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        getLocation();
        Log.d("RegisterDebug", "onCreate: " + getIntent().getStringExtra("dial_code"));
        Log.d("RegisterDebug", "onCreate: " + getIntent().getStringExtra("country_code"));

        // Picks the arrow icon that points backward in the current layout direction.
        if (Utilities.isRtl(this)) {
            back.setImageResource(R.drawable.ic_arrow_forward_black_24dp);

        } else {
            back.setImageResource(R.drawable.ic_arrow_back_white_24dp);

        }

        if (getIntent().hasExtra("phone_number")) {
            phoneNumber = getIntent().getStringExtra("phone_number");
        }

        if (getIntent().hasExtra("user_type")) {
            usertype = getIntent().getStringExtra("user_type");
            // Finders skip the service and location rows, but signUp still sends whatever
            // coordinates GPS produced.
            if (usertype.equals("finder")) {
                location_lyt.setVisibility(View.GONE);
                service_lyt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The REQUEST_CODE branch takes no action on any result, so every result only reaches the
        // superclass.
        switch (requestCode) {
            case REQUEST_CODE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    }
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also re-enables the location field on return, in addition to onActivityResult.
        selecetlocation.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops LocationManager from calling back into a destroyed activity.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @OnClick(R.id.selecetlocation)
    public void selectLocation() {

        // Disabled until a result or onResume, so a second tap cannot open the map twice.
        selecetlocation.setEnabled(false);

        Intent intent = new Intent(RegisterActivity.this, GoogleMapActivity.class);
        // Current coordinates are passed as strings so the map opens at them; the result returns
        // with request code 23.
        intent.putExtra("lat", String.valueOf(latitude));
        intent.putExtra("lan", String.valueOf(longitude));
        intent.putExtra("choose", true);
        startActivityForResult(intent, 23);
    }

    @OnClick(R.id.signup)
    public void signUp() {

        JsonObject object = new JsonObject();
        object.addProperty("user_type", usertype);
        if (TextUtils.isEmpty(username.getText().toString().trim())) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.pleasewriteyourname));
            return;
        } else if (username.getText().toString().trim().length() < 3) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.name_cant_be_less_three));
            return;
        }
        object.addProperty("user_name", username.getText().toString().trim());

        object.addProperty("mobile", phoneNumber);

        // Only providers must have a service; other types never send service_id.
        if (usertype.equals("provider")) {
            if (serviceFieldSelected == null) {
                Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.pleasewriteyourservice));
                return;
            } else {
                object.addProperty("service_id", serviceFieldSelected.getId());
            }
        }
        // Sends the location picked on the map, or else the GPS-derived coordinates.
        object.addProperty("lat", latitude);
        object.addProperty("lon", longitude);
        object.addProperty("google_address", "");
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.pleasewritepassword));
            return;
        }
        object.addProperty("password", password.getText().toString().trim());

        if (TextUtils.isEmpty(confirmPassword.getText().toString().trim())) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.pleasewritepasswordconfirmation));
            return;
        }
        object.addProperty("confirmPassword", confirmPassword.getText().toString().trim());
        // Both values are compared after trimming, so "abc " and "abc" count as a match.
        if (!confirmPassword.getText().toString().trim().equals(password.getText().toString().trim())) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.Passworddoesnotmatch));
            return;
        }

        // With terms unchecked, the user gets a toast and no request is sent.
        if (!checkbox.isChecked()) {
            Utilities.ShowToast(RegisterActivity.this, getResources().getString(R.string.youshouldaccepttermsofuse));
        } else {

            object.addProperty("acceptCondition", true);
            // Dial code and country code are copied straight from the launching Intent.
            object.addProperty("dial_code", getIntent().getStringExtra("dial_code"));
            object.addProperty("code", getIntent().getStringExtra("country_code"));
            sendDataToSignup(object);
        }
    }

    @OnClick(R.id.termsofuse)
    public void termsOfUse() {
        // Opens the details screen with the page id given as a string.
        Intent intent = new Intent(RegisterActivity.this, AllPagesDetails.class);
        intent.putExtra("page_id", "35");
        startActivity(intent);
    }
}
