package co.ixdevia.itop.ui.main.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.services.listeners.ServicesViewCountObserver;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileContractor;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.orders.add_order_fragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.providersWithService.ProviderWithServiceFragment;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicesViewFragment extends Fragment implements ServiceCommunicator, ProviderWithServiceFragment.Communicator , NotificationsAdapter.Communication, post_details.Communicator, report_membe_list_fragment.Communicator, ProfileContractor {


    @BindView(R.id.header)
    public Toolbar header;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.title)
    public TextView title;

    private RelativeLayout notificationView, messagesView;

    private ServicesFragment servicesFragment;
    private FragmentManager fragmentManager;

    private TextView notificationsNum, messagesNum;

    public static final int DEFAULT_ZERO = 0;
    private Data userdata;

    private ServicesViewModel viewModel;

    public ServicesViewFragment() {
        // Required empty public constructor
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_services__view, container, false);

        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupLayoutDirection(view);

        servicesFragment = new ServicesFragment(this);

        initViews(view);
        observeData();

        initFragment();

        actions();

    }


    private void initViews(View view) {

        notificationsNum = view.findViewById(R.id.notificationsNum);
        messagesNum = view.findViewById(R.id.msgNum);

        messagesView = view.findViewById(R.id.messages_view);
        notificationView = view.findViewById(R.id.notification_view);

    }


    @SuppressLint("SetTextI18n")
    private void observeData() {

        viewModel = new ViewModelProvider(this).get(ServicesViewModel.class);
        viewModel.countLiveData.observe(getViewLifecycleOwner(), response -> {

            try {
                JSONObject jsonObject = new JSONObject(response.string());
                if (jsonObject.getString("UnReadNotificationNum").equals("0")) {
                    notificationsNum.setVisibility(View.GONE);

                } else {
                    if (Integer.parseInt(jsonObject.getString("UnReadNotificationNum")) <= 99)
                        notificationsNum.setText(jsonObject.getString("UnReadNotificationNum"));
                    else
                        notificationsNum.setText("+99");

                    notificationsNum.setVisibility(View.VISIBLE);
                }
                if (jsonObject.getString("UnReadMessageNum").equals("0")) {
                    messagesNum.setVisibility(View.GONE);

                } else {

                    if (Integer.parseInt(jsonObject.getString("UnReadMessageNum")) <= 99)
                        messagesNum.setText(jsonObject.getString("UnReadMessageNum"));
                    else
                        messagesNum.setText("+99");

                    messagesNum.setVisibility(View.VISIBLE);
                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
                messagesNum.setVisibility(View.GONE);
                notificationsNum.setVisibility(View.GONE);

            }


        });
        viewModel.countError.observe(getViewLifecycleOwner(), ServicesViewCountObserver.instance);
    }


    private void actions() {
        notificationView.setOnClickListener(v -> {
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new NotificationsFragment(this);

            mFragmentTransaction.add(R.id.container, fragment);
            mFragmentTransaction.addToBackStack(fragment.getTag());
            mFragmentTransaction.commit();
        });

        messagesView.setOnClickListener(v -> {

            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new ChatsFragment();

            mFragmentTransaction.add(R.id.container, fragment);
            mFragmentTransaction.addToBackStack(fragment.getTag());
            mFragmentTransaction.commit();


        });

    }


    private void initFragment() {

        title.setText(requireContext().getResources().getString(R.string.services));

        userdata = UserData.RetrieveUserData(requireContext());


        setNotificationsAndMessagesCount();


        fragmentManager = getChildFragmentManager();
        fragmentManager.addOnBackStackChangedListener(getListener());
        if (fragmentManager.findFragmentById(R.id.container) != null) {
            return;
        }

        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ServicesFragment(this);
        mFragmentTransaction.add(R.id.container,fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();

    }


    @OnClick(R.id.addpost)
    public void addPost() {
        startActivity(new Intent(getActivity(), AddPostActivity.class));
    }


    private FragmentManager.OnBackStackChangedListener getListener() {
        return () -> {
            int backstack_number = 0;
            if (fragmentManager != null) {
                backstack_number = fragmentManager.getBackStackEntryCount();
            }
            switch (backstack_number) {

                case 0:
                    break;
                case 1:
                    header.setVisibility(View.VISIBLE);
                    break;
                default:
                    header.setVisibility(View.GONE);
                    break;

            }
        };
    }

    private void setNotificationsAndMessagesCount() {
        if (Utilities.checkNetworkConnection(getContext())) {

            JsonObject object = new JsonObject();
            object.addProperty("user_id", userdata.getId());

            viewModel.getNotificationsAndMessagesCount(
                    userdata.getAuthenticationCode(),
                    Utilities.getLang(requireContext()),
                    object
            );

        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }


    private void setupLayoutDirection(View view) {

        if (LocalizationHelper.getLanguage(requireActivity()).equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }
    }


    @Override
    public void getSelectedService(ServiceField serviceField) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment;
        if (serviceField.getParentCount().equals("0")){
            fragment = new ProviderWithServiceFragment(this,serviceField);
        }else{
            fragment = new sub_services_fragment(this,serviceField);
        }

        mFragmentTransaction.add(R.id.container,fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();

    }

    @Override
    public void show_profile(String id) {
        goToProfile(id);

    }

    @Override
    public void getPostDetails(String post_id, boolean isEdit) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(post_id, this, DEFAULT_ZERO);

        mFragmentTransaction.add(R.id.container, fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();

    }



    @Override
    public void getPostDetails(String post_id, boolean isEdit, int PostLike) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(post_id, this, PostLike);

        mFragmentTransaction.add(R.id.container, fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();

    }

    @Override
    public void followUser(String userId) {

    }

    @Override
    public void goToProfile(String userId) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfileFragment(userId, this);

        mFragmentTransaction.add(R.id.container, fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();


    }

    @Override
    public void sharePost(Datum post) {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("media_object",  post);
        intent.putExtra("isPost",  true);
        startActivity(intent);
    }

    @Override
    public void reportMemberLis(String post_id, String type_id, String report_id) {
        reportMemberList(post_id, type_id, report_id);
    }

    @Override
    public void reportMemberList(String report_id, String type_id, String position) {

        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment(type_id, report_id, this, position);

        mFragmentTransaction.add(R.id.container, fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        try {
            mFragmentTransaction.commit();

        } catch (IllegalStateException e) {

        }

    }

    @Override
    public void addOrder(ServiceField order) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new add_order_fragment(order);

        mFragmentTransaction.add(R.id.container,fragment);
        mFragmentTransaction.addToBackStack(fragment.getTag());
        mFragmentTransaction.commit();
    }
}
