package co.ixdevia.itop.ui.main.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.Datum;
import co.ixdevia.itop.data.Remote.Models.SuggestedUsers.SuggestionsList;
import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class shop_view extends Fragment implements ShopCommunicator, ShopPostsFragment.Communicator,
        post_details.Communicator, NotificationsAdapter.Communication, report_membe_list_fragment.Communicator {
    private static final String TAG = "shop_view";

    @BindView(R.id.header)
    public Toolbar header;
    @BindView(R.id.containerShop)
    public FrameLayout container;
    private TextView msgsNum;
    private TextView notificationsNum;
    private Data userData;

    private FragmentManager fragmentManager;


    private FragmentManager.OnBackStackChangedListener getListener() {
        return () -> {

            if (null != fragmentManager) {
                int count = fragmentManager.getBackStackEntryCount();
                Log.i(TAG, "getListener: " + count);
                if (count != 0) {
                    if (count == 1) {
                        header.setVisibility(View.VISIBLE);
                    } else {
                        header.setVisibility(View.GONE);
                    }
                }
            }

        };
    }

    public shop_view() {
        // Required empty public constructor
    }

    @OnClick(R.id.addpost)
    public void addpost() {
        startActivity(new Intent(getActivity(), AddPostActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        if (LocalizationHelper.getLanguage(getActivity()).equals("ar")){
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        }else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }

        TextView fragmentTitle = view.findViewById(R.id.title);
        notificationsNum = view.findViewById(R.id.notificationsNum);
        msgsNum = view.findViewById(R.id.msgNum);
        View notificationsView = view.findViewById(R.id.notification_view);
        View messagesView = view.findViewById(R.id.messages_view);
        fragmentTitle.setText(getContext().getResources().getString(R.string.shop));


        userData =  UserData.RetrieveUserData(getContext());
        setNotificationsAndMsgsNumber();

        notificationsView.setOnClickListener(view1 -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new NotificationsFragment(this);
            fragmentTransaction.add(R.id.containerShop, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        });

        messagesView.setOnClickListener(view12 -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new ChatsFragment();
            fragmentTransaction.add(R.id.containerShop, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        });
        fragmentManager = getFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this.getListener());
        if (fragmentManager.findFragmentById(R.id.containerShop) != null) {
            return view;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new shop_fragment(this, "0");
        fragmentTransaction.add(R.id.containerShop, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();

        return view;
    }

    /**
     * Component Communication Methods
     **/

    @Override
    public void gotoProfile(String id) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfileFragment(id, this);
        fragmentTransaction.add(R.id.containerShop, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void followUser(String id) {

    }

    @Override
    public void getPostDetails(String id, boolean isFavOrRepost, int parentId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(id, this, parentId);
        fragmentTransaction.add(R.id.containerShop, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void getSelectedService(ServiceField service) {
        if (service.getParentCount().equals("0")) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new ShopPostsFragment(this, service, this);
            fragmentTransaction.add(R.id.containerShop, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment fragment = new shop_fragment(this, service.getId());
            fragmentTransaction.add(R.id.containerShop, fragment);
            fragmentTransaction.addToBackStack(fragment.getTag());
            fragmentTransaction.commit();
        }

    }

    @Override
    public void reportMemberList(String id, String userName, String type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new report_membe_list_fragment(userName, id, this, type);
        fragmentTransaction.add(R.id.containerShop, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException exception) {

        }
    }

    @Override
    public void goToProfile(String id) {
        gotoProfile(id);
    }

    @Override
    public void reportMemberLis(String id, String userName, String type) {
        reportMemberList(id, userName, type);
    }

    @Override
    public void show_profile(String id) {
        gotoProfile(id);
    }


    /**
     * Other Functions
     **/


    private void setNotificationsAndMsgsNumber() {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userData.getId());
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService apiInterface = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<ResponseBody> call = apiInterface.getUnreadNotificationsNumber(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(getActivity()), body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful()) {
                        if (body != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body.string());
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
                                    msgsNum.setVisibility(View.GONE);
                                } else {
                                    if (Integer.parseInt(jsonObject.getString("UnReadMessageNum")) <= 99)
                                        msgsNum.setText(jsonObject.getString("UnReadMessageNum"));
                                    else
                                        msgsNum.setText("+99");
                                    msgsNum.setVisibility(View.VISIBLE);
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                msgsNum.setVisibility(View.GONE);
                                notificationsNum.setVisibility(View.GONE);
                            }
                        } else {
                            msgsNum.setVisibility(View.GONE);
                            notificationsNum.setVisibility(View.GONE);
                        }
                    } else {
                        msgsNum.setVisibility(View.GONE);
                        notificationsNum.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.i("shop_view", "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }

    }

    public ArrayList<SuggestionsList> convertListToRequiredShap(List<Datum> list) {
        ArrayList<SuggestionsList> filtered = new ArrayList<>();
        try {
            for (Datum d : list) {
                if (!d.getSuggestionsList().isEmpty()) {
                    filtered.add(new SuggestionsList("", d.getSerName()));
                    filtered.addAll(d.getSuggestionsList());
                }
            }
        } catch (NullPointerException e) {
        }
        return filtered;
    }

    @Override
    public void sharePost(co.ixdevia.itop.data.Remote.Models.Posts.Datum post) {
        Intent startEditPrivacySettings = new Intent(getActivity(), ShareActivity.class);
        startEditPrivacySettings.putExtra("media_object", post);

        startEditPrivacySettings.putExtra("isPost", true);

        startActivity(startEditPrivacySettings);
    }
}
