/*
 * Walks the services tab (tab 5) from category to sub-service to provider list to the order form
 * and its map pick, then reads the stub Store for the order and the notification sent to provider
 * 3. The screens are stacked in ServicesViewFragment's child manager, so top returns the newest;
 * holder lays a list out at 1080 by 1920 when its rows are not yet bound; mapOf gets the GoogleMap
 * by idling the main looper. Later steps leave screens before answers arrive and drop calls
 * through Backend.dropping, which is reset in a finally block.
 */
package co.ixdevia.itop.ui.main.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.map.GoogleMapActivity;
import co.ixdevia.itop.ui.orders.add_order_fragment;
import co.ixdevia.itop.ui.providersWithService.ProviderWithServiceFragment;
import stub.backend.Store;

/** The services tab, from Main with a cached user, down to an order for a service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {

    @Test
    public void categorySubServiceProvidersThenOrderOnTheMap() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // Granted before Main is built, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(5).select();
        Screens.settle(1500);
        // The services tab is a top-level fragment of Main; the screens below are in its child
        // manager.
        ServicesViewFragment tab = fragment(main.getSupportFragmentManager().getFragments(), ServicesViewFragment.class);

        RecyclerView categories = top(tab).getView().findViewById(R.id.recyclerView);
        // Two categories; row 0 has sub-services, so the next screen is the sub-service list.
        assertEquals(2, categories.getAdapter().getItemCount());
        click(categories, 0); // Home maintenance: has sub-services
        Screens.settle(1000);
        Fragment sub = top(tab);
        assertEquals(sub_services_fragment.class, sub.getClass());
        RecyclerView subServices = sub.getView().findViewById(R.id.recyclerView);
        assertEquals(2, subServices.getAdapter().getItemCount());
        // The pushed screen is committed with executePendingTransactions and popped at once, so
        // the providers' answer arrives with its screen gone and must not push anything on the
        // sub-service list.
        click(subServices, 0); // Plumbing: left before its providers arrive
        tab.getChildFragmentManager().executePendingTransactions();
        tab.getChildFragmentManager().popBackStackImmediate();
        Screens.settle(1000);
        assertEquals(sub, top(tab));
        // Tapped again and left open, so the providers' list loads this time.
        click(subServices, 0); // Plumbing: no sub-services, so its providers
        Screens.settle(1000);

        Fragment providers = top(tab);
        assertEquals(ProviderWithServiceFragment.class, providers.getClass());
        RecyclerView list = providers.getView().findViewById(R.id.recycler_view);
        // One provider, whose row shows the name and a distance of "2.3" plus the KM string.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = holder(list, 0).itemView;
        assertEquals("Karim", ((TextView) row.findViewById(R.id.suggested_user_item_name)).getText().toString());
        assertEquals("2.3 " + main.getString(R.string.KM), ((TextView) row.findViewById(R.id.suggested_user_item_distence)).getText().toString());

        providers.getView().findViewById(R.id.add_order).performClick();
        Screens.settle(300);
        Fragment form = top(tab);
        assertEquals(add_order_fragment.class, form.getClass());
        // With no name entered the form refuses with the pleaseenterordername toast and stays.
        form.getView().findViewById(R.id.addorder).performClick(); // nothing written yet: refused
        assertEquals(main.getString(R.string.pleaseenterordername), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.ordername)).setText("Fix the kitchen tap");
        ((EditText) form.getView().findViewById(R.id.orderdescroption)).setText("It drips all night");
        pickOnMap(main, form);
        form.getView().findViewById(R.id.addorder).performClick();
        Screens.settle(1500);

        Store.Order order = null;
        for (Store.Order o : Backend.store.orders.values()) if (o.title.equals("Fix the kitchen tap")) order = o;
        assertNotNull(order);
        // The order stores the tapped map point as strings, "30.05" and "31.24".
        assertEquals("30.05", order.lat);
        assertEquals("31.24", order.lon);
        boolean karimNotified = false;
        // Looks for a notification to user "3" with pageType "addOrder" whose url is the new
        // order's id.
        for (Store.Notification n : Backend.store.notifications.values())
            karimNotified |= n.receiver.equals("3") && n.pageType.equals("addOrder") && n.url.equals(order.id);
        assertEquals(true, karimNotified);
        // After a saved order the form is popped and the providers' list is on top again.
        assertEquals(ProviderWithServiceFragment.class, top(tab).getClass());

        // a second order, the form left before the answers: the order is still made and notified,
        // and the providers' list is not popped as well
        providers.getView().findViewById(R.id.add_order).performClick();
        Screens.settle(300);
        form = top(tab);
        ((EditText) form.getView().findViewById(R.id.ordername)).setText("Fix the bathroom tap");
        ((EditText) form.getView().findViewById(R.id.orderdescroption)).setText("It drips too");
        pickOnMap(main, form);
        form.getView().findViewById(R.id.addorder).performClick();
        // The form is popped right after the click, before the answers; the answer handler must
        // not pop again, which would remove the providers' list.
        form.getParentFragmentManager().popBackStackImmediate();
        Screens.settle(1500);
        String second = null;
        for (Store.Order o : Backend.store.orders.values()) if (o.title.equals("Fix the bathroom tap")) second = o.id;
        karimNotified = false;
        for (Store.Notification n : Backend.store.notifications.values())
            karimNotified |= n.receiver.equals("3") && n.pageType.equals("addOrder") && n.url.equals(second);
        assertEquals(true, karimNotified);
        assertEquals(ProviderWithServiceFragment.class, top(tab).getClass());

        // with the connection dropped on the order, then on its notification, the form stops its
        // spinner, says so and stays
        providers.getView().findViewById(R.id.add_order).performClick();
        Screens.settle(300);
        add_order_fragment third = (add_order_fragment) top(tab);
        ((EditText) third.getView().findViewById(R.id.ordername)).setText("Fix the garden tap");
        ((EditText) third.getView().findViewById(R.id.orderdescroption)).setText("It drips as well");
        pickOnMap(main, third);
        // The order count before the dropped tries; it must grow by one.
        int orders = Backend.store.orders.size();
        try {
            // First the order call is dropped, then the notification call; each time the spinner
            // must stop, the "Connection lost" toast must show and the form must stay on top.
            for (String dropped : new String[]{"addOrder", "sendNotificationByType"}) {
                Backend.dropping(dropped);
                org.robolectric.shadows.ShadowToast.reset();
                third.getView().findViewById(R.id.addorder).performClick();
                Screens.settle(1500);
                assertEquals(View.GONE, third.progressBar.getVisibility());
                assertEquals("Connection lost", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                assertEquals(third, top(tab));
            }
        } finally {
            // Runs even when an assertion fails, so later tests do not start with a dropped call.
            Backend.dropping(null);
        }
        // Only the second try created an order, because its order call got through and only the
        // notification was dropped.
        assertEquals(orders + 1, Backend.store.orders.size()); // the first try never reached the stub
    }


    /** The form's location, picked with a tap on the map screen it opens. */
    private static void pickOnMap(MainActivity main, Fragment form) throws Exception {
        // The location button starts GoogleMapActivity; the started intent is checked to name that
        // class before the screen is launched.
        form.getView().findViewById(R.id.selectedLocation).performClick();
        Intent pick = Screens.awaitStarted();
        assertEquals(GoogleMapActivity.class.getName(), pick.getComponent().getClassName());
        Activity map = Screens.open(pick);
        Screens.settle(200);
        // A map tap at 30.05, 31.24 sets the point that choose returns.
        mapOf(map).performMapClick(new LatLng(30.05, 31.24));
        map.findViewById(R.id.choose).performClick();
        // The result goes to MainActivity, the host that started the map, carrying the map
        // screen's result intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        Screens.settle(200);
    }

    public static <T> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of that type and fails with AssertionError when none is
        // found.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static Fragment top(Fragment host) {
        java.util.List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The newest child is the one on top; an empty list makes get throw
        // IndexOutOfBoundsException.
        return shown.get(shown.size() - 1);
    }

    /** The row at a position, laying the list out first when the host has not drawn it yet. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Layout is forced only when the row is missing; a position beyond what 1920 px can hold
        // still gives null.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    public static void click(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
    }

    public static GoogleMap mapOf(Activity activity) {
        // A one-element array lets the callback set the map; idling the main looper runs the
        // queued callback, and if it has not run the method returns null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.google_map_fragment)).getMapAsync(m -> map[0] = m);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }
}
