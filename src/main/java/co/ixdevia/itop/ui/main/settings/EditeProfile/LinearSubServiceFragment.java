/*
 * Shows the children of one service, whose id comes from the constructor or, after recreation,
 * from the fragment arguments. onCreateView binds the views and calls loadData, which posts a
 * request with type public and that parent id. A non-empty 200 reply goes through
 * handleRecyclerView into an adapter that reports taps to the edit form. When a service with no
 * children is chosen here, goBack removes this list and the one beneath it.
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinearSubServiceFragment extends Fragment {
    /**
     * Set by the constructor; after a recreation it is null until loadData reads it back from the
     * arguments.
     */
    private String servideParentId;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    private EditProfileFragment edite_profile_fragment;

    public LinearSubServiceFragment() {
    }

    public LinearSubServiceFragment(String servideParentId, EditProfileFragment edite_profile_fragment) {
        this.edite_profile_fragment = edite_profile_fragment;
        this.servideParentId = servideParentId;
        // The id is also stored in the arguments, which the framework keeps across recreation;
        // plain fields are not kept.
        Bundle args = new Bundle();
        args.putString("servideParentId", servideParentId);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_sub_service, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    public static void showSubServices(LinearSubServiceFragment linearSubServiceFragment, List<ServiceField> subServiceFields) {
        linearSubServiceFragment.handleRecyclerView(subServiceFields);
    }


    private void handleRecyclerView(List<ServiceField> subServicesList) {
        // A list recreated by the framework reports to the edit form it is shown in.
        if (edite_profile_fragment == null)
            edite_profile_fragment = (EditProfileFragment) getParentFragment();
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        LinearServicesAdapter linearServicesAdapter = new LinearServicesAdapter(edite_profile_fragment, subServicesList, this);
        recycler.setAdapter(linearServicesAdapter);
    }


    @OnClick(R.id.backbtn)
    public void backbtn() {
        // The back button pops only this list and returns to the list beneath it.
        getFragmentManager().popBackStack();
    }

    // Pops both the sub-service list and the parent service list
    public void goBack() {
        // popBackStack only queues the pop, so the two calls run in order once the fragment
        // manager processes them.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }


    public void loadData() {
        JsonObject jsonObject = JsonHelper.newJsonObject("type", "public");
        if (servideParentId == null && getArguments() != null)
            servideParentId = getArguments().getString("servideParentId");
        // Kept for the callbacks, which may run after the user has left the list.
        Context context = getContext();
        // If neither the constructor nor the arguments supplied an id, Gson adds parent_id as a
        // JSON null.
        jsonObject.addProperty("parent_id", servideParentId);
        // requireNonNull throws at once when the fragment has no activity, instead of passing null
        // to the connection check.
        if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity()))) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<List<ServiceField>> call = service.getServicesFields(Utilities.getAllHeaders(""), Utilities.getLang(getActivity()), jsonObject);
            call.enqueue(new Callback<List<ServiceField>>() {
                @Override
                public void onResponse(Call<List<ServiceField>> call, Response<List<ServiceField>> response) {
                    if (response.code() == 200) {
                        List<ServiceField> serviceFieldsList = response.body();
                        // An empty reply leaves the recycler unchanged, so a service with no
                        // children shows nothing new.
                        if (!serviceFieldsList.isEmpty())
                            showSubServices(LinearSubServiceFragment.this, serviceFieldsList);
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
            Toast.makeText(getActivity(),R.string.no_connection,Toast.LENGTH_LONG).show();
        }
    }
}
