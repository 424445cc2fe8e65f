/*
 * Robolectric tests that drive the shop tab of MainActivity against the stub backend: category
 * levels, a category's post list with paging, sort, distance, search, the offline path, activity
 * recreation and adding a post. Each test calls Screens.boot first. It then signs in through
 * openShopTab, which enables GPS before the activity is set up. The tests tap views, then call
 * Screens.settle so the stubbed requests can answer before asserting. Fragments are read through
 * top, because each level is stacked in the activity's fragment manager. Post lists are read as
 * Datum descriptions through descriptions and first.
 */
package co.ixdevia.itop.ui.main.shop;

import static co.ixdevia.itop.ui.main.services.ServicesTabTest.fragment;
import static co.ixdevia.itop.ui.main.services.ServicesTabTest.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import stub.backend.Store;

/** The shop tab: categories, a category's posts with paging, sort, distance, search, add. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    @Test
    public void categoryPostsSortDistanceSearchPagingAndAddServicePost() throws Exception {
        Screens.boot();
        Store store = Backend.start();
        // Looks up the id of the Phones sub-category by its English name; get() throws if the stub
        // has no such service.
        String phones = store.services.values().stream().filter(s -> s.nameEn.equals("Phones")).findFirst().get().id;
        // Seeds seven posts by user 2 at one location and, next, one by user 3 at a distant one,
        // so distance and closest-first sorting have something to tell apart.
        for (int i = 1; i <= 7; i++) post(store, store.user("2"), "Phone " + i, phones, "30.05", "31.24");
        post(store, store.user("3"), "Far phone", phones, "31.20", "29.92");
        // Seeding has to happen before the tab opens, because the first page is requested while
        // the tab settles.
        MainActivity main = openShopTab();

        shop_fragment categories = top(main, shop_fragment.class);
        RecyclerView list = categories.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // Electronics, Furniture
        // Electronics is item 0, and tapping it pushes a second shop_fragment with its
        // sub-categories, so top then returns that newer instance.
        holder(list, 0).itemView.performClick();
        Screens.settle(1000);
        shop_fragment sub = top(main, shop_fragment.class);
        RecyclerView subList = sub.getView().findViewById(R.id.recyclerView);
        assertEquals(1, subList.getAdapter().getItemCount()); // Phones
        holder(subList, 0).itemView.performClick();
        Screens.settle(1500);

        ShopPostsFragment posts = top(main, ShopPostsFragment.class);
        RecyclerView shown = posts.getView().findViewById(R.id.shop_posts_recyclerView);
        assertEquals(7, shown.getAdapter().getItemCount()); // a page of 7 of the 9 phone posts
        // The default order puts the last seeded post, Far phone, first.
        assertEquals("Far phone", first(shown));

        posts.getView().findViewById(R.id.sortIcon).performClick();
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) sort.findViewById(R.id.closest)).setChecked(true);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // With closest first, the seven near posts fill the seven-row page, so Far phone falls off
        // it.
        assertTrue(first(shown).startsWith("Phone "));
        assertTrue(descriptions(shown).stream().noneMatch(d -> d.equals("Far phone")));

        posts.getView().findViewById(R.id.searchIcon).performClick();
        SimpleSearchView search = posts.getView().findViewById(R.id.searchView);
        search.getSearchEditText().setText("Phone 3");
        search.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(1500);
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("Phone 3", first(shown));
        search.getSearchEditText().setText("no such phone");
        search.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(1500);
        // A search with no match empties the adapter and shows the nodatatoshow view instead of
        // leaving the earlier rows.
        assertEquals(android.view.View.VISIBLE, posts.nodatatoshow.getVisibility());
        assertEquals(0, shown.getAdapter().getItemCount());

        search.getSearchEditText().setText(""); // clears the key; the next load is unfiltered
        posts.getView().findViewById(R.id.distanceIcon).performClick();
        AlertDialog distance = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) distance.findViewById(R.id.five)).setChecked(true);
        distance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // The distance choice is kept in the distance_shop preferences as the bare number of
        // kilometres.
        assertEquals("5", main.getSharedPreferences("distance_shop", Context.MODE_PRIVATE).getString("distance", ""));
        // The choice reloads from the first page, so 7 rows are back and the empty-state view is
        // hidden again.
        assertEquals(7, shown.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, posts.nodatatoshow.getVisibility());

        NestedScrollView scroll = posts.getView().findViewById(R.id.nested_lyt);
        // Reaching the bottom of the NestedScrollView asks for the next page; only one more post
        // passes the 5 km filter, so 7 becomes 8.
        scrollDown(scroll);
        assertEquals(8, shown.getAdapter().getItemCount()); // the 7 near Mona posts and Sara's, within 5 km

        // a new sort after scrolling starts again from the first page
        posts.getView().findViewById(R.id.sortIcon).performClick();
        sort = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) sort.findViewById(R.id.recent)).setChecked(true);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // Back to 7 shows the paging offset was reset by the sort rather than kept at the second
        // page.
        assertEquals(7, shown.getAdapter().getItemCount());
        scrollDown(scroll);
        assertEquals(8, shown.getAdapter().getItemCount());

        // addPost returns the stored post, so its category and price can be checked against what
        // the screen sent.
        Store.Post added = addPost(main, posts, "New phone case");
        assertEquals(phones, added.serviceId);
        assertEquals("40", added.price);
        // The list goes from 8 to 9 with the new post at the top, so the returned result is
        // inserted rather than the list being reloaded.
        assertEquals(9, shown.getAdapter().getItemCount());
        assertEquals("New phone case", first(shown));

        // so does a search after scrolling
        posts.getView().findViewById(R.id.searchIcon).performClick();
        search.getSearchEditText().setText("Phone 3");
        search.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(1500);
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    /** An empty category shows "No data to show" over an empty list that a distance choice and its first post use. */
    @Test
    public void emptyCategoryTakesADistanceAndItsFirstPost() throws Exception {
        Screens.boot();
        MainActivity main = openShopTab();
        // Furniture (item 1) has no sub-level here and opens its post list straight away, which is
        // empty.
        holder(top(main, shop_fragment.class).getView().findViewById(R.id.recyclerView), 1).itemView.performClick(); // Furniture
        Screens.settle(1500);
        ShopPostsFragment posts = top(main, ShopPostsFragment.class);
        RecyclerView shown = posts.getView().findViewById(R.id.shop_posts_recyclerView);
        assertEquals(android.view.View.VISIBLE, posts.nodatatoshow.getVisibility());

        posts.getView().findViewById(R.id.distanceIcon).performClick();
        AlertDialog distance = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) distance.findViewById(R.id.fifteen)).setChecked(true);
        distance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        // A distance choice on an empty category still reloads and stays at 0 rows without
        // failing.
        assertEquals(0, shown.getAdapter().getItemCount());

        addPost(main, posts, "Oak table");
        // The first post added to an empty list becomes its single row.
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("Oak table", first(shown));
    }

    /** A category opened offline loads its posts when a distance is picked back online. */
    @Test
    public void offlineCategoryLoadsOnADistanceChoice() throws Exception {
        Screens.boot();
        MainActivity main = openShopTab();
        holder(top(main, shop_fragment.class).getView().findViewById(R.id.recyclerView), 0).itemView.performClick(); // Electronics
        Screens.settle(1000);
        // The current network info is saved so it can be restored once the category has been
        // opened with no active network.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the posts screen opens without loading anything.
        shadowOf(network).setActiveNetworkInfo(null);
        holder(top(main, shop_fragment.class).getView().findViewById(R.id.recyclerView), 0).itemView.performClick(); // Phones
        Screens.settle(1500);
        // Going back online alone does not load; the distance choice below is what triggers the
        // request.
        shadowOf(network).setActiveNetworkInfo(online);

        ShopPostsFragment posts = top(main, ShopPostsFragment.class);
        posts.getView().findViewById(R.id.distanceIcon).performClick();
        AlertDialog distance = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) distance.findViewById(R.id.five)).setChecked(true);
        distance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1500);
        assertEquals("Used phone in good condition", first(posts.getView().findViewById(R.id.shop_posts_recyclerView)));
    }

    /**
     * A sub-category recreated by the system (a rotation) keeps its level and opens a category's
     * posts; the posts recreated in turn keep their category and open a poster's profile.
     */
    @Test
    public void recreatedSubCategoryOpensItsPosts() throws Exception {
        Screens.boot();
        // The controller is kept so the same activity can be recreated, as a rotation would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        openShopTab(controller);
        holder(top(controller.get(), shop_fragment.class).getView().findViewById(R.id.recyclerView), 0).itemView.performClick(); // Electronics
        Screens.settle(1000);
        controller.recreate();
        Screens.settle(1500);
        MainActivity main = controller.get();
        RecyclerView sub = top(main, shop_fragment.class).getView().findViewById(R.id.recyclerView);
        // After recreation the top shop_fragment still lists Electronics' one sub-category, not
        // the top-level two.
        assertEquals(1, sub.getAdapter().getItemCount()); // Phones
        holder(sub, 0).itemView.performClick();
        Screens.settle(1500);
        assertEquals("Used phone in good condition", first(top(main, ShopPostsFragment.class).getView().findViewById(R.id.shop_posts_recyclerView)));

        controller.recreate();
        Screens.settle(1500);
        main = controller.get();
        ShopPostsFragment posts = top(main, ShopPostsFragment.class);
        // The recreated posts screen still shows its category's name in its title view.
        assertEquals("Phones", posts.user_name.getText().toString());
        RecyclerView shown = posts.getView().findViewById(R.id.shop_posts_recyclerView);
        assertEquals("Used phone in good condition", first(shown));
        // The first Datum is captured before the tap so the profile's id can be compared with its
        // poster.
        Datum phone = (Datum) PostsAdapter.getList((PostsAdapter) shown.getAdapter()).get(0);
        holder(shown, 0).itemView.findViewById(R.id.user_name).performClick();
        Screens.settle(1500);
        // Tapping the poster's name opens a ProfileFragment for that poster's user id.
        assertEquals(phone.getUserId(), top(main, co.ixdevia.itop.ui.main.profile.ProfileFragment.class).profileId);
    }

    /** Ahmed (cached, location on) starts the app and opens the shop tab. */
    private static MainActivity openShopTab() throws Exception {
        return openShopTab(Robolectric.buildActivity(MainActivity.class));
    }

    private static MainActivity openShopTab(ActivityController<MainActivity> controller) throws Exception {
        // Logs in the cached user so MainActivity starts signed in.
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // GPS must be enabled on the LocationManager shadow before setup, since the distance and
        // closest-first paths depend on a location.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() runs the activity through create, start and resume.
        MainActivity main = controller.setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.settle(1500);
        return main;
    }

    /** Adds a post, for 40, from the list's add button, and hands the result back to the list. */
    private static Store.Post addPost(MainActivity main, ShopPostsFragment posts, String text) throws Exception {
        posts.getView().findViewById(R.id.add_post).performClick();
        // Screens.awaitStarted yields the intent the posts screen started; it is later passed back
        // as the request when the result is delivered.
        Intent add = Screens.awaitStarted();
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is started with isService set, which marks the new post as belonging to a
        // category.
        assertEquals(true, add.getBooleanExtra("isService", false));
        android.app.Activity addPost = Screens.open(add);
        ((android.widget.EditText) addPost.findViewById(R.id.description)).setText(text);
        ((android.widget.EditText) addPost.findViewById(R.id.price)).setText("40");
        Screens.settle(200);
        addPost.findViewById(R.id.sentdata).performClick();
        Screens.settle(1500);
        // Robolectric does not route a finished activity's result back to its caller, so the add
        // screen's result intent is handed to MainActivity by hand.
        shadowOf(main).receiveResult(add, android.app.Activity.RESULT_OK, shadowOf(addPost).getResultIntent());
        Screens.settle(300);
        // Finds the new post by description; the first match is taken, so callers must use a
        // description no other post has.
        Store.Post added = Backend.store.posts.values().stream().filter(p -> p.description.equals(text)).findFirst().get();
        // The category id sent in the intent must be the one the stored post ended up with.
        assertEquals(added.serviceId, add.getStringExtra("service_id"));
        return added;
    }

    private static void scrollDown(NestedScrollView scroll) throws Exception {
        // Scrolling to the top first ensures the jump to the bottom is a real change, so the
        // scroll listener fires even when an earlier call already left the view at the bottom.
        scroll.scrollTo(0, 0);
        Screens.settle(100);
        scroll.scrollTo(0, 100000);
        Screens.settle(1500);
    }

    /**
     * Builds a public post priced 100 with a publish date equal to its added date, and stores it
     * under a fresh id from the store.
     */
    private static void post(Store store, Store.User user, String text, String serviceId, String lat, String lon) {
        Store.Post p = new Store.Post();
        p.id = store.nextId("post");
        p.userId = user.id;
        p.description = text;
        p.privacy = "public";
        p.serviceId = serviceId;
        p.price = "100";
        p.lat = lat;
        p.lon = lon;
        p.dateAdded = store.now();
        p.datePublish = p.dateAdded;
        store.posts.put(p.id, p);
    }

    /** The shop screen on top: shop_view keeps its stack in the activity's fragment manager. */
    private static <T extends Fragment> T top(MainActivity main, Class<T> type) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        // Walks from the end because later fragments sit above earlier ones, so the newest match
        // is the one on screen; otherwise falls back to ServicesTabTest.fragment.
        for (int i = all.size() - 1; i >= 0; i--) if (type.isInstance(all.get(i))) return type.cast(all.get(i));
        return fragment(all, type);
    }

    private static List<String> descriptions(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Every adapter item is cast to Datum, so the list must hold only posts.
        for (Object d : PostsAdapter.getList((PostsAdapter) list.getAdapter())) out.add(((Datum) d).getDescription());
        return out;
    }

    private static String first(RecyclerView list) {
        // Throws when the list is empty, so callers first make sure at least one row is shown.
        return descriptions(list).get(0);
    }
}
