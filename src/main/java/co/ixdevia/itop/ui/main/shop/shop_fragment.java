package co.ixdevia.itop.ui.main.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.shop.ShopBackStackListener;
import app.ui.shop.ShopCategoriesErrorObserver;
import app.ui.shop.ShopDataObserver;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopViewModel;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

public class shop_fragment extends Fragment implements RecyclerViewAdapter.Communication {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private ShopViewModel viewModel;
    public ShopCommunicator communicator;

    @BindView(R.id.headerToolbar)
    public Toolbar headerTool;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    private String parentId = "0";
    private FragmentManager.OnBackStackChangedListener visibilityBackStackListener;
    private FragmentManager.OnBackStackChangedListener keyBackStackListener;

    @OnClick(R.id.backSub)
    public void back(){
        if (getFragmentManager() !=null)
            getFragmentManager().popBackStack();
    }

    public shop_fragment(ShopCommunicator c, String parentId) {
        communicator = c;
        this.parentId = parentId;
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        setArguments(args);
    }

    public shop_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            parentId = getArguments().getString("parentId", parentId);
        }
        setLayoutDirection(view);
        handleBackState(view);
        setToolbarVisibility();
        observeData();
        loadShopCategories();
    }

    private void handleBackState(View view) {

        FragmentManager fm = getParentFragmentManager();
        visibilityBackStackListener = () -> {
            // Only the fragment on top of the stack keeps its view shown
            List<Fragment> fragments = fm.getFragments();
            if (!fragments.isEmpty() && fragments.get(fragments.size() - 1) == this) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        };
        fm.addOnBackStackChangedListener(visibilityBackStackListener);
        keyBackStackListener = new ShopBackStackListener(this, fm, view);
        fm.addOnBackStackChangedListener(keyBackStackListener);

    }

    @Override
    public void onDestroyView() {
        FragmentManager fm = getParentFragmentManager();
        fm.removeOnBackStackChangedListener(visibilityBackStackListener);
        fm.removeOnBackStackChangedListener(keyBackStackListener);
        super.onDestroyView();
    }

    private void observeData() {
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        viewModel.categoriesData.observe(getViewLifecycleOwner(), new ShopDataObserver(this));

        viewModel.error.observe(getViewLifecycleOwner(), new ShopCategoriesErrorObserver(this));
    }

    public void handleRecyclerView(List<ServiceField> value) {
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // create an Object for Adapter
        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(this, value);
        // set the adapter object to the Recyclerview
        recyclerView.setAdapter(mAdapter);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setLayoutDirection(View view) {

        if (LocalizationHelper.getLanguage(requireActivity()).equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }

    }

    public void loadShopCategories() {
        if (Utilities.checkNetworkConnection(getActivity())) {
            progressbar.setVisibility(View.VISIBLE);
            JsonObject body = new JsonObject();
            body.addProperty("type", "shop");
            body.addProperty("parent_id", parentId);
            viewModel.getServices(Utilities.getLang(getContext()), body);
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getSelectedItem(ServiceField item) {
        // A recreated fragment takes the shop screen beside it in the same manager.
        if (communicator == null) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof ShopCommunicator) communicator = (ShopCommunicator) fragment;
            }
        }
        communicator.getSelectedService(item);
    }

    private void setToolbarVisibility() {
        if (parentId.equals("0")) {
            headerTool.setVisibility(View.GONE);
        } else {
            headerTool.setVisibility(View.VISIBLE);
        }
    }
}
