/*
 * Shows a paged list of received orders for the signed-in user's service, nine per request, and
 * forwards a tapped item to the Communicator. onCreateView binds the views, sets right-to-left
 * layout for Arabic, loads the cached user and location, registers two back stack listeners and
 * sets up the list. Requests then come from a back stack count of 2, a swipe refresh, a permission
 * result or scrolling to the end. fetchLastLocation and getMyOrders share the start, loading and
 * hasMore fields: a start of 0 makes setData replace the adapter, and any other offset appends
 * through addDataToList.
 */
package co.ixdevia.itop.ui.orders;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.orders.listeners.OrdersBackKeyListener;
import app.orders.listeners.OrdersBackPressListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.MyOrder;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.orders.MyOrders.RecyclerViewAdapter;
import co.ixdevia.itop.ui.orders.OrderDetails.CustomersOrdersAdapter;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class orders_fagment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewAdapter.Communication {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    /**
     * Created in onCreateView; fetchLastLocation asks it for the last known location.
     */
    public FusedLocationProviderClient fusedLocationClient;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Offset of the next page; 0 means the first page, and each scroll-triggered load adds the
     * page size of 9.
     */
    private int start = 0;
    /**
     * True while getMyOrders has a request in flight; the scroll listener skips loading while it
     * is set.
     */
    private boolean loading = false;
    /**
     * Turned false by a 200 response with null data, which stops scroll paging; onRefresh does not
     * check it, and its response sets it again.
     */
    private boolean hasMore = true;
    private FragmentManager.OnBackStackChangedListener keyBackStackListener;
    private FragmentManager.OnBackStackChangedListener reloadBackStackListener;
    /**
     * Set only by the one-argument constructor; without it select throws NullPointerException.
     */
    private Communicator communicator;
    /**
     * Created by setData on the first page; addDataToList needs it to exist.
     */
    private CustomersOrdersAdapter recyclerViewAdapter;
    private Data data;
    /**
     * Stays null until a last known location is found; until then getJsonObject falls back to
     * locationModel.
     */
    private Location currentLocation = null;
    private final static int REQUEST_CODE = 101;

    /**
     * Cached location from UserLocation, or fixed default coordinates when none is cached.
     */
    private LocationModel locationModel;
    private FragmentManager fragmentManager;

    public orders_fagment() {
    }

    public orders_fagment(Communicator communicator) {
    this.communicator=communicator;
    }

    /**
     * With neither fine nor coarse permission it asks for fine location and returns, leaving
     * onRequestPermissionsResult to continue. Otherwise it asks for the last location and requests
     * orders either way; a null location keeps the previous currentLocation.
     */
    private void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE
            );
            return;
        }
        Task<Location> task = fusedLocationClient.getLastLocation();
        // Orders are requested only from this success listener.
        task.addOnSuccessListener(location -> {
            if (location != null) {
                currentLocation = location;
                getMyOrders(getJsonObject(currentLocation));
            } else {
                getMyOrders(getJsonObject(currentLocation));
            }
        });
    }

    /**
     * Appends a later page to the existing adapter and hides the progress bar.
     */
    public void addDataToList(List<Datum> data) {
        recyclerViewAdapter.addDataToList(data);
        progressbar.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.backbtn)
    public void backbtn() {
        getFragmentManager().popBackStack();
    }

    /**
     * Builds the request body. The limit of 9 must match the step of 9 added to start while
     * scrolling; for example, the third page is start 18, limit 9. Coordinates come from the last
     * fix when known, otherwise from locationModel.
     */
    public JsonObject getJsonObject(Location currentLocation) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", data.getId());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 9);
        jsonObject.addProperty("orderType", "receivedOrders");
        jsonObject.addProperty("service_id", data.getServiceId());
        if (currentLocation != null) {
            jsonObject.addProperty("lat", currentLocation.getLatitude());
            jsonObject.addProperty("lon", currentLocation.getLongitude());
        } else {
            jsonObject.addProperty("lat", locationModel.getLat());
            jsonObject.addProperty("lon", locationModel.getLan());
        }
        return jsonObject;
    }

    /**
     * With no network the spinner stops and a toast is shown, without touching loading. Otherwise
     * loading is set before enqueueing, so scrolling cannot start a second request.
     */
    public void getMyOrders(JsonObject jsonObject) {
        if (Utilities.checkNetworkConnection(getContext())) {
            Call<MyOrder> cons = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getMyOrders(Utilities.getAllHeaders(data.getAuthenticationCode()), Utilities.getLang(getActivity()), jsonObject);
            loading = true;
            cons.enqueue(new Callback<MyOrder>() {
                @Override
                public void onFailure(@NonNull Call<MyOrder> call, @NonNull Throwable t) {
                    // A failed call clears loading and stops the spinner but leaves start where
                    // the scroll listener moved it.
                    loading = false;
                    SwipeRefreshLayout.setRefreshing(false);
                    Utilities.ShowToast(getActivity(), "----------------------");
                }

                @Override
                public void onResponse(Call<MyOrder> call, Response<MyOrder> response) {
                    loading = false;
                    if (response.code() == 200) {
                        // hasMore depends only on whether data is null, so a short last page of,
                        // say, 4 items keeps it true; the next scroll request then gets null data
                        // and turns it off.
                        hasMore = response.body().getData() != null;
                        // A page with data replaces the list when start is 0 and is appended
                        // otherwise; the else below belongs to the null-data check.
                        if (response.body().getData() != null)
                            if (start == 0)
                                setData(response.body().getData());
                            else
                                addDataToList(response.body().getData());

                        else {
                            // The empty view is shown only for the first page; a null later page
                            // just hides the bar.
                            if (start == 0)
                                nodatatoshow.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            SwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {

                        // Any non-200 code only stops the spinner and shows a toast.
                        SwipeRefreshLayout.setRefreshing(false);
                        Utilities.ShowToast(getActivity(), "----------------------");
                    }
                }
            });
        } else {
            SwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_orders_fagment, container, false);
        // Arabic gets right-to-left layout; every other language gets left-to-right.
        if (LocalizationHelper.getLanguage(getActivity()).equals("ar"))
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        else
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);

        ButterKnife.bind(this, view);
        fragmentManager = getParentFragmentManager();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Starts with the back-press listener and, on any back stack count other than 1, swaps in
        // the back-key listener; the view must be focused to get key events.
        view.setOnKeyListener(new OrdersBackPressListener(this));
        keyBackStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            Log.d("MAS", "onBackStackChanged: countt " + fragmentManager.getBackStackEntryCount());
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new OrdersBackKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(keyBackStackListener);
        title.setText(getContext().getResources().getString(R.string.customers_orders));
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The refresh spinner starts on and stays on until a request completes or fails.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        data = UserData.RetrieveUserData(getActivity());
        locationModel=UserLocation.RetriveUserData(getActivity());
        // With no cached location, fixed default coordinates are used.
        if (locationModel==null)
        locationModel=new LocationModel(30.0444, 31.2357);

        // When the back stack count becomes 2, paging restarts at the first page and a fresh
        // location is fetched before reloading. Any exception, such as from a null fragment
        // manager after detaching, is caught and printed.
        reloadBackStackListener = () -> {
            try {

                Log.d("MAS", "onCreateView: back stack changed");
                int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
                Log.d("MAS", "onCreateView: back stack num " + backStackEntryCount);

                if (backStackEntryCount == 2) {
                    // if it is triggered after coming back from some fragment then you can do this
                    SwipeRefreshLayout.setRefreshing(true);
                    start = 0;
                    fetchLastLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
        getFragmentManager().addOnBackStackChangedListener(reloadBackStackListener);

        setup_RecyclerView();


        return view;
    }

    @Override
    public void onDestroyView() {
        // Both back stack listeners are removed so they no longer touch this destroyed view.
        fragmentManager.removeOnBackStackChangedListener(keyBackStackListener);
        fragmentManager.removeOnBackStackChangedListener(reloadBackStackListener);
        super.onDestroyView();
    }

    /**
     * Resets start so the response replaces the adapter; it reuses currentLocation instead of
     * fetching a new one.
     */
    @Override
    public void onRefresh() {
        SwipeRefreshLayout.setRefreshing(true);
        start = 0;
        getMyOrders(getJsonObject(currentLocation));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If granted, fetchLastLocation runs again and now passes the permission check; if
                // denied, orders are loaded with the cached or default location.
                fetchLastLocation();
            } else {
                getMyOrders(getJsonObject(currentLocation));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void select(Datum datum) {
        // Hands the tapped item to the communicator set through the constructor.
        communicator.customerOrderDetails(datum);

    }

    public interface Communicator {
        void customerOrderDetails(Datum datum);
    }

    public void setData(List<Datum> data) {
        // A new adapter is made for each first page, so a refresh drops the earlier pages.
        recyclerViewAdapter = new CustomersOrdersAdapter(getContext(), data, this);
        recycler_view.setAdapter(this.recyclerViewAdapter);
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
    }

    public void setup_RecyclerView() {
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Only downward scrolls are checked; loading the next page shows the progress bar and
        // reuses the current location.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down

                    int visibleItemCount = linearLayoutManager.getChildCount();

                    int totalItemCount = linearLayoutManager.getItemCount();

                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    Log.d("MAS", "onScrolled: " + visibleItemCount + totalItemCount + pastVisibleItems);
                    // Triggers when the last item becomes visible, e.g. 5 visible + first at 4 >=
                    // 9 total. It is skipped while a request is in flight or after the last page.
                    if (!loading && hasMore && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        Log.d("MAS", "Last Item Wow !");
                        progressbar.setVisibility(View.VISIBLE);
// Do pagination.. i.e. fetch new data
                        start = start + 9;
                        // start has already moved by 9 here, e.g. from 0 to 9, so the body asks
                        // for the next page.
                        getMyOrders(getJsonObject(currentLocation));
                    }

                }
            }
        });

    }
}
