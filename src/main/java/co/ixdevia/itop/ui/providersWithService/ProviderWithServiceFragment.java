/*
 * Lists the providers of one service that the server returns for the cached user and location, and
 * passes the user's actions to a host Communicator. onViewCreated restores the service and
 * communicator when the fragment was recreated through the empty constructor. It then wires the
 * title, back and add-order buttons and the back key, loads the cached user and location, and
 * calls getProviders, which fills the list or shows the empty label. The RecyclerViewAdapter calls
 * back into goToProfile and followUser here. The back stack listener registered in onViewCreated
 * is removed again in onDestroyView.
 */
package co.ixdevia.itop.ui.providersWithService;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.ProviderServices.ProviderServiceList;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import providerservice.ProviderServiceBackKeyListener;
import providerservice.ProviderServiceKeyListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The providers of one service, nearest first as the server sends them, with their distance from
 * the user. From here the user opens a provider's profile, follows a provider, or adds an order
 * for the service.
 */
public class ProviderWithServiceFragment extends Fragment implements RecyclerViewAdapter.Communication {

    private static final String TAG = "ProviderWithService";

    /**
     * Set by the two-argument constructor, or in onViewCreated from a parent fragment that
     * implements Communicator; addOrder and goToProfile both call through it.
     */
    private Communicator communicator;
    /**
     * Also parcelled into the arguments under "service", so a fragment rebuilt with the empty
     * constructor can read it back.
     */
    private ServiceField service;

    private RecyclerView recyclerView;
    private ProgressBar progressbar;
    private TextView noData;
    /**
     * Set in onViewCreated before getProviders runs; both network calls read its id and
     * authentication code.
     */
    private Data userData;
    private LocationModel locationModel;
    /**
     * Kept so onDestroyView removes exactly the listener that was added, not some other one on the
     * shared manager.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public interface Communicator {
        void goToProfile(String userId);

        void addOrder(ServiceField service);
    }

    public ProviderWithServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the service into the arguments under the same key that onViewCreated reads; the
     * communicator is held only in the field, not in the arguments.
     */
    public ProviderWithServiceFragment(Communicator communicator, ServiceField service) {
        this.communicator = communicator;
        this.service = service;
        Bundle args = new Bundle();
        args.putParcelable("service", service);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provider_with_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.setLayoutDirection(view);
        // A field still set from the constructor wins; the arguments are read only when the
        // fragment was rebuilt empty.
        if (service == null && getArguments() != null) {
            service = getArguments().getParcelable("service");
        }
        if (communicator == null && getParentFragment() instanceof Communicator) {
            communicator = (Communicator) getParentFragment();
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        progressbar = view.findViewById(R.id.progressbar);
        noData = view.findViewById(R.id.nodatatoshow);
        TextView title = view.findViewById(R.id.title);
        ImageView back = view.findViewById(R.id.backbtn);
        Button addOrder = view.findViewById(R.id.add_order);

        // service must be non-null by here, either from the constructor or from the arguments.
        title.setText(service.getSerName());
        back.setOnClickListener(v -> getFragmentManager().popBackStack());
        addOrder.setOnClickListener(v -> communicator.addOrder(service));

        // The root view takes focus so the back key reaches it; once something is stacked on
        // top and popped again, the key listener is set anew.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ProviderServiceBackKeyListener(this));
        // This is the manager that holds this fragment, and the same one onDestroyView removes the
        // listener from.
        FragmentManager fragmentManager = getParentFragmentManager();
        backStackListener = () -> {
            // Runs on every back stack change; at any count other than 1 (say 2 after a screen is
            // pushed on top, or 0), the root view retakes focus and gets a
            // ProviderServiceKeyListener, while at exactly 1 the current key listener is left as
            // it is.
            if (fragmentManager.getBackStackEntryCount() != 1) {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new ProviderServiceKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Both values are read from the local cache before the request is built.
        userData = UserData.RetrieveUserData(requireContext());
        locationModel = UserLocation.RetriveUserData(getActivity());
        // Falls back to fixed coordinates when no location is cached, so the distances are always
        // measured from somewhere.
        if (locationModel == null) {
            locationModel = new LocationModel(30.0444, 31.2357);
        }
        // Called last because it reads userData, locationModel and service, all of which are set
        // above.
        getProviders();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make the removal happen once even if this runs again.
        if (backStackListener != null) {
            getParentFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Without a connection it only shows a toast; the spinner, list and empty label keep their
     * state. Otherwise it posts user_id, service_id, lat and lon, with lon taken from getLan.
     */
    public void getProviders() {
        if (Utilities.checkNetworkConnection(getContext())) {
            progressbar.setVisibility(View.VISIBLE);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            jsonObject.addProperty("service_id", service.getId());
            jsonObject.addProperty("lat", locationModel.getLat());
            jsonObject.addProperty("lon", locationModel.getLan());

            // This local named service hides the ServiceField field for the rest of the block, so
            // the service id must be read before this line, as it is.
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getProviderList(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                    Utilities.getLang(getActivity()), jsonObject).enqueue(new Callback<ProviderServiceList>() {
                @Override
                public void onResponse(@NonNull Call<ProviderServiceList> call, @NonNull Response<ProviderServiceList> response) {
                    // Hidden before the branch so that both outcomes clear the spinner.
                    progressbar.setVisibility(View.GONE);
                    // The list is shown only for code 200 with a non-empty data list; any other
                    // code, a null body, or null or empty data shows the no-data label instead.
                    if (response.code() == 200 && response.body() != null
                            && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // The list's own resources, which stay at hand after the user has left.
                        recyclerView.setAdapter(new RecyclerViewAdapter(ProviderWithServiceFragment.this,
                                recyclerView.getResources(), response.body().getData()));
                        recyclerView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProviderServiceList> call, @NonNull Throwable t) {
                    // A failed call only logs and hides the spinner, so the list and the empty
                    // label keep whatever visibility they had.
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                    progressbar.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void goToProfile(String userId) {
        // Called by the adapter for a provider row; the host Communicator handles the navigation.
        communicator.goToProfile(userId);
    }

    @Override
    public void followUser(String userId) {
        // Sends user_id and follow_user_id; the reply's code is only logged, and nothing on screen
        // changes either way.
        if (Utilities.checkNetworkConnection(getContext())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            jsonObject.addProperty("follow_user_id", userId);
            // As in getProviders, this local hides the service field within the block.
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.followUser(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                    Utilities.getLang(getActivity()), jsonObject).enqueue(new Callback<FollowUser>() {
                @Override
                public void onResponse(@NonNull Call<FollowUser> call, @NonNull Response<FollowUser> response) {
                    Log.d(TAG, "followUser: " + response.code());
                }

                @Override
                public void onFailure(@NonNull Call<FollowUser> call, @NonNull Throwable t) {
                    Log.d(TAG, "followUser onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }
}
