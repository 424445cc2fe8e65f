/*
 * Shows a Huawei map in one of two modes, chosen from the launching intent. With an "order" extra
 * the user taps to pick a point and sends it back; without it the passed point is only displayed.
 * onCreate reads the optional "lat" and "lan" string extras into lat, lan and selectedLatLng, sets
 * showLocation, then asks the map fragment for the map asynchronously. onMapReady later draws from
 * that shared state. Map taps overwrite selectedLatLng, which choose() packs into a
 * SelectedLocationModel result before finishing.
 */
package co.ixdevia.itop.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.listeners.MyLocationClickListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapFragment;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

public class HuaweiActivity extends FragmentActivity implements OnMapReadyCallback {

    private static final String TAG = "HuaweiMapActivity";
    private MapFragment mMapFragment;
    /**
     * Request code attached to the fine-location permission request in onMapReady.
     */
    private static final int REQUEST_CODE = 101;
    private LatLng selectedLatLng;
    /**
     * True for display-only mode, which applies when there is no "order" extra; it is set in
     * onCreate before the map is requested, so onMapReady always sees its final value.
     */
    private boolean showLocation = false;
    private double lat = 0.0;
    private double lan = 0.0;

    @BindView(R.id.choose)
    public ImageView choose;

    @OnClick(R.id.choose)
    public void choose() {
        // selectedLatLng is null here if no "lat" extra was given and the map was never tapped,
        // in which case nothing is returned; coordinates are sent back as decimal strings.
        if (selectedLatLng == null) {
            return;
        }
        // Coordinates become strings by concatenation, so 30.05 becomes "30.05"; the third
        // argument is passed empty.
        SelectedLocationModel selectedLocationModel = new SelectedLocationModel("" + selectedLatLng.latitude, "" + selectedLatLng.longitude, "");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selectedLocationModel", selectedLocationModel);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @BindView(R.id.location_text)
    public TextView location_text;

    /**
     * Rebuilds the map from lat and lan rather than from the last tap, resets selectedLatLng to
     * that point, replaces any existing marker and always returns false.
     */
    public boolean showSelectedLocation(HuaweiMap huaweiMap) {
        selectedLatLng = new LatLng(lat, lan);
        huaweiMap.clear();
        huaweiMap.addMarker(new MarkerOptions().position(selectedLatLng).title(getString(R.string.current_location)));
        huaweiMap.animateCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
        // The second call moves to the same point at zoom level 16.
        huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16f));
        return false;
    }


    @OnClick(R.id.gobackbtn)
    public void goBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei);
        // Must run before the view fields are used below, because it is what assigns choose and
        // location_text.
        ButterKnife.bind(this);
        // Only "lat" is checked by key; if "lan" is absent, getStringExtra returns null,
        // parseDouble throws, and the catch swallows it.
        if (getIntent().hasExtra("lat")) {
            try {
                // On a parse failure the remaining fields keep their 0.0 defaults: lat "30.1" with
                // lan "x" gives (30.1, 0.0), while a bad lat leaves both at 0.0.
                lat = Double.parseDouble(getIntent().getStringExtra("lat"));
                lan = Double.parseDouble(getIntent().getStringExtra("lan"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Built even after a parse failure, from whatever values were set before it.
            selectedLatLng = new LatLng(lat, lan);
        }
        // An "order" extra enables picking; without it the choose button is hidden and the label
        // switches to the shared-location text.
        if (getIntent().hasExtra("order")) {
            showLocation = false;
        } else {
            location_text.setText(R.string.shared_location);
            choose.setVisibility(View.GONE);
            showLocation = true;
        }


        // Looked up through getFragmentManager(), not the support manager; the map arrives later
        // in onMapReady.
        mMapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapfragment_mapfragmentdemo);
        mMapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        if (!showLocation) {
            // May be null when no "lat" extra was passed; the marker and camera are then
            // skipped.
            LatLng sydney = selectedLatLng;
            if (sydney != null) {
                MarkerOptions options = new MarkerOptions()
                        .position(sydney)
                        .title(getString(R.string.current_location));


                huaweiMap.animateCamera(CameraUpdateFactory.newLatLng(sydney));
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f));
                huaweiMap.addMarker(options).showInfoWindow();
            }

            // Permission is requested only when neither fine nor coarse location is granted;
            // holding either one enables the location layer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
                // The location layer stays off here; the location button, zoom controls and
                // tap-to-select are still set up below.
            } else {
                huaweiMap.setMyLocationEnabled(true);
            }

            MyLocationClickListener myLocationClickListener = new MyLocationClickListener(this, huaweiMap);
            huaweiMap.setOnMyLocationButtonClickListener(myLocationClickListener);
            huaweiMap.getUiSettings().setMyLocationButtonEnabled(true);
            huaweiMap.getUiSettings().setZoomControlsEnabled(true);

            // Each tap clears the old marker, puts a new one at the tapped point and stores it in
            // selectedLatLng, which choose() returns.
            huaweiMap.setOnMapClickListener(point -> {
                selectedLatLng = point;
                huaweiMap.clear();
                huaweiMap.addMarker(new MarkerOptions().position(point).title(getString(R.string.selected_location))).showInfoWindow();
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLng(point));
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
            });
        } else {
            // Display-only mode shows a marker at the passed point with zoom controls, but sets no
            // tap handler or location layer, so the point cannot change.
            LatLng sydney = selectedLatLng;
            MarkerOptions options = new MarkerOptions()
                    .position(sydney)
                    .title(getString(R.string.selected_location));
            huaweiMap.animateCamera(CameraUpdateFactory.newLatLng(sydney));
            huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f));
            huaweiMap.addMarker(options).showInfoWindow();
            huaweiMap.getUiSettings().setZoomControlsEnabled(true);
        }
    }
}
