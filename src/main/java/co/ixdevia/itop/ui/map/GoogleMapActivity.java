/*
 * Shows a map and lets the user either view one location or pick one. If the intent carries a
 * "lat" extra, that point is parsed and shown. It is view-only unless a "choose" extra is also
 * present. Otherwise the device's last known location is used, then a cached location, then fixed
 * default coordinates. selectedLatLng is the state shared by every path: onCreate and
 * fetchLastLocation set it before requesting the map, onMapReady marks it, map taps replace it,
 * and the choose button returns it to the caller as a SelectedLocationModel result.
 */
package co.ixdevia.itop.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.listeners.MyLocationClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

public class GoogleMapActivity extends FragmentActivity implements OnMapReadyCallback {
    private static final String TAG = "GoogleMapActivity";
    @BindView(R.id.choose)
    public ImageView choose;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Set only when the fused provider returns a non-null last location; showSelectedLocation
     * reads it to decide between the device position and the lat/lan fields.
     */
    private Location currentLocation = null;
    private static final int REQUEST_CODE = 101;
    private GoogleMap googleMap;
    /**
     * The point that is marked and then returned by choose(). It is seeded in onCreate so it is
     * never null by the time onMapReady or choose runs.
     */
    private LatLng selectedLatLng;
    @BindView(R.id.location_text)
    public TextView location_text;
    /**
     * True only when a "lat" extra arrives without a "choose" extra; it switches onMapReady to the
     * view-only branch, which has no tap-to-select.
     */
    private boolean showLocation = false;
    /**
     * Default coordinates. Each one is overwritten only if its extra parses, and
     * showSelectedLocation also falls back to them.
     */
    private double lat = 30.0444;
    private double lan = 31.2357;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("lat")) {
            location_text.setText(R.string.shared_location);
            // Without "choose", the pick button is hidden, so the shown point cannot be returned.
            if (!getIntent().hasExtra("choose")) {
                choose.setVisibility(View.GONE);
                showLocation = true;
            }
            // A missing or malformed extra throws, either from parseDouble or from a null string,
            // and is caught here. lat and lan are parsed separately, so with lat "29.9" and lan
            // "abc" the result is LatLng(29.9, 31.2357).
            try {
                lat = Double.parseDouble(getIntent().getStringExtra("lat"));
                lan = Double.parseDouble(getIntent().getStringExtra("lan"));

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                // In finally, so selectedLatLng is set whether parsing succeeded or not, before
                // the map is requested below.
                selectedLatLng = new LatLng(lat, lan);
            }
            // With a known point, the map is requested straight away; no location permission is
            // needed to show it.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_fragment);
            supportMapFragment.getMapAsync(GoogleMapActivity.this);
        } else {
            // Seeds the selection with the defaults; in this branch the map is requested only from
            // fetchLastLocation's success listener.
            selectedLatLng = new LatLng(lat, lan);
            showLocation = false;
            fetchLastLocation();
        }


    }

    /**
     * Without permission this requests it and returns; onRequestPermissionsResult calls it again
     * on grant. Both a found and a missing last location request the map. The fallbacks go through
     * animateCam, which does nothing while googleMap is null.
     */
    private void fetchLastLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            return;
        }
        // getLastLocation can complete with null when the device has no recent fix, hence the two
        // branches below.
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(location -> {
            if (location != null) {
                Log.d(TAG, "fetchLastLocation: not null");
                currentLocation = location;
                // Set before getMapAsync so onMapReady marks the device position rather than the
                // defaults.
                selectedLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_fragment);
                supportMapFragment.getMapAsync(GoogleMapActivity.this);
                animateCam(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                // Second fallback: a location cached by UserLocation; when none exists the fixed
                // defaults are used.
                LocationModel locationModel = UserLocation.RetriveUserData(GoogleMapActivity.this);
                if (locationModel == null) {
                    locationModel = new LocationModel(30.0444, 31.2357);
                    selectedLatLng = new LatLng(30.0444, 31.2357);
                    animateCam(new LatLng(30.0444, 31.2357));
                } else {
                    selectedLatLng = new LatLng(locationModel.getLat(), locationModel.getLan());
                    animateCam(new LatLng(locationModel.getLat(), locationModel.getLan()));
                }
                Log.d(TAG, "fetchLastLocation: null");
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_fragment);
                supportMapFragment.getMapAsync(GoogleMapActivity.this);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant for this request code is acted on; a denial or an empty result array leaves
        // everything as it was.
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (getIntent().hasExtra("lat")) {
                if (googleMap != null) {
                    // With a "lat" extra the map was already requested; on grant, running
                    // onMapReady again gets past its permission check and enables the my-location
                    // layer and tap selection.
                    onMapReady(googleMap);
                }
            } else {
                // Without extras, the last-location lookup is retried now that permission exists;
                // it was cut short before.
                fetchLastLocation();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Pick mode: the marker comes first, so it shows even if permission is still missing.
        if (!showLocation) {
            LatLng myLocation = selectedLatLng;
            MarkerOptions markerOptions = new MarkerOptions().position(myLocation).title(getString(R.string.current_location));
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(myLocation));
            // After both calls the camera ends centred on the point at zoom level 16.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16));
            googleMap.addMarker(markerOptions).showInfoWindow();
            // Returning here skips the my-location layer, the zoom controls and the tap listener,
            // so picking is unavailable until onRequestPermissionsResult calls this method again
            // on grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(new MyLocationClickListener(this, googleMap)
            );
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            // Each tap replaces the selection. clear() removes every marker first, so only the
            // latest tapped point stays marked.
            googleMap.setOnMapClickListener(latLng -> {
                selectedLatLng = latLng;
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().position(latLng).title(getString(R.string.selected_location))).showInfoWindow();
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));


            });
        } else {
            // View-only mode: the selected point is marked and zoom controls are enabled. No tap
            // listener is set, so the selection cannot change.
            LatLng selectedLocation = selectedLatLng;
            MarkerOptions markerOptions = new MarkerOptions().position(selectedLocation).title(getString(R.string.selected_location));
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(selectedLocation));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLocation, 16));
            googleMap.addMarker(markerOptions).showInfoWindow();
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        }
    }


    /**
     * Builds a marker icon by drawing the vector drawable over a fixed background, offset 40 px
     * right and 20 px down. The bitmap takes the background's size, so parts of the vector that
     * fall outside it are clipped. Example: with a 100x120 background and a 48x48 vector, the
     * vector occupies (40,20) to (88,68).
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.iphase1edite_image);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        vectorDrawable.setBounds(40, 20, vectorDrawable.getIntrinsicWidth() + 40, vectorDrawable.getIntrinsicHeight() + 20);
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    @OnClick({R.id.choose})
    public void choose() {
        // A coordinate exactly 0 on either axis counts as no selection and shows a toast instead
        // of returning a result.
        if (selectedLatLng.latitude != 0 && selectedLatLng.longitude != 0) {
            // Coordinates are passed as strings built by concatenation; the third field is left
            // empty.
            SelectedLocationModel selectedLocationModel = new SelectedLocationModel(selectedLatLng.latitude + "", selectedLatLng.longitude + "", "");
            Intent intent = new Intent();
            intent.putExtra("selectedLocationModel", selectedLocationModel);
            // The caller receives the model under the key "selectedLocationModel" with RESULT_OK.
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            Toast.makeText(this, getString(R.string.select_your_location), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Resets the selection to the device position when one is known and its longitude is non-zero,
     * otherwise to lat/lan. It then clears all markers, marks the point and zooms to level 16.
     * Returns false in every case.
     */
    public boolean showSelectedLocation(GoogleMap googleMap) {

        if (this.currentLocation == null || this.currentLocation.getLongitude() == 0) {
            selectedLatLng = new LatLng(lat, lan);

        } else {
            selectedLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(selectedLatLng).title(getString(R.string.current_location)));
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16));

        return false;
    }

    private void animateCam(LatLng latLng) {
        // The map may not be ready yet; onMapReady shows selectedLatLng then.
        if (googleMap == null) {
            return;
        }
        // Adds a marker without clearing the map first, unlike the tap handler.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(getString(R.string.current_location));
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        googleMap.addMarker(markerOptions).showInfoWindow();
    }

    @OnClick(R.id.gobackbtn)
    public void goBack() {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
        finish();
    }

}
