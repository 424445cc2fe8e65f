/*
 * Shows the signed-in user's accepted orders as a paged, pull-to-refresh list inside the My Orders
 * tabs. onViewCreated binds the views, loads the cached user, sets up the list and requests the
 * first page. Each reply either replaces the adapter when start is 0 or appends to it. The shared
 * start field drives paging: reaching the end of the list raises it by 7, a refresh resets it to
 * 0, and getJsonObject copies it into every request body. Row taps go out through the communicator
 * and Back goes through the contractor.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.MyOrder;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.ui.suggestedUsers.Contractor;
import co.ixdevia.itop.utilities.EndlessRecyclerViewScrollListener;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedOrders extends Fragment implements RecyclerViewAdapter.Communication {


    @BindView(R.id.home_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    public SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.nodatatoshow)
    public View nodatatoshow;
    /**
     * Offset of the next page request, kept to multiples of 7 here because onLoadMore adds 7 and a
     * refresh sets 0. Replies read it on arrival to choose replace or append: 0 goes to setData,
     * while 7 or 14 go to addDataToList.
     */
    public int start = 0;
    /**
     * Cached signed-in user; supplies the authentication code for the headers and the user_id for
     * each request body.
     */
    public Data userData;
    /**
     * Receives tapped orders through select.
     */
    public myorders_fragment.Communicator communicator;
    /**
     * Handles Back for this page; set by the constructor or recovered from the parent fragment in
     * onCreateView.
     */
    private Contractor contractor;
    /**
     * Built anew by setData for each first page, so appends and deletes act on the latest list;
     * stays null until a first page with non-null data arrives.
     */
    public RecyclerViewAdapter adapter;
    /**
     * Cached location, or a fixed default when none is stored.
     */
    public LocationModel userLocation;
    public Context context;
    public EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Both collaborators come in through the constructor instead of arguments; the no-argument
     * constructor is the one the framework uses when it recreates the fragment, and onCreateView
     * then takes them from the parents.
     */
    public AcceptedOrders(){
    }
    public AcceptedOrders(Contractor contractor, myorders_fragment.Communicator communicator){

        this.communicator=communicator;
        this.contractor=contractor;

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = inflater.getContext();
        // A recreated fragment takes the tabs as its contractor and the tabs' host as its
        // communicator.
        if (contractor == null && getParentFragment() instanceof Contractor) {
            contractor = (Contractor) getParentFragment();
            communicator = (myorders_fragment.Communicator) getParentFragment().getParentFragment();
        }
        View view = inflater.inflate(R.layout.fragment_accepted_orders, container, false);


        // The root must be focusable and hold focus, or the key listener below never receives
        // Back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            Log.d("MAS", "keyCode: " + keyCode);
            // Only the release of Back is consumed, so one press calls contractor.back() once; the
            // press-down and every other key return false and go on to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Log.d("MAS", "onKey Back listener is working!!!");
                    contractor.back();
                    return true;
                }
            }

            return false;
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arabic forces a right-to-left layout; any other language gets left-to-right.
        if (LocalizationHelper.getLanguage(getActivity()).equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);


        // Binding must come before any use of the bound views below; until then those fields are
        // null.
        ButterKnife.bind(this, view);
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));

        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);

        userData = UserData.RetrieveUserData(context);
        userLocation = UserLocation.RetriveUserData(context);
        // A missing cached location falls back to a fixed coordinate pair.
        if (userLocation == null)
            userLocation = new LocationModel(30.0444,31.2357);

        // The layout manager and paging listener are in place before the first request, so the
        // first reply has a list ready to fill.
        setup_RecyclerView();
        SwipeRefreshLayout.setRefreshing(true);
        getAcceptedOrders(getJsonObject());
    }
    /**
     * Pull-to-refresh rewinds paging to offset 0, so the reply replaces the whole list through
     * setData.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            start = 0;
            getAcceptedOrders(getJsonObject());

        }
    };
    /**
     * Sends one page request built from the given body and routes the reply by HTTP status, by
     * whether data is present, and by the current start.
     */
    public void getAcceptedOrders(JsonObject jsonObject) {

        // With no connection nothing is requested; the refresh spinner is stopped and a toast is
        // shown.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create
                    (GetDataService.class);
            Map<String, String> headers = Utilities.getAllHeaders(userData.getAuthenticationCode());

            Call<MyOrder> call = service.getMyAcceptedOrders(headers, Utilities.getLang(context), jsonObject);
            call.enqueue(new Callback<MyOrder>() {
                @Override
                public void onResponse(Call<MyOrder> call, Response<MyOrder> response) {
                    // Only HTTP 200 counts as success; any other status just stops the spinner and
                    // shows a toast.
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            // start is read when the reply arrives, not when the call was sent.
                            if (start == 0)
                                setData(response.body().getData());
                            else addDataToList(response.body().getData());
                        }else{
                            // A null data list means there are no more orders. On the first page
                            // the empty-state view is shown; on later pages only the loading
                            // indicators are hidden.
                            if (start == 0)
                                nodatatoshow.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            SwipeRefreshLayout.setRefreshing(false);

                        }

                    } else {
                        SwipeRefreshLayout.setRefreshing(false);
                        Utilities.ShowToast(context, "----------------------");

                    }
                }

                @Override
                public void onFailure(Call<MyOrder> call, Throwable t) {
                    // A network or parsing failure is handled the same way as a non-200 reply.
                    SwipeRefreshLayout.setRefreshing(false);
                    Utilities.ShowToast(context, "----------------------");

                }
            });
        }else {
            SwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends a later page to the current adapter and hides the bottom progress bar that
     * onLoadMore showed.
     */
    public void addDataToList(List<Datum> suggestedProducts) {
        adapter.addDataToList(suggestedProducts);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }
    /**
     * Removes one order from the adapter by equality; once the list is empty, the list is swapped
     * for the empty-state view.
     */
    public void deleteOrder(Datum datum) {
        Log.e("deleteOrder", "deleteOrder: --------------------- " );
        adapter.deleteOrder(datum);

        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            nodatatoshow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void select(Datum datum) {
        communicator.orderDetails(datum);
    }

    /**
     * Puts a new adapter over the given list, so a refresh discards earlier pages, then ends the
     * refresh spinner and shows the list.
     */
    public void setData(List<Datum> suggestedProducts) {
        this.adapter = new RecyclerViewAdapter(getContext(), this, context.getResources(), suggestedProducts);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout.setRefreshing(false);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void setup_RecyclerView() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // onLoadMore shows the progress bar, advances start by one page of 7 and requests that
        // page. After the first page, start goes from 0 to 7 and the request sends start 7 with
        // limit 7.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("onLoadMore", "endlessRecyclerViewScrollListener: " + start);
                progressbar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                start = start + 7;
                getAcceptedOrders(getJsonObject());
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }
    public interface Communicator {
        void orderDetails(Datum datum);
    }
    /**
     * Builds the request body from the current state. The limit of 7 must match the step
     * onLoadMore adds to start, or pages would overlap or skip rows. For the second page the body
     * holds user_id, start 7, limit 7 and orderType acceptedOrders.
     */
    public JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();


        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 7);
        jsonObject.addProperty("orderType", "acceptedOrders");

        return jsonObject;
    }

}
