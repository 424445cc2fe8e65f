/*
 * Shows the children of one service as a three-column grid. It sends the parent's id to a
 * ShopViewModel owned by this fragment and rebuilds the grid from each list that categoriesData
 * emits. The service comes from the constructor and is also stored in the arguments, so a copy
 * recreated through the empty constructor can restore it in onViewCreated. That recreated copy
 * finds its ServiceCommunicator through the parent fragment when an item is tapped. Back handling
 * relies on the root view holding focus, plus a back stack listener that takes focus again after
 * screens above are popped and is removed together with the view.
 */
package co.ixdevia.itop.ui.main.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.services.listeners.SubServicesBackKeyListener;
import app.services.listeners.SubServicesPopKeyListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopViewModel;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The sub-services of one service category, in the same grid as ServicesFragment. A tap goes back
 * to the services host, which opens the next level or the providers of that service.
 */
public class sub_services_fragment extends Fragment implements RecyclerViewAdapter.Communication {

    private ServiceCommunicator serviceCommunicator;
    private ServiceField service;

    private ShopViewModel viewModel;
    private RecyclerView recyclerView;
    private ProgressBar progressbar;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public sub_services_fragment() {
        // Required empty public constructor
    }

    /**
     * Both fields are set for immediate use; only the service survives recreation, through the
     * "service" argument.
     */
    public sub_services_fragment(ServiceCommunicator serviceCommunicator, ServiceField service) {
        this.serviceCommunicator = serviceCommunicator;
        this.service = service;
        Bundle args = new Bundle();
        args.putParcelable("service", service);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_services, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.setLayoutDirection(view);
        if (service == null && getArguments() != null) {
            service = getArguments().getParcelable("service");
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        progressbar = view.findViewById(R.id.progressbar);
        TextView title = view.findViewById(R.id.title);
        ImageView back = view.findViewById(R.id.backbtn);
        // service must be non-null by here, coming either from the constructor or from the
        // arguments; otherwise getSerName throws.
        title.setText(service.getSerName());
        back.setOnClickListener(v -> backbtn());

        // The root view takes focus so the back key reaches it; once something is stacked on
        // top and popped again, the key listener is set anew.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new SubServicesBackKeyListener(this));
        FragmentManager fragmentManager = getParentFragmentManager();
        backStackListener = () -> {
            // At a back stack count of exactly one nothing changes; at any other count the root
            // view takes focus again and gets a SubServicesPopKeyListener in place of the back-key
            // listener.
            if (fragmentManager.getBackStackEntryCount() != 1) {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new SubServicesPopKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        observeData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The listener captures this view, so it is removed here; otherwise the parent manager
        // would keep calling it after the view is gone.
        if (backStackListener != null) {
            getParentFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    public void backbtn() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    private void observeData() {
        // ViewModelProvider(this) scopes the ShopViewModel to this fragment, so each sub-services
        // screen has its own list and request.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        viewModel.categoriesData.observe(getViewLifecycleOwner(), this::handleRecyclerView);
        // An error only hides the spinner; the grid keeps whatever it showed before.
        viewModel.error.observe(getViewLifecycleOwner(), error -> progressbar.setVisibility(View.GONE));
    }

    public void handleRecyclerView(List<ServiceField> list) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A new adapter is built for every emitted list and replaces the old one rather than
        // updating it.
        recyclerView.setAdapter(new RecyclerViewAdapter(this, list));
        progressbar.setVisibility(View.GONE);
    }

    public void loadData() {
        // With no connection nothing is requested and the spinner is left as it was; only a toast
        // is shown.
        if (Utilities.checkNetworkConnection(getActivity())) {
            progressbar.setVisibility(View.VISIBLE);
            JsonObject requestBody = new JsonObject();
            // The body asks for public services whose parent_id is this service's id, so a service
            // with id 7 sends type "public" and parent_id 7.
            requestBody.addProperty("type", "public");
            requestBody.addProperty("parent_id", service.getId());
            viewModel.getServices(Utilities.getLang(getActivity()), requestBody);
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getSelectedItem(ServiceField serviceField) {
        // A fragment recreated through the empty constructor has no communicator, so the parent
        // fragment is used when it implements ServiceCommunicator; the call below needs one of the
        // two.
        if (serviceCommunicator == null && getParentFragment() instanceof ServiceCommunicator) {
            serviceCommunicator = (ServiceCommunicator) getParentFragment();
        }
        serviceCommunicator.getSelectedService(serviceField);
    }
}
