/*
 * Hosts the app's main screen: a ViewPager of six pages (settings, shop, two HomeFragment feeds,
 * videos, services) linked to a TabLayout whose icons switch between active and inactive drawables
 * as tabs are selected. onCreate builds the fragments and pager, then either sets up the tabs
 * directly or first copies routing extras from a launching notification onto the static
 * currentIntent, which the HomeFragments were given. While the activity is resumed it keeps the
 * screen on and, when GPS is enabled, listens for location fixes that are posted to the server and
 * cached locally; onPause undoes both. It also sends the Firebase device token to the server,
 * checks for app updates, and restarts the whole task when the app returns from background after
 * the application's transition timer has run out. Static getters expose the user and fragments to
 * the anonymous listeners and to other callers.
 */
package co.ixdevia.itop.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.posts.listeners.AppUpdateSuccessListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.LocationCached.LocationModel;
import co.ixdevia.itop.data.Local.LocationCached.UserLocation;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.MyApplication;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.services.NotificationModel;
import co.ixdevia.itop.ui.main.home.HomeContractor;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.services.ServicesViewFragment;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.main.settings.settings_view;
import co.ixdevia.itop.ui.main.shop.shop_view;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.LocationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.jenzz.appstate.adapter.rxjava2.RxAppStateMonitor;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements HomeContractor {

    /**
     * Set in onCreate to the launching intent; handleNotification adds routing extras to this same
     * object, which both HomeFragments received in their constructors.
     */
    public static Intent currentIntent;
    public static Fragment fragment;
    /**
     * Created in onCreate; the update-info task's success is handled by AppUpdateSuccessListener,
     * which is given this activity.
     */
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;
    private static final String TAG = "MainActivity";
    /**
     * Language code from LocalizationHelper, compared with "ar" to pick the tab setup branch, so
     * it must be set before SetupViewPager and initTabs run.
     */
    private String lang;
    private ProgressBar progressBar;
    private TabLayout tabs;
    /**
     * Signed-in user loaded from local storage in onCreate; its id and authentication code go into
     * every server call made here.
     */
    private Data user;
    /**
     * Pages 2 and 3 of the pager, kept as fields so reselecting their tabs, or a back press for
     * home, can scroll them to the top.
     */
    private HomeFragment home;
    private HomeFragment world;
    private CustomVideoFragment videos;
    private ServicesViewFragment services;
    /**
     * True for two seconds after a back press; a second press in that window leaves to the home
     * screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Fetched anew in every onResume and null until the first onResume.
     */
    private LocationManager locationManager;
    /**
     * The listener last registered by handleChangedLocation, kept so onPause can unregister it.
     */
    private LocationListener locationListener;
    /**
     * Kept so changeHomeIcon can rename a page title and notify the pager.
     */
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Asks LocationHelper to check location permission first; updates themselves start only in
        // onResume, once GPS is enabled and permission is granted.
        new LocationHelper(this, locationManager).checkLocationPermission();
        // Queries Play for update info asynchronously; the result reaches the listener after
        // onCreate returns.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new AppUpdateSuccessListener(this));

        ButterKnife.bind(this);
        LocalizationHelper.setLayoutDirection(this);
        // Starts the foreground/background monitor that can restart the app; see observeApp.
        observeApp();
        currentIntent = getIntent();
        // Fragments are built before SetupViewPager, which adds these same instances; home gets 0
        // and world gets 1 as the third argument.
        home = new HomeFragment(currentIntent, MainActivity.this, 0);
        world = new HomeFragment(currentIntent, MainActivity.this, 1);
        videos = new CustomVideoFragment();
        services = new ServicesViewFragment();
        // lang and user must be set before SetupViewPager and the server calls read them.
        lang = LocalizationHelper.getLanguage(this);
        user = UserData.RetrieveUserData(this);
        tabs = findViewById(R.id.tabs);
        progressBar = findViewById(R.id.main_progressbar);
        ViewPager viewPager = findViewById(R.id.view_pager);
        SetupViewPager(viewPager);
        // Creates one tab per adapter page from the page titles, so tab indexes 0 to 5 match page
        // order and exist before initTabs sets their icons.
        tabs.setupWithViewPager(viewPager);
        // The FCM token is requested only when Google Play services report SUCCESS; otherwise no
        // token update is sent.
        if (checkGooglePlayServicesAvailable())
            getAccessToken();

        // A notification launch carries either a parcelable NotificationModel or a flat "body"
        // extra; then handleNotification rewrites routing extras before setting up tabs, otherwise
        // tabs are set up and margins cleared directly.
        if (!(getIntent().hasExtra("NotificationModel") || getIntent().hasExtra("body"))) {
            initTabs();
            removeMargins();
        } else {
            handleNotification();
        }

        // Hidden once setup finishes; the token and update checks continue in their own callbacks.
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Both language branches add the same six pages in the same order: 0 settings, 1 shop, 2 home,
     * 3 world, 4 videos, 5 services. initTabs, changeHomeIcon and the reselect handlers depend on
     * these indexes.
     */
    private void SetupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        if (lang.equals("ar")) {
            viewPagerAdapter.addFragment(new settings_view(), getString(R.string.settings));
            viewPagerAdapter.addFragment(new shop_view(), getString(R.string.shop));
            viewPagerAdapter.addFragment(home, getString(R.string.home));
            viewPagerAdapter.addFragment(world, getString(R.string.world));
            viewPagerAdapter.addFragment(videos, getString(R.string.videos));
            viewPagerAdapter.addFragment(services, getString(R.string.services));
        } else {
            viewPagerAdapter.addFragment(new settings_view(), getString(R.string.settings));
            viewPagerAdapter.addFragment(new shop_view(), getString(R.string.shop));
            viewPagerAdapter.addFragment(home, getString(R.string.home));
            viewPagerAdapter.addFragment(world, getString(R.string.world));
            viewPagerAdapter.addFragment(videos, getString(R.string.videos));
            viewPagerAdapter.addFragment(services, getString(R.string.services));
        }

        // With six pages, a limit of 5 keeps every other page attached from any position; from
        // page 0 the farthest page, 5, is exactly 5 away, so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code, such as a missing or
     * outdated Play services install, counts as unavailable.
     */
    private boolean checkGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    /**
     * Static accessors take the activity explicitly so the anonymous tab and location listeners,
     * and other callers holding a MainActivity, can reach its private fields.
     */
    public static Data getUser(MainActivity mainActivity) {
        return mainActivity.user;
    }

    public static void clearTabMargins(MainActivity mainActivity) {
        mainActivity.removeMargins();
    }

    public static HomeFragment getHome(MainActivity mainActivity) {
        return mainActivity.home;
    }

    public static HomeFragment getWorld(MainActivity mainActivity) {
        return mainActivity.world;
    }

    /**
     * Fetches the FCM registration token asynchronously; on failure it logs and stops, on success
     * it passes the token to updateDeviceToken.
     */
    private void getAccessToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.d(TAG, "getAccessToken: failed " + task.getException());
                        return;
                    }
                    updateDeviceToken(task.getResult());
                    Log.d(TAG, "getAccessToken: success " + task.getResult());
                });
    }

    public static CustomVideoFragment getVideos(MainActivity mainActivity) {
        return mainActivity.videos;
    }

    /**
     * Sets every tab to its inactive icon except tab 3, which gets the active world icon, then
     * selects tab 3 so the app opens on the world feed. The listener is added after select(), so
     * that first selection never passes through onTabSelected; the preset active icon covers it.
     */
    private void initTabs() {
        if (lang.equals("ar")) {
            Objects.requireNonNull(tabs.getTabAt(0)).setIcon(R.drawable.ic_settings_black_24dp);
            tabs.getTabAt(1).setIcon(R.drawable.ic_shopping_cart_notactive_24dp);
            tabs.getTabAt(2).setIcon(R.drawable.ic_home_black_24dp);
            tabs.getTabAt(3).setIcon(R.drawable.public_active);
            tabs.getTabAt(4).setIcon(R.drawable.ic_ondemand_video_notactive_24dp);
            tabs.getTabAt(5).setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
            tabs.getTabAt(3).select();
            // Selection swaps in the tab's active icon and unselection restores the inactive one,
            // keyed by the fixed page indexes from SetupViewPager.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tab.setIcon(R.drawable.ic_settings_active_24dp);
                            break;
                        case 1:
                            tab.setIcon(R.drawable.ic_shopping_cart_black_24dp);
                            break;
                        case 4:
                            tab.setIcon(R.drawable.ic_ondemand_video_active_24dp);
                            break;
                        case 2:
                            tab.setIcon(R.drawable.ic_home_active_24dp);
                            break;
                        case 5:
                            tab.setIcon(R.drawable.ic_format_list_bulleted_active_24dp);
                            break;
                        case 3:
                            tab.setIcon(R.drawable.public_active);
                            break;
                        default:
                            break;
                    }
                    // Clears tab margins again after each icon swap so the zero bottom margin
                    // holds for the new icon.
                    clearTabMargins(MainActivity.this);
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tab.setIcon(R.drawable.ic_settings_black_24dp);
                            break;
                        case 1:
                            tab.setIcon(R.drawable.ic_shopping_cart_notactive_24dp);
                            break;
                        case 4:
                            tab.setIcon(R.drawable.ic_ondemand_video_notactive_24dp);
                            break;
                        case 2:
                            tab.setIcon(R.drawable.ic_home_black_24dp);
                            break;
                        case 5:
                            tab.setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
                            break;
                        case 3:
                            tab.setIcon(R.drawable.public_black);
                            break;
                    }
                }

                @Override
                public void onTabReselected(@NonNull TabLayout.Tab tab) {
                    // Reselecting home, world or videos scrolls that page to its top; tab 5 does
                    // nothing beyond clearing margins.
                    if (tab.getPosition() == 2)
                        getHome(MainActivity.this).goScrollToTop();
                    else if (tab.getPosition() == 3)
                        getWorld(MainActivity.this).goScrollToTop();
                    else if (tab.getPosition() == 4)
                        getVideos(MainActivity.this).goScrollToTop();
                    else if (tab.getPosition() == 5) {

                    }
                    clearTabMargins(MainActivity.this);
                }
            });
        } else {
            // Same icons, initial selection and listener as the Arabic branch, since page order
            // does not depend on language.
            tabs.getTabAt(0).setIcon(R.drawable.ic_settings_black_24dp);
            tabs.getTabAt(1).setIcon(R.drawable.ic_shopping_cart_notactive_24dp);
            tabs.getTabAt(2).setIcon(R.drawable.ic_home_black_24dp);
            tabs.getTabAt(3).setIcon(R.drawable.public_active);
            tabs.getTabAt(4).setIcon(R.drawable.ic_ondemand_video_notactive_24dp);
            tabs.getTabAt(5).setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
            tabs.getTabAt(3).select();
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tab.setIcon(R.drawable.ic_settings_active_24dp);
                            break;
                        case 1:
                            tab.setIcon(R.drawable.ic_shopping_cart_black_24dp);
                            break;
                        case 4:
                            tab.setIcon(R.drawable.ic_ondemand_video_active_24dp);
                            break;
                        case 2:
                            tab.setIcon(R.drawable.ic_home_active_24dp);
                            break;
                        case 5:
                            tab.setIcon(R.drawable.ic_format_list_bulleted_active_24dp);
                            break;
                        case 3:
                            tab.setIcon(R.drawable.public_active);
                            break;

                    }
                    clearTabMargins(MainActivity.this);
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tab.setIcon(R.drawable.ic_settings_black_24dp);
                            break;
                        case 1:
                            tab.setIcon(R.drawable.ic_shopping_cart_notactive_24dp);
                            break;
                        case 4:
                            tab.setIcon(R.drawable.ic_ondemand_video_notactive_24dp);
                            break;
                        case 2:
                            tab.setIcon(R.drawable.ic_home_black_24dp);
                            break;
                        case 5:
                            tab.setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
                            break;
                        case 3:
                            tab.setIcon(R.drawable.public_black);
                            break;
                    }
                }

                @Override
                public void onTabReselected(@NonNull TabLayout.Tab tab) {
                    // Tabs 0, 1 and 5 only get their margins cleared on reselect.
                    if (tab.getPosition() == 2)
                        getHome(MainActivity.this).goScrollToTop();
                    else if (tab.getPosition() == 3)
                        getWorld(MainActivity.this).goScrollToTop();
                    else if (tab.getPosition() == 4)
                        getVideos(MainActivity.this).goScrollToTop();
                    clearTabMargins(MainActivity.this);
                }
            });
        }
    }

    // Restarts the app when it comes back to the foreground after the transition timeout.
    @SuppressLint("CheckResult")
    private void observeApp() {
        // The application object holds the transition timer state; the cast throws unless the
        // app's Application class is MyApplication.
        MyApplication app = (MyApplication) getApplication();
        RxAppStateMonitor.monitor(app).subscribe(appState -> {
            switch (appState) {
                case FOREGROUND:
                    Log.e("info", "App entered foreground");
                    // If the timer ran out while in background the task is restarted, and
                    // triggerRebirth ends the process, so the timer stop below is not reached in
                    // that case.
                    if (app.transitionTimeReached) {
                        Log.d(TAG, "onResume: transition time reached");
                        triggerRebirth(this);
                    }
                    // Stops the timer started on the last background transition.
                    app.stopActivityTransitionTimer();
                    break;

                // Going to background starts the application's transition timer; the foreground
                // case above reads its outcome through transitionTimeReached.
                case BACKGROUND:
                    Log.e("info", "App entered background");
                    ((MyApplication) getApplication()).startActivityTransitionTimer();
                    break;

            }
        });
    }

    /**
     * Sets the bottom margin of each tab's first child view to 0. Each tab's child 0 must have
     * LinearLayout.LayoutParams or the cast throws.
     */
    private void removeMargins() {
        // setLayoutParams is called again after editing so the view requests a new layout with the
        // changed margin.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabs.getTabAt(i).view.getChildAt(0).getLayoutParams();
            layoutParams.bottomMargin = 0;
            tabs.getTabAt(i).view.getChildAt(0).setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds an intent that clears the task and relaunches the package's launcher activity, starts
     * it, then ends the process with exit(0), so the relaunch begins in a new process with no
     * in-memory state.
     */
    private static void triggerRebirth(Context context) {
        Intent intent = Intent.makeRestartActivityTask(context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName()).getComponent());
        context.startActivity(intent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Sends only when Utilities reports a network connection; otherwise the token is dropped, and
     * it is fetched again only on the next onCreate.
     */
    private void updateDeviceToken(String s) {
        if (Utilities.checkNetworkConnection(MainActivity.this)) {
            // Body example: {"user_id": user id, "device_token_id": token, "type": "android"},
            // sent with headers built from the user's authentication code and the current
            // language.
            JsonObject jsonObject = new JsonObject();
            Log.d(TAG, "updateDeviceToken: user id " + user.getId());
            jsonObject.addProperty("user_id", user.getId());
            jsonObject.addProperty("device_token_id", s);
            jsonObject.addProperty("type", "android");
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .updateDeviceToken(Utilities.getAllHeaders(user.getAuthenticationCode()), Utilities.getLang(this), jsonObject)
                    .enqueue(new Callback<FollowUser>() {
                        // Both outcomes are only logged; the response body and status are not
                        // read.
                        @Override
                        public void onFailure(@NonNull Call<FollowUser> call, @NonNull Throwable t) {
                            Log.d(TAG, "onFailure: " + t);
                        }

                        @Override
                        public void onResponse(@NotNull Call<FollowUser> call, @NotNull
                        Response<FollowUser> response) {
                            Log.d(TAG, "onResponse: token fire : " + s);
                        }
                    });

        }
    }


    /**
     * Called through HomeContractor; position 0 renames a page to home, any other value to world.
     */
    @Override
    public void changeHomeIcon(int position) {


        Toast.makeText(this, "cccc " + position, Toast.LENGTH_SHORT).show();
        if (position == 0)
            viewPagerAdapter.changeName(getString(R.string.home));
        else
            viewPagerAdapter.changeName(getString(R.string.world));
        // notifyDataSetChanged makes the TabLayout linked by setupWithViewPager rebuild its tabs
        // from the adapter titles, which drops their icons and margin edits; the icons and
        // removeMargins below reapply them.
        viewPagerAdapter.notifyDataSetChanged();
        // Both branches restore the starting icon set: all inactive except the active world icon
        // on tab 3.
        if (lang.equals("ar")) {
            Objects.requireNonNull(tabs.getTabAt(0)).setIcon(R.drawable.ic_settings_black_24dp);

            tabs.getTabAt(1).setIcon(R.drawable.ic_shopping_cart_notactive_24dp);

            tabs.getTabAt(2).setIcon(R.drawable.ic_home_black_24dp);

            tabs.getTabAt(3).setIcon(R.drawable.public_active);

            tabs.getTabAt(4).setIcon(R.drawable.ic_ondemand_video_notactive_24dp);

            tabs.getTabAt(5).setIcon(R.drawable.ic_format_list_bulleted_black_24dp);

        } else {
            // In this branch the icons are applied in the same order as initTabs, matching the
            // page order set in SetupViewPager.
            tabs.getTabAt(0).setIcon(R.drawable.ic_settings_black_24dp);
            tabs.getTabAt(1).setIcon(R.drawable.ic_shopping_cart_notactive_24dp);
            tabs.getTabAt(2).setIcon(R.drawable.ic_home_black_24dp);
            tabs.getTabAt(3).setIcon(R.drawable.public_active);
            tabs.getTabAt(4).setIcon(R.drawable.ic_ondemand_video_notactive_24dp);
            tabs.getTabAt(5).setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
        }
        // Runs last so the margin edit applies to the rebuilt tab views.
        removeMargins();
    }


    /**
     * Called from onResume, after locationManager has been assigned there. Each call registers a
     * new listener, which onPause removes.
     */
    public void handleChangedLocation() {
        Log.e("MainActivity", "Location -- handleChangedLocation: ");

        // The listener posts each fix to the server and caches it locally; only onLocationChanged
        // does work, and the provider callbacks are empty.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Log.e("MainActivity", "Location -- onLocationChanged: " + latitude + "," + longitude);
                // LocationModel receives latitude through setLat and longitude through setLan for
                // the local cache.
                LocationModel locationModel = new LocationModel();
                locationModel.setLat(latitude);
                locationModel.setLan(longitude);
                // Reads the user through getUser on each fix, so it uses the user loaded in
                // onCreate; the server call is queued before the local save.
                updateUserLocation(location.getLatitude(), location.getLongitude(), getUser(MainActivity.this).getId(), getUser(MainActivity.this).getAuthenticationCode(), Utilities.getLang(MainActivity.this));
                // A NullPointerException from the local save is caught and logged so the listener
                // keeps handling later fixes.
                try {
                    UserLocation.SaveUserData(MainActivity.this.getApplicationContext(), locationModel);
                } catch (NullPointerException e) {
                    Log.d("MainActivity", "Location -- onLocationChanged: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };
        // Updates are requested only when fine or coarse permission is granted; with neither, the
        // listener is built but never registered. GPS fixes then arrive at most every 10000 ms and
        // only after moving at least 5 m.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 5, locationListener);

    }

    /**
     * Routes a notification launch by copying extras onto currentIntent; only types that are keys
     * of Utilities.Notification_Icon are routed, and others leave currentIntent unchanged. Both
     * branches end by calling initTabs.
     */
    public void handleNotification() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("NotificationModel")) {

                // Parcelable form: the notification type decides which extras are added.
                NotificationModel notificationModel = getIntent().getParcelableExtra("NotificationModel");

                if (Utilities.Notification_Icon.containsKey(notificationModel.getType())) {
                    if (notificationModel.getType().equals("following")) {
                        currentIntent.putExtra("notification_type", "following");
                    } else if (notificationModel.getType().equals("message")) {
                        currentIntent.putExtra("notification_type", "message");
                        currentIntent.putExtra("order_title", notificationModel.getOrder_title());
                        currentIntent.putExtra("avatar", notificationModel.getAvatar());
                        currentIntent.putExtra("user_name", notificationModel.getUsername());
                        currentIntent.putExtra("post_id", notificationModel.getPost_id());
                    } else if (notificationModel.getType().equals("admin_notification") || notificationModel.getType().equals("activePromotion") ||
                            notificationModel.getType().equals("cancelPromotion") || notificationModel.getType().equals("finishPromotion")) {
                        // Admin and promotion types also open AllPagesDetails on top, with the
                        // notification body as "desc", and still reach the shared extras below.
                        Intent intent = new Intent(this, AllPagesDetails.class);
                        intent.putExtra("desc",notificationModel.getBody());
                        startActivity(intent);
                    } else {
                        currentIntent.putExtra("notification_type", "post");
                    }
                    // Shared extras for every routed type: order id as "user_id", notification id
                    // as "url", and the body.
                    currentIntent.putExtra("user_id", notificationModel.getOrder_id());
                    Log.d("SLAM", "1: " + notificationModel.getId());
                    currentIntent.putExtra("url", notificationModel.getId());
                    currentIntent.putExtra("body", notificationModel.getBody());
                }
                initTabs();
            } else {
                // Flat string form: the extras are gathered into a NotificationModel to read its
                // type, and a routed type is always treated as a post, with its id under "id".
                Log.d("SLAM", "els ");
                NotificationModel not = new NotificationModel();
                not.setBody(getIntent().getStringExtra("body"));
                not.setTitle(getIntent().getStringExtra("title"));
                not.setDetails(getIntent().getStringExtra("details"));
                not.setId(getIntent().getStringExtra("id"));
                not.setOrder_id(getIntent().getStringExtra("order_id"));
                not.setType(getIntent().getStringExtra("type"));
                if (Utilities.Notification_Icon.containsKey(not.getType())) {
                    currentIntent.putExtra("notification_type", "post");
                    currentIntent.putExtra("id", not.getId());
                }
                initTabs();
            }
        }
    }


    /**
     * Undoes onResume: lets the screen turn off again and stops updates for the last registered
     * listener; either field can be null if updates were never started.
     */
    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (locationManager != null && locationListener != null)
            locationManager.removeUpdates(locationListener);
    }


    @Override
    public void onBackPressed() {
        // On a second press within two seconds, the default back handling runs and the home-screen
        // intent is started; the code below still runs afterward.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(a);
        }
        // A first press arms the flag, shows the hint, schedules the reset after 2000 ms and
        // scrolls the home feed to the top.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(MainActivity.this, R.string.press_back_again, Toast.LENGTH_SHORT).show();

        // The Handler binds to the looper of the calling thread, here the main thread, so the
        // reset runs on the UI thread.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        home.goScrollToTop();

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "Location -- onResume1: ");
        // The screen stays on while the activity is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location updates start only when the GPS provider is enabled; with it off, no listener
        // is registered until a later onResume finds it on.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            handleChangedLocation();
    }

    /**
     * lang carries the longitude, sent as "lon", and lng carries the language code passed to the
     * service call; a fix at 30.0, 31.2 sends {"user_id": id, "lat": 30.0, "lon": 31.2}.
     */
    public void updateUserLocation(double lat, double lang, String userId, String authenticationCode, String lng) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("lon", lang);
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .updateUserLocation(Utilities.getAllHeaders(authenticationCode), lng, jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Log.e("onFailure", "onFailure: ");
                    }

                    @Override
                    public void onResponse(@NotNull Call<ResponseBody> call,
                                           @NotNull Response<ResponseBody> response) {
                        // Only status 200 is logged; other statuses and failures change nothing.
                        if (response.code() == 200) {
                            Log.d("MAS", "onResponse: updateUserLocation updateddddddddd" + response.code());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only logs; location updates are already removed in onPause.
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");

    }
}
