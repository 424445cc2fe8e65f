/*
 * Shows a paged list of the signed-in user's notifications, fetched fifteen at a time through
 * NotificationsViewModel and rendered by NotificationsAdapter. onViewCreated finds the views,
 * reads the cached user, starts observing the view model, requests the first page and then
 * installs refresh, back and key handling. The fields start and loading are shared by the scroll
 * listener, the request method and the observers: start is the offset sent to the server, and
 * loading says whether another page may be requested. Each constructor records which screen opened
 * the fragment, so that setData can hand that screen to the adapter.
 */
package co.ixdevia.itop.ui.notifications;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.listeners.NotificationsBackKeyListener;
import app.notifications.listeners.NotificationsBackClickListener;
import app.notifications.listeners.NotificationsKeyPopListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Notifications.GetUserNotifications.Datum;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.main.shop.shop_view;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.gson.JsonObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NotificationsFragment extends Fragment {
    private final static String TAG = "notifications_fagment";
    private Context mContext;
    private RecyclerView recyclerView;
    private NotificationsAdapter recyclerViewAdapter;
    private NotificationsViewModel viewModel;
    private Data userData;
    private View noDataView;
    /**
     * Offset of the next page, sent as "start". A refresh resets it to 0 and each scroll-triggered
     * page raises it by 15, so the third page asks for start 30.
     */
    private int start = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Key set by whichever constructor was used; setData switches on it. The no-argument
     * constructor leaves it empty, which sends setData to its default branch.
     */
    private String currentView = "";
    /**
     * True when another page may be requested. It is set false while a request is running and when
     * the server returns no data.
     */
    private boolean loading = true;

    private ImageView back;
    private FragmentManager fragmentManager;
    /**
     * Kept in a field so that onDestroyView can remove this same listener from the manager.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;
    private HomePostsFragment home_posts_fragment;
    private ProfileFragment profileFragment;
    private ServicesViewFragment ServicesViewFragment;
    private settings_view settings_view;
    private ShopPostsFragment shop_posts_fragment;
    private CustomVideoFragment customVideoFragment;
    private shop_view shop_view;

    /**
     * Used when the system recreates the fragment; no opening screen is stored, so currentView
     * stays empty.
     */
    public NotificationsFragment() {
    }

    /**
     * Stores the opening screen and tags currentView with "home". The constructors below follow
     * the same pattern, each with its own screen type and key.
     */
    public NotificationsFragment(HomePostsFragment home_posts_fragment) {
        this.home_posts_fragment = home_posts_fragment;
        currentView = "home";
    }

    public NotificationsFragment(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
        currentView = "profile";
    }

    public NotificationsFragment(ServicesViewFragment ServicesViewFragment) {
        this.ServicesViewFragment = ServicesViewFragment;
        currentView = "service";
    }

    public NotificationsFragment(settings_view settings_view) {
        this.settings_view = settings_view;
        currentView = "settings";

    }

    public NotificationsFragment(CustomVideoFragment customVideoFragment) {
        this.customVideoFragment = customVideoFragment;
        currentView = "video";
    }

    public NotificationsFragment(ShopPostsFragment shop_posts_fragment) {
        this.shop_posts_fragment = shop_posts_fragment;
        currentView = "shop";
    }

    public NotificationsFragment(shop_view shop_view) {
        this.shop_view = shop_view;
        currentView = "shopView";
    }


    //_____________________________________ actions _____________________________________
    private void actions(View view) {
        // Pull-to-refresh resets the offset and reopens paging, so the next response arrives with
        // start 0 and setData replaces the adapter instead of appending. getNotificationList turns
        // the spinner on, and the last line here turns it off straight away.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            start = 0;
            loading = true;
            setupRecyclerView();
            getNotificationList();
            swipeRefreshLayout.setRefreshing(false);
        });
        back.setOnClickListener(new NotificationsBackClickListener(this));
        // The parent manager is kept both for the back stack listener and for removing that
        // listener in onDestroyView.
        fragmentManager = getParentFragmentManager();
        // The root view must be focusable in touch mode and hold focus, or it receives no key
        // events such as the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new NotificationsBackKeyListener(this));

        // Whenever the back stack count changes to any value other than 1, focus is taken again
        // and the key listener is replaced by NotificationsKeyPopListener. At a count of exactly
        // 1, the current listener stays.
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            Log.d("MAS", "onBackStackChanged: countt " + fragmentManager.getBackStackEntryCount());
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new NotificationsKeyPopListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    // _________________________________ finding views _________________________________
    private void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.notifications_recyclerView);
        noDataView = view.findViewById(R.id.noDataView);
        back = view.findViewById(R.id.backbtn);

    }

    // _________________________________ check if arabic layout _________________________________
    private void setupLayoutDirection(View view) {
        // Arabic ("ar") gives a right-to-left layout; every other language code gives
        // left-to-right.
        String currentLanguage = LocalizationHelper.getLanguage(mContext);
        if (currentLanguage.equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
    }

    // _________________________________ observe data _________________________________
    private void observeData() {
        // The view model is scoped to this fragment, and the observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        viewModel.liveData.observe(getViewLifecycleOwner(), model -> {
            swipeRefreshLayout.setRefreshing(false);
            // A response with data reopens paging. At offset 0 it replaces the list through
            // setData; otherwise the page is appended to the adapter made by an earlier first
            // page.
            if (model.getData() != null) {
                loading = true;
                Log.d("MAS", "onResponse: " + userData.getId());
                if (start == 0)
                    setData(model.getData());
                else
                    recyclerViewAdapter.addDataToList(model.getData());
            } else {
                // A response without data closes paging until a refresh. On the first page it also
                // shows the empty view.
                loading = false;
                if (start == 0)
                    noDataView.setVisibility(View.VISIBLE);
            }
        });
        // Errors stop the spinner and open paging again; nothing is shown to the user.
        viewModel.error.observe(getViewLifecycleOwner(), errorMessage -> {
            Log.d("MAS", "observeData: err in notifications");
            swipeRefreshLayout.setRefreshing(false);
            loading = true;
        });
    }

    // _________________________________ get notifications from api _________________________________
    public void getNotificationList() {
        // Request body: the user id, the current offset and a page size of 15, which matches the
        // step of 15 used by the scroll listener.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("limit", 15);
        if (Utilities.checkNetworkConnection(mContext)) {
            // This keeps paging closed while the request is in flight. It is opened again when
            // the response returns data or fails, so a later page can still be fetched.
            loading = false;
            swipeRefreshLayout.setRefreshing(true);
            viewModel.getNotifications(userData.getAuthenticationCode(),
                    Utilities.getLang(mContext), jsonObject);
        } else {
            // When offline, only a toast is shown. The empty view appears only for the first page,
            // so items that are already loaded stay on screen.
            Toast.makeText(mContext, R.string.no_connection, Toast.LENGTH_LONG).show();
            if (start == 0) {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }




    //_____________________________________ over rides methods _____________________________________

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The context is used for the language, the network check, toasts, the cached user and the
        // layout manager; onDetach sets it back to null.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener exists only once actions has run; afterwards it is set to null, so a second
        // call does nothing.
        if (backStackListener != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the views must be found before setupRecyclerView uses them, and
        // userData must be read before getNotificationList sends its id and authentication code.
        setupLayoutDirection(view);
        initViews(view);
        setupRecyclerView();
        userData = UserData.RetrieveUserData(mContext);
        observeData();
        getNotificationList();
        // _________________________________ actions _________________________________
        actions(view);
    }

    // _________________________________ set data _________________________________
    public void setData(List<Datum> data) {
        // Each branch passes the screen that opened this fragment to the adapter, together with
        // the first page of data.
        switch (currentView) {
            case "home":
                recyclerViewAdapter = new NotificationsAdapter(home_posts_fragment, data);
                break;
            case "profile":
                recyclerViewAdapter = new NotificationsAdapter(profileFragment, data);
                break;
            case "service":
                recyclerViewAdapter = new NotificationsAdapter(ServicesViewFragment, data);
                break;
            case "settings":
                recyclerViewAdapter = new NotificationsAdapter(settings_view, data);
                break;
            case "video":
                recyclerViewAdapter = new NotificationsAdapter(customVideoFragment, data);
                break;
            case "shop":
                recyclerViewAdapter = new NotificationsAdapter(shop_posts_fragment, data);
                break;
            case "shopView":
                recyclerViewAdapter = new NotificationsAdapter(shop_view, data);
                break;
            default:
                // A fragment recreated by the system is shown by the screen whose view holds its
                // container: its parent, or a screen beside it in the same manager.
                Fragment host = getParentFragment();
                for (Fragment fragment : getParentFragmentManager().getFragments()) {
                    if (fragment.getView() != null && fragment.getView().findViewById(getId()) == getView().getParent())
                        host = fragment;
                }
                // The cast needs the chosen host to implement NotificationsAdapter.Communication.
                recyclerViewAdapter = new NotificationsAdapter((NotificationsAdapter.Communication) host, data);
                break;
        }
        // Once an adapter is set, the list becomes visible and the empty view is hidden.
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    // _________________________________ recyclerviews settings _________________________________
    public void setupRecyclerView() {
        // Each call adds another scroll listener to the same RecyclerView, and the layout manager
        // is replaced each time.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a new page.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Example: with 15 items loaded, 7 visible and the first visible at position
                    // 8, 7 + 8 = 15 ≥ 15, so the offset becomes 15 and the next page is requested.
                    if (loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        loading = false;
                        Log.v(TAG, "Last Item Wow !");
                        swipeRefreshLayout.setRefreshing(true);
                        start += 15;
                        getNotificationList();

                    }
                }
            }
        });

    }

}
