/*
 * Collects an order title, a description and a location picked on a map screen, then posts the
 * order. Once the server returns the order's id, it posts a notification carrying the same payload
 * plus that id. onCreateView binds the views, loads the cached user and restores serviceField.
 * onViewCreated gets the LocationManager and starts GPS updates whose fixes only seed the map
 * screen's starting point. The map result comes back through onActivityResult with request code 24
 * and is reverse-geocoded into an address, and onDestroyView unregisters the back stack and
 * location listeners.
 */
package co.ixdevia.itop.ui.orders;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.orders.listeners.AddOrderBackKeyListener;
import app.orders.listeners.AddOrderBackPressListener;
import app.orders.listeners.AddOrderCancelClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.map.GoogleMapActivity;
import co.ixdevia.itop.utilities.LocationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class add_order_fragment extends Fragment {
    private static final String TAG = "add_order_fragment";
    @BindView(R.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.ordername)
    public EditText ordername;
    @BindView(R.id.orderdescroption)
    public EditText orderdescroption;
    /**
     * Null until the map screen returns a selection; addOrder shows a message instead of sending
     * while it is null.
     */
    public SelectedLocationModel selectedLocationModel = null;
    /**
     * Cached signed-in user, loaded in onCreateView; its authentication code goes into the headers
     * of both requests.
     */
    private Data userdata;
    /**
     * Last accepted GPS fix or the fallback coordinates; stays 0.0 until the first fix and is only
     * sent to the map screen as its starting point.
     */
    public double latitude=0.0;
    public double longitude=0.0;
    /**
     * Assigned in onViewCreated before getLocation runs, which relies on it; onDestroyView also
     * uses it to remove updates.
     */
    private LocationManager locationManager;
    private  final static int REQUEST_CODE = 101;
    private TextView selectedLocation;
    /**
     * Parent fragment manager captured in onCreateView, so onDestroyView removes the back stack
     * listener from the same manager it was added to.
     */
    private FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Null unless handleChangedLocation ran, which is why onDestroyView checks it before removing
     * updates.
     */
    private LocationListener locationListener;
    private ServiceField serviceField;
    /** Kept for the order's callbacks, which may run after the user has left the form. */
    private Context context;

    /**
     * Used when the framework recreates the fragment; serviceField is then read back from the
     * arguments in onCreateView.
     */
    public add_order_fragment() {
    }

    /**
     * The fragment keeps serviceField for the whole form and reads its id into every order
     * payload; it is kept in the arguments too, for when the framework recreates the fragment.
     */
    public add_order_fragment(ServiceField serviceField) {
        this.serviceField = serviceField;
        Bundle args = new Bundle();
        // The key must match the one onCreateView reads back.
        args.putParcelable("serviceField", serviceField);
        setArguments(args);
    }
    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code is logged with its error
     * string and yields false.
     */
    private boolean checkGooglePlayServicesAvailable() {
        int errorServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        if (errorServiceAvailable == ConnectionResult.SUCCESS)
            return true;
        Log.e(TAG, JsonHelper.newBuilder("Google Play Services not available: ").append(GoogleApiAvailability.getInstance().getErrorString(errorServiceAvailable)).toString());
        return false;

    }

    /**
     * Bound to the add-order button. The checks run in a fixed order (title, then description,
     * then location), and only the first failing one shows a message. Text is trimmed first, so a
     * title of only spaces counts as empty.
     */
    @OnClick(R.id.addorder)
    public void addOrder() {
        if (!TextUtils.isEmpty(ordername.getText().toString().trim()))
        {
            if (!TextUtils.isEmpty(orderdescroption.getText().toString().trim())) {
                if (selectedLocationModel!=null) {
                    // Both fields are trimmed again here, so the payload never carries surrounding
                    // whitespace.
                    sendOrderData(getJsonObject(ordername.getText().toString().trim(), orderdescroption.getText().toString().trim(), selectedLocationModel));
                }
                else
                    showMessage(getContext().getResources().getString(R.string.pleaseselectlocationfrommap));

            } else {
                showMessage(getContext().getResources().getString(R.string.pleasewritepasswordsescription));
            }
        } else {
            showMessage(getContext().getResources().getString(R.string.pleaseenterordername));
        }
    }

    /**
     * Starts GPS updates only when LocationHelper reports location is enabled; otherwise the user
     * gets a toast and latitude and longitude stay 0.0.
     */
    private void getLocation() {

        LocationHelper locationHelper=new LocationHelper(requireContext(),locationManager);
        if (locationHelper.isLocationEnabled())
            handleChangedLocation();
        else {
            Toast.makeText(requireContext(), getString(R.string.pleaseactiveyourlocation), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Second request of the chain, reached only from a successful order post; with no network it
     * sends nothing and shows no message.
     */
    private void sendNotification(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(context)) {
            // The progress bar stays visible after non-200 responses; a failure hides it and shows
            // its message.
            progressBar.setVisibility(View.VISIBLE);
            // Sends the same headers and language as the order request, with the order payload
            // that now also holds the server's id.
            Call<AddOrder> cons = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).sendNotification(Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(context), jsonObject);

            cons.enqueue(new Callback<AddOrder>() {
                             @Override
                             public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {

                                 // Non-200 responses are ignored silently, so the user gets no
                                 // message.
                                 if (response.code() == 200) {
                                     showMessage(context.getResources().getString(R.string.ordersuccessfullycreated));
                                     // getFragmentManager returns null once the fragment is
                                     // detached, so the pop is skipped when the response arrives
                                     // after that.
                                     if (getFragmentManager() != null)
                                         getFragmentManager().popBackStack();

                                 }


                             }

                             @Override
                             public void onFailure(Call<AddOrder> call, @NonNull Throwable t) {
                                 progressBar.setVisibility(View.GONE);
                                 showMessage(t.getMessage());
                             }
                         }
            );
        }

    }


    /**
     * First request of the chain. A 200 response with non-null data hands the payload on to
     * sendNotification; with no network nothing is sent and no message is shown.
     */
    private void sendOrderData(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            Call<AddOrder> cons = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).addOrder(Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);

            cons.enqueue(new Callback<AddOrder>() {
                             @Override
                             public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {

                                 if (response.code() == 200) {
                                     if (response.body().getData() != null) {
                                         // Adds the returned id to the same JsonObject built by
                                         // getJsonObject, so the notification payload is the order
                                         // fields plus id.
                                         jsonObject.addProperty("id",response.body().getData());
                                         sendNotification(jsonObject);
                                     }



                                 }


                             }

                             @Override
                             public void onFailure(Call<AddOrder> call, @NonNull Throwable t) {
                                 // A call that fails outright hides the bar and toasts the
                                 // throwable's message.
                                 progressBar.setVisibility(View.GONE);
                                 showMessage(t.getMessage());
                             }
                         }
            );
        }

    }

    /**
     * Toasts through the context field, which is null until onCreateView assigns it.
     */
    public void showMessage(String message) {
        Toast.makeText(context, message,
                Toast.LENGTH_SHORT).show();
    }



    /**
     * Builds the order body. user_id and order_title are added by JsonHelper.addUserIdAndProperty,
     * and latitude and longitude are copied from the model as the strings onActivityResult parses.
     * service_id needs serviceField set, otherwise getId throws NullPointerException, and
     * google_address holds whatever address geocoding left in the model.
     */
    public JsonObject getJsonObject(String orderTitle, String orderDescription, SelectedLocationModel selectedLocationModel) {
        JsonObject jsonObject = new JsonObject();
        JsonHelper.addUserIdAndProperty(userdata,jsonObject,"user_id","order_title",orderTitle);
        jsonObject.addProperty("order_desc", orderDescription);
        jsonObject.addProperty("latitude", selectedLocationModel.getLat());
        jsonObject.addProperty("longitude", selectedLocationModel.getLan());
        jsonObject.addProperty("service_id", serviceField.getId());
        jsonObject.addProperty("google_address",selectedLocationModel.getAddress());
        return jsonObject;
    }

    /**
     * Registers a GPS listener whose fixes only feed the lat/lan extras sent to the map screen.
     * Updates arrive at most every 10000 ms and 5 m; onDestroyView removes the listener.
     */
    public void handleChangedLocation() {

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                Log.d(TAG, JsonHelper.newBuilder("onLocationChanged: ").append(location.getLatitude()).toString());
                // A fix is kept only when both coordinates are non-zero; for example, a fix of
                // (0.0, 31.2) is replaced by the fixed default coordinates below.
                if (location.getLatitude()!=0.0 && location.getLongitude()!=0){
                    latitude =location.getLatitude();
                    longitude =location.getLongitude();
                }
                else {
                    // default location
                    latitude =30.0444;
                    longitude=31.2357;

                }



            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(@NonNull String s) {

            }

            @Override
            public void onProviderDisabled(@NonNull String s) {
            }
        };
        // Updates are registered only with permission; without it the listener exists but never
        // fires, and onDestroyView still passes it to removeUpdates.
        LocationHelper locationHelper=new LocationHelper(requireContext(),locationManager);
        if (locationHelper.checkLocationPermission()){
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 5, locationListener);
        }



    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enables the location field disabled by its click handler, whatever the result;
        // request code 24 matches the one used to start the map screen.
        selectedLocation.setEnabled(true);

        if (resultCode== Activity.RESULT_OK){
            if (requestCode==24){
                if (data!=null){
                    Log.d("MAS", "onActivityResult: bacckkkkkk");
                     // Replaces any earlier selection with the model from the result's
                     // selectedLocationModel extra.
                     selectedLocationModel =
                            data.getParcelableExtra("selectedLocationModel");

                    Geocoder geoCoder = new Geocoder(getContext(), Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        // lat and lan are strings parsed to doubles; at most one address is
                        // requested, and its first address line becomes the model's address.
                        addresses = geoCoder.getFromLocation(Double.parseDouble(selectedLocationModel.getLat()), Double.parseDouble(selectedLocationModel.getLan()), 1);
                        String address = addresses.get(0).getAddressLine(0);
                        selectedLocationModel.setAddress(address);
                    } catch (IOException e) {
                        // On IOException the stack trace is printed and the model keeps whatever
                        // address it already had.
                        e.printStackTrace();
                    }catch (IndexOutOfBoundsException | NullPointerException e ){

                    }
                    // The chosen address is shown end-aligned in the location field.
                    selectedLocation.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    selectedLocation.setText(selectedLocationModel.getAddress());
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: ButterKnife must bind before any bound view is touched, and context is
     * captured here for later callbacks and showMessage.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_order, container, false);
        ButterKnife.bind(this, root);
        selectedLocation = root.findViewById(R.id.selectedLocation);
        ImageView CancelAddOrder = root.findViewById(R.id.backbtn);
        userdata= UserData.RetrieveUserData(requireActivity());
        context = requireContext();
        // A constructor-supplied serviceField wins; the arguments are read only when it is still
        // null, as after recreation through the no-arg constructor.
        if (serviceField == null && getArguments() != null) {
            serviceField = getArguments().getParcelable("serviceField");
        }
        selectedLocation.setOnClickListener(v -> {
            // Disabled until onActivityResult or onResume re-enables it, so repeated taps cannot
            // launch several map screens.
            selectedLocation.setEnabled(false);
            Intent intent=new Intent(requireActivity(),GoogleMapActivity.class);
            // The current coordinates go as strings, e.g. "0.0" and "0.0" before the first GPS
            // fix.
            intent.putExtra("lat",String.valueOf(latitude));
            intent.putExtra("lan",String.valueOf(longitude));
            intent.putExtra("choose",true);
            startActivityForResult(intent,24);

        });
        CancelAddOrder.setOnClickListener(new AddOrderCancelClickListener(this));
        fragmentManager = getParentFragmentManager();
        // The root must be focusable and focused to receive key events for the back-key listener.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener(new AddOrderBackKeyListener(this));
        // On any back stack count other than 1, the key listener is swapped from the back-key
        // variant to the back-press variant. The listener is added on each onCreateView and
        // removed in onDestroyView.
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            Log.d("MAS", "onBackStackChanged: countt " + fragmentManager.getBackStackEntryCount());
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: not 1 ");
                root.setFocusableInTouchMode(true);
                root.requestFocus();
                root.setOnKeyListener(new AddOrderBackPressListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops it from acting on a destroyed view when the back stack
        // changes later.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroyView();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 is examined; the results are always forwarded to super.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int secondResult = grantResults[1];
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the location field on every resume, in addition to the re-enable in
        // onActivityResult.
        selectedLocation.setEnabled(true);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before getLocation, which hands it to LocationHelper and to
        // requestLocationUpdates.
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        getLocation();

    }
}
