/*
 * Drives the Google and HMS map activities under Robolectric in both of their modes. In picking
 * mode, map taps move a single marker and the choose button returns it as a SelectedLocationModel
 * result. In showing mode the marker stays fixed and the choose button is gone. Each test grants
 * fine location first, then builds the activity from an intent whose lat/lan string extras seed
 * the marker and whose flag selects picking. It settles the main looper and fetches the map
 * through mapOf or huaweiMapOf to tap it, and the at helper compares coordinates exactly.
 */
package co.ixdevia.itop.ui.map;

import static co.ixdevia.itop.ui.main.services.ServicesTabTest.mapOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Local.LocationCached.SelectedLocationModel;

/**
 * Pick a location (choose mode returns selectedLocationModel) and show one, on the Google map
 * screen and on the HMS one. The Google screen is reached from the services tab in
 * ServicesTabTest; HuaweiActivity has no caller in the app, so it is started by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void googlePicksTappedPointAndMyLocationButtonResetsItThenShowsASharedOne() throws Exception {
        // Granted before the activity is built, so the screen already holds location permission
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The coordinates travel as strings under the keys lat and lan; choose set to true puts
        // the screen in picking mode, the only mode with a visible choose button.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class)
                .putExtra("lat", "30.0444").putExtra("lan", "31.2357").putExtra("choose", true);
        GoogleMapActivity picker = Robolectric.buildActivity(GoogleMapActivity.class, pick).setup().get();
        // Lets posted map callbacks run so the opening marker exists before the map is read.
        Screens.settle(100);
        GoogleMap map = mapOf(picker);
        map.performMapClick(new LatLng(30.1, 31.3));
        // A map tap moves the single marker to the tapped point, so marker 0 now sits at 30.1,
        // 31.3.
        at(30.1, 31.3, map.getMarkers().get(0).getPosition());
        map.performMyLocationButtonClick(); // back to the point the screen was opened with
        at(30.0444, 31.2357, map.getMarkers().get(0).getPosition());
        // A tap made after the reset is what gets returned, so the result carries 30.2 and 31.4,
        // not the opening point.
        map.performMapClick(new LatLng(30.2, 31.4));
        picker.findViewById(R.id.choose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result holds strings, so the expected values are the text of the tapped coordinates.
        SelectedLocationModel chosen = shadowOf(picker).getResultIntent().getParcelableExtra("selectedLocationModel");
        assertEquals("30.2", chosen.getLat());
        assertEquals("31.4", chosen.getLan());

        // Without the choose flag the same activity opens in showing mode.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class)
                .putExtra("lat", "29.9792").putExtra("lan", "31.1342");
        GoogleMapActivity viewer = Robolectric.buildActivity(GoogleMapActivity.class, show).setup().get();
        Screens.settle(100);
        GoogleMap shown = mapOf(viewer);
        // Showing mode hides the choose button, so this screen can return no result.
        assertEquals(View.GONE, viewer.findViewById(R.id.choose).getVisibility());
        at(29.9792, 31.1342, shown.getMarkers().get(0).getPosition());
        shown.performMapClick(new LatLng(30.5, 31.5)); // a shown location does not move
        at(29.9792, 31.1342, shown.getMarkers().get(0).getPosition());
    }

    /** Opened with no extras (as a chat's share-location does) and no last known location. */
    @Test
    public void googlePicksTappedPointWithNoLastLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Built with no intent extras, so there is no opening point; only the map tap sets the
        // marker that is returned.
        GoogleMapActivity picker = Robolectric.buildActivity(GoogleMapActivity.class).setup().get();
        Screens.settle(100);
        mapOf(picker).performMapClick(new LatLng(30.2, 31.4));
        picker.findViewById(R.id.choose).performClick();
        Screens.settle(100); // the click gate opens again for the next click
        // The result intent is read after settling; the picked point still comes back as 30.2,
        // 31.4.
        SelectedLocationModel chosen = shadowOf(picker).getResultIntent().getParcelableExtra("selectedLocationModel");
        assertEquals("30.2", chosen.getLat());
        assertEquals("31.4", chosen.getLan());
    }

    @Test
    public void huaweiPicksTappedPointAndShowsASharedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), HuaweiActivity.class)
                .putExtra("lat", "30.0444").putExtra("lan", "31.2357").putExtra("order", true);
        HuaweiActivity picker = Robolectric.buildActivity(HuaweiActivity.class, pick).setup().get();
        Screens.settle(100);
        HuaweiMap map = huaweiMapOf(picker);
        map.performMapClick(new com.huawei.hms.maps.model.LatLng(30.2, 31.4));
        map.performMyLocationButtonClick();
        // After the my-location button, the marker latitude equals the opening extra 30.0444
        // exactly; only latitude is checked on this screen.
        assertEquals(30.0444, map.getMarkers().get(0).getPosition().latitude, 0);
        map.performMapClick(new com.huawei.hms.maps.model.LatLng(30.2, 31.4));
        picker.findViewById(R.id.choose).performClick();
        SelectedLocationModel chosen = shadowOf(picker).getResultIntent().getParcelableExtra("selectedLocationModel");
        assertEquals("30.2", chosen.getLat());
        assertEquals("31.4", chosen.getLan());

        Intent show = new Intent(RuntimeEnvironment.getApplication(), HuaweiActivity.class)
                .putExtra("lat", "29.9792").putExtra("lan", "31.1342");
        HuaweiActivity viewer = Robolectric.buildActivity(HuaweiActivity.class, show).setup().get();
        Screens.settle(100);
        assertEquals(View.GONE, viewer.findViewById(R.id.choose).getVisibility());
        assertEquals(29.9792, huaweiMapOf(viewer).getMarkers().get(0).getPosition().latitude, 0);
    }

    /**
     * Compares both coordinates with delta 0, so any rounding between the tapped or extra value
     * and the marker fails the test.
     */
    private static void at(double lat, double lon, LatLng point) {
        assertEquals(lat, point.latitude, 0);
        assertEquals(lon, point.longitude, 0);
    }

    /**
     * Finds the HMS MapFragment under R.id.mapfragment_mapfragmentdemo through the activity's
     * framework fragment manager, not a support one.
     */
    private static HuaweiMap huaweiMapOf(Activity activity) {
        // A one-element array lets the callback lambda store the map, since a lambda can only
        // capture effectively final locals.
        HuaweiMap[] map = new HuaweiMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapfragment_mapfragmentdemo)).getMapAsync(m -> map[0] = m);
        // Runs pending main-looper tasks so the getMapAsync callback has fired before map[0] is
        // read; otherwise map[0] may still be null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }
}
