/*
 * Shows the top-level services inside the edit-profile screen and lets the user pick one.
 * onCreateView binds the views and starts loadData, which posts a request for services of type
 * public. A 200 reply reaches handleRecyclerView, which installs an adapter that reports taps to
 * the edit form. The edit form comes from the constructor or, after the framework has recreated
 * the fragment, from the parent fragment when the list is shown.
 */
package co.ixdevia.itop.ui.main.settings.EditeProfile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import app.common.helpers.JsonHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinearService extends Fragment {

    /**
     * Null after a recreation through the empty constructor, until handleRecyclerView fills it
     * from the parent fragment.
     */
    private EditProfileFragment edite_profile_fragment;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public LinearService() {
    }

    /**
     * The app creates the fragment through this argument constructor; the no-argument one is the
     * one the framework uses when it recreates the fragment.
     */
    public LinearService(EditProfileFragment edite_profile_fragment) {
        this.edite_profile_fragment = edite_profile_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_service, container, false);
        // Views are bound before loadData starts, so recycler is set when the reply arrives.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Entry point used by the network callback; it only forwards the list to the instance method.
     */
    public static void showServices(LinearService linearService, List<ServiceField> serviceFields) {
        linearService.handleRecyclerView(serviceFields);
    }

    private void handleRecyclerView(List<ServiceField> serviceFieldsList) {
        // A list recreated by the framework reports to the edit form it is shown in.
        if (edite_profile_fragment == null)
            edite_profile_fragment = (EditProfileFragment) getParentFragment();
        // Each call builds a new layout manager and adapter, replacing whatever the recycler
        // showed before.
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        LinearServicesAdapter linearServicesAdapter = new LinearServicesAdapter(edite_profile_fragment, serviceFieldsList, this);
        recycler.setAdapter(linearServicesAdapter);
    }


    @OnClick(R.id.backbtn)
    public void backbtn() {
        getFragmentManager().popBackStack();
    }

    /**
     * Pops one entry, like the back button; the adapter calls it after a top-level service with no
     * children is chosen.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    public void loadData() {
        JsonObject jsonObject = JsonHelper.newJsonObject("type", "public");
        // Kept for the callbacks, which may run after the user has left the list.
        Context context = getContext();
        if (Utilities.checkNetworkConnection(getActivity())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<List<ServiceField>> call = service.getServicesFields(Utilities.getAllHeaders(""), Utilities.getLang(getActivity()), jsonObject);
            call.enqueue(new Callback<List<ServiceField>>() {
                @Override
                public void onResponse(Call<List<ServiceField>> call, Response<List<ServiceField>> response) {
                    // A 200 body is passed on as it is, so an empty list shows an empty recycler.
                    if (response.code() == 200) {
                        List<ServiceField> serviceFieldsList = response.body();
                        LinearService.showServices(LinearService.this, serviceFieldsList);
                    } else {
                        Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<List<ServiceField>> call, Throwable t) {
                    Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }else {
            // With no connection nothing is requested, and the list stays empty until the view is
            // created again.
            Toast.makeText(getActivity(),R.string.no_connection,Toast.LENGTH_LONG).show();
        }
    }
}
