/*
 * Runs a paged people search: typed or submitted queries reset the results and fetch the first
 * page, and scrolling to the end of the list fetches the next one. Each request sends the stored
 * location, the page offset, a page size of 10, the user id and the query through the Retrofit
 * service. A successful reply appends its data to the SearchAdapter or shows the server's error
 * text. A generation counter drops replies to superseded searches, and a loading flag keeps the
 * scroll listener from asking for another page while one is pending. Profile taps from rows go on
 * to the Communicator given at construction.
 */
package co.ixdevia.itop.ui.searchPeople;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.SearchPeople.SearchResponse;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.providersWithService.RecyclerViewAdapter;
import co.ixdevia.itop.utilities.Utilities;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import searchpeople.SearchPeopleBackClickListener;
import searchpeople.SearchPeopleBackKeyListener;

public class SearchPeopleFragment extends Fragment implements RecyclerViewAdapter.Communication {

    private ImageView back;
    private RecyclerView recyclerView;
    private FragmentManager fragmentManager;
    private String searchKey = "";
    private Data userdata;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Offset of the next page; 0 marks a fresh search, and each further page adds 10, the same as
     * the limit sent.
     */
    private int start = 0;
    /**
     * Raised only when a first page is requested; callbacks compare it with the value captured at
     * send time to tell current replies from stale ones.
     */
    private int requestGeneration = 0;
    /**
     * True from sending a request until the current generation's reply or failure arrives; the
     * scroll listener checks it.
     */
    private boolean loading = false;
    /**
     * Set just before a submit closes the search bar, so the close listener knows not to pop the
     * fragment.
     */
    private boolean closingAfterSubmit = false;
    private LocationModel locationModel;
    private SearchAdapter searchAdapter;
    private SimpleSearchView searchView;
    private TextView txt;
    private HomePostsFragment.Communicator communicator;

    public SearchPeopleFragment() {
        // Required empty public constructor
    }

    public SearchPeopleFragment(HomePostsFragment.Communicator communicator) {
        this.communicator = communicator;
    }


    public void getUsers() {
        // Typing "abc" then "abcd" sends two first-page requests with generations 1 and 2; if the
        // reply for 1 arrives last, onResponse drops it.
        if (start == 0) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lat", locationModel.getLat());
        jsonObject.addProperty("lon", locationModel.getLan());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("user_id", userdata.getId());
        jsonObject.addProperty("searchKey", searchKey);

        // Without a connection nothing is sent and only a toast appears; loading is left
        // unchanged.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            loading = true;
            service.getSearchPeople(Utilities.getAllHeaders(userdata.getAuthenticationCode()),
                    Utilities.getLang(getActivity()), jsonObject).enqueue(new Callback<SearchResponse>() {
                @Override
                public void onFailure(@NonNull Call<SearchResponse> call, @NonNull Throwable t) {
                    // A stale failure must not clear loading, since a newer request may still be
                    // in flight.
                    if (generation == requestGeneration) {
                        loading = false;
                    }
                    t.printStackTrace();
                }

                @Override
                public void onResponse(@NonNull Call<SearchResponse> call, @NonNull Response<SearchResponse> response) {
                    if (generation != requestGeneration) {
                        return;
                    }
                    loading = false;
                    // Non-200 codes and empty bodies are ignored after loading is cleared, so the
                    // list and message stay as they were.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getError() == null) {
                                searchAdapter.addDataToList(response.body().getData());

                                txt.setVisibility(View.GONE);
                            } else {
                                txt.setVisibility(View.VISIBLE);
                                txt.setText(response.body().getError());
                            }
                        }
                    }
                }
            });
        } else {
            Utilities.ShowToast(getActivity(), getString(R.string.no_connection));
        }
    }

    @Override
    public void followUser(String follower_id) {

    }

    @Override
    public void goToProfile(String follower_id) {
        communicator.goToProfile(follower_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_search_people, container, false);
        txt = v.findViewById(R.id.txt);

        recyclerView = v.findViewById(R.id.recycler_view);
        back = v.findViewById(R.id.backbtn);
        this.linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapter(this, getActivity().getResources());
        setup_RecyclerView();
        searchView = v.findViewById(R.id.searchView);
        ImageView searchIcon = v.findViewById(R.id.searchIcon);
        searchIcon.setOnClickListener(v1 -> {
            searchView.showSearch();

        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("SimpleSearchView", "Text changed:" + newText);

                searchKey = newText;
                // Only queries of three or more characters search while the user types; shorter
                // text just updates searchKey, which a submit or a later scroll will use.
                if (searchKey.length() > 2) {
                    start = 0;
                    searchAdapter.clear();
                    getUsers();
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // Submit always searches, whatever the length of the query, even when it is empty.
                start = 0;
                searchAdapter.clear();
                getUsers();
                // Set before closeSearch so that the close callback it triggers finds the flag and
                // skips popping this fragment.
                closingAfterSubmit = true;
                searchView.closeSearch();

                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                Log.d("SimpleSearchView", "Text cleared");
                searchKey = "";
                return false;
            }
        });

        searchView.setOnSearchViewListener(new SimpleSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                Log.d("SimpleSearchView", "onSearchViewShown");
            }

            @Override
            public void onSearchViewClosed() {
                Log.d("SimpleSearchView", "onSearchViewClosed");
                // Closing the search bar pops this fragment as well, except after a submit.
                if (closingAfterSubmit) {
                    closingAfterSubmit = false;
                    return;
                }
                getFragmentManager().popBackStack();
            }

            @Override
            public void onSearchViewShownAnimation() {
                Log.d("SimpleSearchView", "onSearchViewShownAnimation");
            }

            @Override
            public void onSearchViewClosedAnimation() {
                Log.d("SimpleSearchView", "onSearchViewClosedAnimation");
            }
        });
        locationModel = UserLocation.RetriveUserData(getActivity());

        // Falls back to fixed coordinates when no location is cached, so getUsers always has a lat
        // and lon to send.
        if (locationModel == null) {
            locationModel = new LocationModel(30.0444, 31.2357);
        }

        // User data supplies the id and authentication code for every request, so it must be
        // loaded before any search runs.
        userdata = UserData.RetrieveUserData(getContext());

        fragmentManager = getFragmentManager();
        // The root view has to hold focus for its key listener to receive the back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // hardware back key leaves the search screen
        v.setOnKeyListener(new SearchPeopleBackKeyListener(this));
        back.setOnClickListener(new SearchPeopleBackClickListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reopens the search bar and focuses its text field for typing.
        searchView.showSearch();
        searchView.getSearchEditText().requestFocus();


    }

    public void setup_RecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can ask for more; upward scrolls and layout passes with dy
                // 0 do nothing.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // Fires when the last item is visible and no request is pending.
                    if (!loading && linearLayoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount) {
                        // With first visible position 3 and 7 visible children, 3 + 7 reaches a
                        // total of 10, so start goes from 0 to 10 and rows 10 to 19 are requested.
                        start = start + 10;
                        getUsers();


                    }
                }

            }
        });
    }
}
