/*
 * Fragment that shows services in a three-column grid and passes a tapped service to a
 * ServiceCommunicator. Once the view exists, it subscribes to ShopViewModel's service and error
 * data. It then asks the view model to fetch public services when a network connection is present,
 * and each list emitted rebuilds the adapter. Taps flow from the adapter to getSelectedItem and on
 * to the communicator.
 */
package co.ixdevia.itop.ui.main.services;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.services.listeners.ServicesErrorObserver;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopViewModel;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

public class ServicesFragment extends Fragment implements RecyclerViewAdapter.Communication {

    @Override
    public void getSelectedItem(ServiceField serviceField) {

        // When the constructor supplied no communicator, the parent fragment is used if it
        // implements ServiceCommunicator.
        if (serviceCommunicator == null && getParentFragment() instanceof ServiceCommunicator) {
            serviceCommunicator = (ServiceCommunicator) getParentFragment();
        }
        serviceCommunicator.getSelectedService(serviceField);
    }


    public static final int DEFAULT_ZERO = 0;

    private ShopViewModel viewModel;

    private RecyclerView recyclerView;

    private ServiceCommunicator serviceCommunicator;


    @SuppressLint("SetTextI18n")
    private void observeData() {

        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.categoriesData.observe(getViewLifecycleOwner(), this::handleRecyclerView);

        viewModel.error.observe(getViewLifecycleOwner(), ServicesErrorObserver.instance);

    }


    public void handleRecyclerView(List<ServiceField> list){

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);

        // A fresh adapter is set for every emitted list, with this fragment as its click callback.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }


    public ServicesFragment(ServiceCommunicator serviceCommunicator) {
        this.serviceCommunicator = serviceCommunicator;

    }

    public void loadData(){

        if (Utilities.checkNetworkConnection(getActivity())) {

            JsonObject requestBody = new JsonObject();
            // The request asks for public services, in the language returned by Utilities.getLang.
            requestBody.addProperty("type", "public");

            viewModel.getServices(Utilities.getLang(
                    getActivity()
            ),requestBody);

        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_services_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init Views
        recyclerView = view.findViewById(R.id.recyclerView);
        // observeData must run before loadData, which calls viewModel and would find it null
        // otherwise.
        observeData();

        loadData();

    }

    /**
     * The no-argument constructor leaves serviceCommunicator null, so getSelectedItem then relies
     * on the parent fragment.
     */
    public ServicesFragment() {
        // Required empty public constructor
    }
}
