/*
 * Robolectric tests of orders reached from the settings tab's buttons: received orders for a
 * provider, and a user's own and accepted orders. `order()` writes orders straight into the stub
 * store. `settingsTab` boots, logs in, grants location permission, opens MainActivity on tab 0 and
 * returns the settings fragment. The helpers `top`, `holder` and `fragment` from ServicesTabTest
 * find the shown fragment, a row's view holder and a fragment of a given class. `offer()` drives
 * the add-offer dialog, so each offer goes through the UI and the backend as a real user's would.
 */
package co.ixdevia.itop.ui.orders;

import static co.ixdevia.itop.ui.main.services.ServicesTabTest.fragment;
import static co.ixdevia.itop.ui.main.services.ServicesTabTest.holder;
import static co.ixdevia.itop.ui.main.services.ServicesTabTest.top;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.orders.MyOrders.AcceptedOrders;
import co.ixdevia.itop.ui.orders.MyOrders.TabsMyOrderFragment;
import co.ixdevia.itop.ui.orders.MyOrders.myorders_fragment;
import co.ixdevia.itop.ui.orders.OrderDetails.order_details_fragment;
import stub.backend.Store;

/** Orders from the settings tab's buttons: received, mine and accepted, details, offers. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Sara (electricity provider) pages the orders she receives, offers once, chats, hides another. */
    @Test
    public void providerPagesReceivedOrdersOffersOnceChatsAndHidesAnother() throws Exception {
        // Ten orders by user "1" for the service of provider "4". They are created before login,
        // so the first fetch already sees them.
        for (int i = 1; i <= 10; i++) order("1", Backend.start().user("4").serviceId, "Lamp " + i);
        settings_view tab = settingsTab("1000000004", "secret4");
        tab.getView().findViewById(R.id.members_orders_lyt).performClick();
        Screens.settle(1500);
        RecyclerView received = top(tab).getView().findViewById(R.id.recycler_view);
        // The first page holds 9 of the 10 orders, and scrolling fetches the tenth.
        assertEquals(9, received.getAdapter().getItemCount());
        holder(received, 0);
        received.scrollBy(0, 3000);
        Screens.settle(1500);
        assertEquals(10, received.getAdapter().getItemCount());

        // Orders come newest first, so row 0 is the last one created, Lamp 10.
        holder(received, 0).itemView.performClick(); // Lamp 10, the newest
        Screens.settle(1500);
        order_details_fragment details = (order_details_fragment) top(tab);
        assertEquals("Lamp 10", ((TextView) details.getView().findViewById(R.id.order_name)).getText().toString());
        String orderId = Backend.store.orders.values().stream().filter(o -> o.title.equals("Lamp 10")).findFirst().get().id;
        offer(details, "I can come at 5");
        // After a successful offer the action buttons are hidden and the offer shows in the list
        // with a count of 1.
        assertEquals(View.GONE, details.getView().findViewById(R.id.actions_lyt).getVisibility());
        assertEquals(1, ((RecyclerView) details.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) details.getView().findViewById(R.id.applicants_count)).getText().toString());
        // A second offer by the same provider is refused with a toast. The store keeps one offer
        // and the owner gets one "addOffer" notification, whose url is the order id.
        offer(details, "Again"); // the same user's second offer
        assertEquals(details.getString(R.string.already_added_offer), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.store.offers.values().stream().filter(o -> o.orderId.equals(orderId) && o.userId.equals("4")).count());
        assertEquals(1, Backend.store.notifications.values().stream()
                .filter(n -> n.receiver.equals("1") && n.pageType.equals("addOffer") && n.url.equals(orderId)).count());
        // an offer on an order its owner has deleted meanwhile is refused with an error, not shown
        Backend.store.orders.get(orderId).deleted = "1";
        offer(details, "Once more");
        assertEquals(details.getString(R.string.someerrorhappen), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) details.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        Backend.store.orders.get(orderId).deleted = "0";

        details.getView().findViewById(R.id.chat).performClick();
        Intent chat = Screens.awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("to_user_id"));
        assertEquals(orderId, chat.getStringExtra("order_id"));
        // CALL_PHONE is granted before the click; the asserted ACTION_CALL Intent dials the
        // owner's mobile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.getView().findViewById(R.id.call).performClick();
        Intent call = Screens.awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1000000001", call.getData().toString());
        details.getView().findViewById(R.id.opentlocation).performClick();
        // The map Intent is built from the lat and lon that `order()` sets, with the order title
        // as the label.
        assertEquals("geo:30.05,31.24?q=30.05,31.24(Lamp 10)", Screens.awaitStarted().getData().toString());

        details.getParentFragmentManager().popBackStack();
        Screens.settle(1500);
        // After returning to the list, row 1 is the second newest order, Lamp 9.
        holder(received, 1).itemView.performClick(); // Lamp 9
        Screens.settle(1500);
        top(tab).getView().findViewById(R.id.removeorder).performClick();
        Screens.settle(1000);
        // Removing an order records the provider in `removedBy` rather than deleting it, and it
        // closes the details screen.
        assertEquals(true, Backend.store.orders.values().stream().anyMatch(o -> o.title.equals("Lamp 9") && o.removedBy.contains("4")));
        assertEquals(false, top(tab) instanceof order_details_fragment);
    }

    /** Mona pages her own orders, sees her accepted ones, opens one with an offer, chats, deletes it. */
    @Test
    public void ownerPagesMyOrdersSeesAcceptedChatsWithOffererAndDeletes() throws Exception {
        Store store = Backend.start();
        Store.Order mine = null;
        // Eight orders by Mona (user "2"); `mine` ends as the last one, Pipe 8.
        for (int i = 1; i <= 8; i++) mine = order("2", store.user("3").serviceId, "Pipe " + i);
        // An offer from user "3" on Pipe 8, written directly into the store so the details screen
        // has an offer row to chat from.
        Store.Offer offer = new Store.Offer();
        offer.id = store.nextId("offer");
        offer.orderId = mine.id;
        offer.userId = "3";
        offer.details = "Tomorrow at 9";
        offer.dateAdded = store.now();
        store.offers.put(offer.id, offer);
        // An order of Ahmed's that carries Mona's offer. It is the one row the accepted tab shows
        // below.
        Store.Order other = order("1", store.user("3").serviceId, "Ahmed's sink");
        Store.Offer mona = new Store.Offer();
        mona.id = store.nextId("offer");
        mona.orderId = other.id;
        mona.userId = "2";
        mona.details = "I know a plumber";
        mona.dateAdded = store.now();
        store.offers.put(mona.id, mona);

        settings_view tab = settingsTab("1000000002", "secret2");
        tab.getView().findViewById(R.id.my_orders_lyt).performClick();
        Screens.settle(1500);
        TabsMyOrderFragment tabs = (TabsMyOrderFragment) top(tab);
        myorders_fragment myOrders = fragment(tabs.getChildFragmentManager().getFragments(), myorders_fragment.class);
        RecyclerView list = myOrders.getView().findViewById(R.id.home_recyclerView);
        // The first page of her orders holds 7 of the 8, and scrolling fetches the eighth.
        assertEquals(7, list.getAdapter().getItemCount());
        holder(list, 0);
        list.scrollBy(0, 3000);
        Screens.settle(1500);
        assertEquals(8, list.getAdapter().getItemCount());
        ((TabLayout) tabs.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.settle(1000);
        AcceptedOrders accepted = fragment(tabs.getChildFragmentManager().getFragments(), AcceptedOrders.class);
        RecyclerView acceptedList = accepted.getView().findViewById(R.id.home_recyclerView);
        assertEquals(1, acceptedList.getAdapter().getItemCount());
        ((ViewPager) tabs.getView().findViewById(R.id.viewPager)).setCurrentItem(0);

        list.scrollToPosition(0);
        Screens.settle(200);
        holder(list, 0).itemView.performClick(); // Pipe 8, with Karim's offer
        Screens.settle(1500);
        order_details_fragment details = (order_details_fragment) top(tab);
        RecyclerView offers = details.getView().findViewById(R.id.recyclerview);
        View row = holder(offers, 0).itemView;
        assertEquals("Tomorrow at 9", ((TextView) row.findViewById(R.id.order_details)).getText().toString());
        row.findViewById(R.id.chat).performClick();
        Intent chat = Screens.awaitStarted();
        assertEquals("3", chat.getStringExtra("to_user_id"));
        assertEquals(mine.id, chat.getStringExtra("order_id"));

        // Delete is reached through the popup menu: the button shows the menu and the test runs
        // the menu's delete item.
        details.showmenu.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        Screens.settle(1000);
        // `mine` is the same object the store holds, so the deleted flag set by the backend shows
        // on it directly.
        assertEquals("1", mine.deleted);
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.order_deleted).getVisibility());
        // The deleted order drops out of her list, which leaves 7 rows.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    /** Mona's orders, the screen recreated (a rotation): an order opens, and Back leaves the tabs. */
    @Test
    public void recreatedMyOrdersOpenAnOrderAndGoBack() throws Exception {
        // The boot has to come first, because `order()` and `Backend.store.user` use the store it
        // sets up.
        Screens.boot();
        order("2", Backend.store.user("3").serviceId, "Broken tap");
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000002", "secret2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(0).select();
        Screens.settle(1500);
        fragment(controller.get().getSupportFragmentManager().getFragments(), settings_view.class)
                .getView().findViewById(R.id.my_orders_lyt).performClick();
        Screens.settle(1500);
        // The activity is recreated while the my-orders tabs are shown, so the fragments found
        // next are the restored ones.
        controller.recreate();
        Screens.settle(1500);
        settings_view tab = fragment(controller.get().getSupportFragmentManager().getFragments(), settings_view.class);
        TabsMyOrderFragment tabs = (TabsMyOrderFragment) top(tab);
        myorders_fragment myOrders = fragment(tabs.getChildFragmentManager().getFragments(), myorders_fragment.class);
        holder(myOrders.getView().findViewById(R.id.home_recyclerView), 0).itemView.performClick();
        Screens.settle(1500);
        assertEquals("Broken tap", ((TextView) top(tab).getView().findViewById(R.id.order_name)).getText().toString());

        // The details screen is popped at once, and then Back on the order list closes the tabs
        // fragment itself.
        top(tab).getParentFragmentManager().popBackStackImmediate();
        Screens.pressBack(myOrders.getView());
        assertEquals(false, top(tab) instanceof TabsMyOrderFragment);
    }

    /**
     * Adds an order directly to the store under the next order id, with a fixed description, Cairo
     * address and coordinates. It returns the order so that tests can change it later.
     */
    private static Store.Order order(String userId, String serviceId, String title) throws Exception {
        Store store = Backend.start();
        Store.Order o = new Store.Order();
        o.id = store.nextId("order");
        o.userId = userId;
        o.serviceId = serviceId;
        o.title = title;
        o.desc = "Please come soon";
        o.lat = "30.05";
        o.lon = "31.24";
        o.address = "Cairo";
        o.dateAdded = store.now();
        store.orders.put(o.id, o);
        return o;
    }

    /** Main with the user cached, as Splash opens it, on the settings tab. */
    private static settings_view settingsTab(String mobile, String password) throws Exception {
        // The login caches the user before MainActivity is built, as it would be when Splash opens
        // it.
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", mobile, password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        Screens.settle(1500);
        return fragment(main.getSupportFragmentManager().getFragments(), settings_view.class);
    }

    /**
     * Opens the add-offer dialog, types the text into the latest dialog and confirms. It then
     * waits for the request to finish.
     */
    private static void offer(order_details_fragment details, String text) throws Exception {
        details.getView().findViewById(R.id.addoffer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.offer_desc)).setText(text);
        dialog.findViewById(R.id.confirm).performClick();
        Screens.settle(1500);
    }
}
