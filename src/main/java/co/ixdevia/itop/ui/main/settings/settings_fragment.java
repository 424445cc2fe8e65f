/*
 * Settings screen fragment that binds its views with ButterKnife and routes profile, order and
 * notification actions to a SettingsContractor, while opening pages, contact and sharing itself.
 * onViewCreated drives setup: it sets layout direction from the saved language, observes the
 * UserDataViewModel so the three privacy switches follow the cached user, requests the pages list
 * for AllPagesAdapter, and asks Firebase Messaging for the device token. Each switch change
 * updates the shared userData, saves it locally, then posts it through changeSwitchBtn. Logout and
 * account deletion run after a confirmation dialog and, on success, clear the stored user and open
 * LoginActivity.
 */
package co.ixdevia.itop.ui.main.settings;

import static android.content.ContentValues.TAG;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.settings.listeners.AccessTokenListener;
import app.settings.listeners.LanguageSelectListener;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Local.UserCached.UserDataViewModel;
import co.ixdevia.itop.data.Remote.Models.AllPages.AllPages.AllPages;
import co.ixdevia.itop.data.Remote.Models.AllPages.AllPages.Datum;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.Switch.SwitchModelResult;
import co.ixdevia.itop.ui.auth.LoginActivity;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.main.settings.ContactUs.ContactUs;
import co.ixdevia.itop.utilities.GrantPermissions;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AllPageCommunicator so the adapter built in setupAllPagesAdapter can send row
 * selections to gotoDetails.
 */
public class settings_fragment extends Fragment implements AllPagesAdapter.AllPageCommunicator {
    /**
     * Request code given to startActivityForResult in chooseImage so the picker's result can be
     * told apart from others.
     */
    private static final int profileimage_code = 4;
    @BindView(R.id.change_profile_lyt)
    public LinearLayout change_profile_lyt;
    @BindView(R.id.showImagezoom)
    public PhotoView showImagezoom;
    @BindView(R.id.zoom_img_lyt)
    public LinearLayout zoom_img_lyt;
    @BindView(R.id.editeimage_layout)
    public RelativeLayout editeimage_layout;
    @BindView(R.id.selected_img)
    public ImageView selected_img;
    @BindView(R.id.recyclerview_allpages)
    public RecyclerView recyclerview_allpages;
    @BindView(R.id.scroll_layout)
    public ScrollView scrollView;
    @BindView(R.id.show_my_phone_number_switchbtn)
    public SwitchMaterial show_my_phone_number_switchbtn;
    @BindView(R.id.receive_messages_switchbtn)
    public SwitchMaterial receive_messages_switchbtn;
    @BindView(R.id.show_my_location_switchbtn)
    public SwitchMaterial show_my_location_switchbtn;
    @BindView(R.id.members_orders_lyt)
    public LinearLayout members_orders_lyt;
    @BindView(R.id.share_app_lyt)
    public LinearLayout share_app_lyt;
    /**
     * Set by the one-argument constructor or, if still null, from a parent fragment in onAttach;
     * editprofile_lyt, members_orders_lyt, my_orders_lyt and promoted_posts_lyt call it directly,
     * so it must be set before those clicks.
     */
    private SettingsContractor communicator;
    /**
     * Captured in onAttach, or in onViewCreated if still null; the Retrofit callbacks use it for
     * toasts and navigation once a request returns.
     */
    private Context context;
    private UserDataViewModel userDataViewModel;
    /**
     * Current user, read from the cache in onViewCreated and replaced by each non-null view-model
     * update; the switch listeners change this same object before saving it.
     */
    private Data userData;
    /**
     * Image chosen for the profile, set only through sendUri; Image_Uris_Is_Null reports whether
     * one has been given yet.
     */
    private Uri profileimage_uri;
    /**
     * Sent as device_token_id by logoutApi with whatever value it holds at that moment; it is
     * public so code outside the fragment can assign it.
     */
    public String deviceTokenId = "";

    /**
     * The communicator is passed through this constructor; a fragment recreated by the system
     * uses the no-arg one and takes it from its parent, settings_view, in onAttach.
     */
    public settings_fragment(SettingsContractor communicator) {
        this.communicator = communicator;
    }

    /**
     * call delete account api
     */
    private void deleteAccountApi() {
        // The body carries only the user id; the authentication code goes into the headers built
        // by Utilities.getAllHeaders.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        Log.d("MAS", "deleteAccountApi: " + "user id " + userData.getId());
        // Without a network connection nothing is sent and only the no_connection toast appears.
        if (Utilities.checkNetworkConnection(getContext())) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .deleteAccount(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                            Utilities.getLang(getContext()), jsonObject)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            // Only HTTP 200 is parsed; any other status shows the generic error
                            // toast.
                            if (response.code() == 200) {
                                try {
                                    // The raw body is read once as a string and parsed with
                                    // org.json; a read or parse failure lands in the catch below.
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    // Deletion reports its outcome in a boolean data field, while
                                    // logout uses success; a missing field throws JSONException.
                                    boolean res = jsonObject.getBoolean("data");
                                    if (res) {
                                        // Clears the user through both the view model and UserData
                                        // before opening LoginActivity and finishing the host.
                                        userDataViewModel.removeUserData();
                                        UserData.RemoveUserData(context);
                                        // The cast to Activity relies on context being the hosting
                                        // activity, as stored in onAttach.
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        ((Activity) context).finish();
                                    } else {
                                        Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            // Transport failures show the throwable's own message rather than a
                            // string resource.
                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * call logout api
     */
    private void logoutApi() {
        JsonObject jsonObject = new JsonObject();
        // Logout sends the device token alongside the user id; deleteAccountApi sends only the id.
        jsonObject.addProperty("device_token_id", deviceTokenId);
        jsonObject.addProperty("user_id", userData.getId());
        // Logs only whether a token is present, never its value.
        Log.d("MAS", "logoutApi: " + "device token id "
                + (deviceTokenId != null && !deviceTokenId.isEmpty() ? "present" : "missing"));
        Log.d("MAS", "logoutApi: " + "user id " + userData.getId());
        if (Utilities.checkNetworkConnection(getContext())) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .logout(Utilities.getAllHeaders(userData.getAuthenticationCode()),
                            Utilities.getLang(getContext()), jsonObject)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    // Logout success comes from a boolean success field; a missing
                                    // field goes to the JSONException branch.
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        userDataViewModel.removeUserData();
                                        UserData.RemoveUserData(context);
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        ((Activity) context).finish();
                                    } else {
                                        Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.someerrorhappen), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    public boolean Image_Uris_Is_Null() {
        return profileimage_uri == null;
    }

    @OnClick(R.id.cancel_lyt)
    public void cancel_lyt() {
        change_profile_lyt.setVisibility(View.GONE);
    }

    /**
     * call api to change the toggle
     */
    public void changeSwitchBtn(JsonObject jsonObject) {

        // Called by the switch listeners after they have already changed and saved userData
        // locally; with no connection that local change stays and only a toast is shown.
        if (Utilities.checkNetworkConnection(getContext())) {

            retrofit2.Call<SwitchModelResult> call =
                    RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).changeSwitchToggle(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(getContext()), jsonObject);

            call.enqueue(new Callback<SwitchModelResult>() {
                @Override
                public void onResponse(@NotNull retrofit2.Call<SwitchModelResult> call, @NotNull Response<SwitchModelResult> response) {
                    // Any status other than 200 is ignored with no message.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getSuccess() != null) {
                            Log.d("MAS", "onResponse: toggle " + response.body().getSuccess());

                            // success arrives as a string and only the exact value "true" counts;
                            // then the already-updated userData is pushed into the view model.
                            if (response.body().getSuccess().equals("true")) {
                                if (userDataViewModel != null){
                                    userDataViewModel.saveUserData(userData);
                                }
                            }

                        } else {
                            Log.d("MAS", "onResponse: toggle null");

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<SwitchModelResult> call, @NotNull Throwable t) {
                    Log.d("MAS", "onFailure: " + " toggle");
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * pick an image from local storage
     */
    @OnClick(R.id.chooseifromlocal)
    public void chooseImage() {
        // If read permission is not already granted, nothing happens here and no picker opens.
        if (GrantPermissions.isReadStoragePermissionGranted(getContext())) {
            Intent getIntent = new Intent();
            getIntent.setType("image/*");
            getIntent.setAction(Intent.ACTION_GET_CONTENT);

            // Wraps the GET_CONTENT request in a chooser so the user picks which app supplies the
            // image; the result comes back with profileimage_code.
            Intent chooser = Intent.createChooser(getIntent, "Select Picture");
            startActivityForResult(chooser, profileimage_code);
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        editeimage_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_zoom_img)
    public void close_zoom_img() {
        zoom_img_lyt.setVisibility(View.GONE);
    }

    @OnClick(R.id.editprofile_lyt)
    public void editprofile_lyt() {
        communicator.editeMyProfile();
    }

    /**
     * get the device Token
     */
    public void getAccessToken() {
        // The token arrives asynchronously; AccessTokenListener handles completion and is given
        // this fragment.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new AccessTokenListener(this));
    }

    public void getAllPages() {
        if (Utilities.checkNetworkConnection(getActivity())) {
            // The header helper gets an empty string instead of the user's code, so this request
            // does not need userData, which onViewCreated reads only after this call.
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getPages(Utilities.getAllHeaders(""),
                            Utilities.getLang(getContext()))
                    .enqueue(new Callback<AllPages>() {
                        @Override
                        public void onResponse(@NonNull Call<AllPages> call, @NonNull Response<AllPages> response) {
                            // A 200 with null data is skipped silently; a non-200 status or empty
                            // body shows the retry toast.
                            if (response.code() == 200 && response.body() != null) {
                                if (response.body().getData() != null) {
                                    setupAllPagesAdapter(response.body().getData());
                                }
                            } else {
                                Utilities.ShowToast(context,
                                        context.getResources()
                                                .getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<AllPages> call, @NonNull Throwable t) {
                            Utilities.ShowToast(context,
                                    context.getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.contacttus)
    public void goToContactUs() {
        Intent intent = new Intent(getContext(), ContactUs.class);
        startActivity(intent);
    }

    @Override
    public void gotoDetails(String pageId,String title) {
        // The extra keys page_id and title are the names under which AllPagesDetails receives the
        // values, so both sides must agree.
        Intent intent = new Intent(getContext(), AllPagesDetails.class);
        intent.putExtra("page_id", pageId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * get update from lcal view model for data
     */
    public void listenerToLocalDataChanged() {
        // Scoped to this fragment and observed with the view lifecycle as owner, so updates stop
        // once this view is gone.
        userDataViewModel = ViewModelProviders.of(this).get(UserDataViewModel.class);
        userDataViewModel.init(getContext());
        // Runs each time the cached user changes; a null user leaves userData and the switches as
        // they are.
        userDataViewModel.getUserData().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                userData = user;
                // Flags are stored as the strings "true" and "false", so equals("true") maps them
                // to the switch state; any other value, including different case, leaves the
                // switch unchecked.
                receive_messages_switchbtn.setChecked(userData.getOpenChat().equals("true"));
                show_my_location_switchbtn.setChecked(userData.getOpenLocation().equals("true"));
                show_my_phone_number_switchbtn.setChecked(userData.getOpenMobile().equals("true"));
            }
        });

        // A setChecked from the observer above that changes a switch also fires its listener here,
        // so a cache update can itself cause a local save and a changeSwitchBtn request.
        receive_messages_switchbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            JsonObject jsonObject = new JsonObject();
            // userData is changed and saved locally first, and changeSwitchBtn later pushes the
            // same object into the view model on server success; for example, turning the switch
            // on sends open_chat "true" with the user_id.
            userData.setOpenChat(String.valueOf(isChecked));
            UserData.SaveUserData(requireContext(), userData);
            jsonObject.addProperty("open_chat", String.valueOf(isChecked));
            jsonObject.addProperty("user_id", userData.getId());
            changeSwitchBtn(jsonObject);
        });

        // Same sequence as the chat switch, for open_mobile.
        show_my_phone_number_switchbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userData.getId());
            jsonObject.addProperty("open_mobile", String.valueOf(isChecked));
            //call api to change the toggle
            userData.setOpenMobile(String.valueOf(isChecked));
            UserData.SaveUserData(requireContext(), userData);
            changeSwitchBtn(jsonObject);
        });

        // Same sequence again, for open_location.
        show_my_location_switchbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("open_location", String.valueOf(isChecked));
            jsonObject.addProperty("user_id", userData.getId());
            //call api to change the toggle
            userData.setOpenLocation(String.valueOf(isChecked));
            UserData.SaveUserData(requireContext(), userData);
            changeSwitchBtn(jsonObject);
        });
    }

    @OnClick(R.id.members_orders_lyt)
    public void members_orders_lyt() {
        communicator.customersOrders();
    }

    @OnClick(R.id.my_notifications)
    public void my_notifications() {
        // Any exception from the call, including one from a null communicator, becomes a generic
        // error toast instead of a crash.
        try {
            communicator.getMyNotificationS();
        } catch (Exception e) {
            Utilities.ShowToast(requireContext(), getString(R.string.someerrorhappen));
        }
    }

    @OnClick(R.id.my_orders_lyt)
    public void my_orders_lyt() {
        communicator.myOrderClicked();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Fills communicator only when the constructor did not; a parent that is not a
        // SettingsContractor leaves it null.
        if (communicator == null && getParentFragment() instanceof SettingsContractor) {
            communicator = (SettingsContractor) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * handle permessions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and both outcomes are only logged, so a denial changes
        // nothing on screen.
        if (requestCode == 1) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);

            } else {
                Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the user type from the cache on every resume; "provider" shows the members' orders
        // row, and nothing here hides it again for other types.
        if (UserData.RetrieveUserData(requireActivity()).getUserType().equals("provider")) {
            members_orders_lyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to requireContext if onAttach left context null, since the network callbacks
        // use it.
        if (context == null) {
            context = requireContext();
        }
        // Must run before anything below touches the @BindView fields.
        ButterKnife.bind(this, view);
        /// layout direction
        if (LocalizationHelper.getLanguage(requireActivity()).equals("ar")) {
            // Only "ar" switches the view to right-to-left; every other language code gets
            // left-to-right.
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }
        // The observer and switch listeners are set up before userData is read below; the
        // listeners read userData only when a switch is toggled.
        listenerToLocalDataChanged();
        getAllPages();
        // Gives userData a value from the cache at once, whenever the view-model observer first
        // delivers.
        userData = UserData.RetrieveUserData(requireActivity());
        if (userData.getUserType().equals("provider")) {
            members_orders_lyt.setVisibility(View.VISIBLE);
        }
        // Started last; deviceTokenId keeps its current value until something assigns it.
        getAccessToken();
    }

    @OnClick(R.id.open_myprofile)
    public void open_myprofile() {
        try {
            communicator.openMyProfile();
        } catch (Exception e) {
            // Errors from opening the profile are only printed, with no message to the user,
            // unlike my_notifications.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.promoted_posts_lyt)
    public void promoted_posts_lyt() {
        communicator.promotedPosts();
    }

    /**
     * Stores the chosen image and shows it in selected_img through Picasso; a later call replaces
     * both.
     */
    public void sendUri(Uri uri) {
        Log.e(TAG, "sendUri: " + uri);
        profileimage_uri = uri;
        Picasso.get().load(profileimage_uri).into(selected_img);
    }

    /**
     * share the app download links through a chooser
     */
    @OnClick(R.id.sendtosocial)
    public void sendtosocial() {
        // Joins the localized download text and the Android and iOS labels with newlines, each
        // label followed by a fixed line of its own.
        String message = getContext().getResources().getString(R.string.socialdownload)
                + "\n"
                + getContext().getResources().getString(R.string.forandroid)
                + "\nhttps://share.example/android\n"
                + getContext().getResources().getString(R.string.foriphone)
                + "\nhttps://share.example/ios";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        // A chooser titled with the app name lets the user pick where to share; the text/plain
        // type limits it to apps that accept text.
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.app_name)));
    }

    public void setupAllPagesAdapter(List<Datum> list) {
        // A new vertical layout manager and adapter are created on every call, replacing any
        // earlier list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerview_allpages.setLayoutManager(layoutManager);
        AllPagesAdapter allPagesAdapter = new AllPagesAdapter(this, list);
        recyclerview_allpages.setAdapter(allPagesAdapter);
        // Lets the ScrollView take focus ahead of its children, so the list just filled in does
        // not take it first.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @OnClick(R.id.showChangeLanguageDialog)
    public void showChangeLanguageDialog() {
        // Names and codes come from two resource arrays and only the codes go to the listener, so
        // entry i of each array must describe the same language.
        String[] listItems = getContext().getResources().getStringArray(R.array.language_list_name);
        String[] listItemsCode = getContext().getResources().getStringArray(R.array.language_list_code);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(getString(R.string.selectlanguage));
        // -1 opens the dialog with no language preselected.
        int itemPosition = -1;
        mBuilder.setSingleChoiceItems(listItems,
                itemPosition, new LanguageSelectListener(this, listItemsCode));
        mBuilder.show();
    }

    /**
     * Delete account Go to login screen
     */
    @OnClick(R.id.delete_account_lyt)
    public void showDeleteAccountAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // The account is deleted only through the positive button; the negative button has no
        // listener and just closes the dialog.
        alertDialog.setMessage(getResources().getString(R.string.delete_account_alert_msg))
                .setPositiveButton(getResources().getString(R.string.delete_account), (dialog, id) -> {
                    // delete user account
                    deleteAccountApi();
                })
                .setNegativeButton(getResources().getString(R.string.cancel), null);
        alertDialog.create().show();
    }

    /**
     * logout app Go to login screen
     */
    @OnClick(R.id.logout_lyt)
    public void showLogOutAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Same pattern as the delete dialog: logoutApi runs only after confirmation.
        alertDialog.setMessage(getResources().getString(R.string.Logout_alert_msg))
                .setPositiveButton(getResources().getString(R.string.Logout), (dialog, id) -> {
                    // logout user
                    logoutApi();
                })
                .setNegativeButton(getResources().getString(R.string.cancel), null);
        alertDialog.create().show();
    }

    /**
     * No-arg constructor for the system to recreate the fragment; communicator is then taken from
     * the host in onAttach.
     */
    public settings_fragment() {
    }
}
