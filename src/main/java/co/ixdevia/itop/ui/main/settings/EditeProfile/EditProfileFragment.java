/*
 * Lets a signed-in user edit their profile: on view creation it reads the cached user record,
 * fetches the full profile from the remote service and fills the form, and on save it validates
 * the fields and sends an edit request. A new avatar comes either from the image picker through
 * imageLauncher or from the camera through onActivityResult. Both paths set profileimage_uri and
 * imageChanged, and capture tells uploadImage which file to read. When imageChanged is set, save
 * uploads the image first, and only the upload's success callback calls sendDataSignup, passing
 * the server-assigned name so the edit carries the new avatar. A successful edit is copied into
 * the cached user record before the fragment pops itself off its back stack.
 */
package co.ixdevia.itop.ui.main.settings.EditeProfile;

import app.settings.listeners.editprofile.EditProfileBackKeyListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.SignIn;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Profile.UserProfileModel;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.auth.CountryCodeActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.GrantPermissions;
import co.ixdevia.itop.utilities.LocalizationHelper;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment {

    private static final String TAG = "edite_profile_fragment";
    /**
     * Request code checked by onRequestPermissionsResult and by the gallery branch of
     * onActivityResult; it matches the 1 that chooseImage passes to GalleryUtils.checkPermissions.
     */
    private static final int select_image_from_gallery_code = 1;
    /**
     * ButterKnife fills these fields in onViewCreated, so they are null before that and no method
     * that touches a view may run earlier.
     */
    @BindView(R.id.img)
    public CircleImageView img;
    @BindView(R.id.fullname)
    public EditText fullname;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.pass_con)
    public EditText conPassword;
    @BindView(R.id.bio)
    public EditText bio;
    @BindView(R.id.service)
    public TextView service;
    @BindView(R.id.country_code)
    public TextView countryCode;
    /**
     * Shows both the phone-format error and the missing country or dial code error from save.
     */
    @BindView(R.id.country_code_error)
    public TextView countryCodeError;

    @BindView(R.id.title)
    public TextView title;
    /**
     * Panel with the camera and gallery options; chooseImg shows it, and a completed pick or
     * openShareDialog hides it.
     */
    @BindView(R.id.pickImgLayout)
    public LinearLayout pickImgLayout;
    /**
     * save shows this on entry, and every path through save, uploadImage and sendDataSignup that
     * stops or finishes hides it again.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.api_error)
    public TextView apiError;
    /**
     * Shows the name errors and the password mismatch error from save.
     */
    @BindView(R.id.name_code_error)
    public TextView nameCodeError;
    @BindView(R.id.country_name)
    public TextView countryName;
    @BindView(R.id.country_arrow)
    public ImageView countryArrow;
    /**
     * Child manager, so the service fragments added to R.id.editContainer live inside this
     * fragment rather than in the activity's stack.
     */
    private FragmentManager fragmentManager;
    /**
     * Set in onAttach and kept for the network callbacks, which need resources and toasts after
     * the request returns.
     */
    private Context context;
    /**
     * Cached user record: source of the id, auth code, email and fallback avatar, and written back
     * after a successful edit.
     */
    private Data userdata;
    /**
     * Empty until handleProfile or passService sets it; sendDataSignup sends it only when userType
     * is "provider".
     */
    private String serviceId = "";
    private String userType = "";

    /**
     * Passed to startActivityForResult in capturefromcamera, so the camera result reaches the
     * requestCode 2 branch of onActivityResult.
     */
    private static final int select_image_from_camera_code = 2;
    private Uri profileimage_uri;
    /**
     * True only after a camera result; uploadImage then reads capturedFile directly instead of
     * resolving profileimage_uri to a path.
     */
    private boolean capture = false;
    private File capturedFile;

    /**
     * Set by any completed pick and never cleared here, so every later save uploads the image
     * again before editing.
     */
    private boolean imageChanged = false;
    /**
     * Name returned by the last successful upload; an empty value makes sendDataSignup fall back
     * to the cached avatar.
     */
    private String imageName = "";
    /**
     * Null until getUserProfile succeeds, which is why sendDataSignup checks it before reading
     * address, lat and lon.
     */
    private UserProfileModel userProfileModel;
    private ActivityResultLauncher<Intent> countryActivityResultLauncher;
    /**
     * save refuses to continue unless both are non-empty; they are filled by the country picker or
     * by handleProfile.
     */
    private String dialCodeStr = "", countryCodeStr = "";
    private ActivityResultLauncher<Intent> imageLauncher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edite_profile, container, false);
    }


    /**
     * Sends the user's own id as both profileId and user_id. On a 200 with a body it keeps the
     * model and fills the form. Other status codes and failures only log, so the form stays empty
     * and the progress bar is left as it was; offline, only a toast is shown.
     */
    private void getUserProfile() {
        if (Utilities.checkNetworkConnection(requireActivity())) {
            JsonObject params = new JsonObject();
            params.addProperty("profileId", userdata.getId());
            params.addProperty("user_id", userdata.getId());

            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getProfileInfoById(Utilities.getAllHeaders(userdata.getAuthenticationCode()),
                            Utilities.getLang(context), params)
                    .enqueue(new Callback<UserProfileModel>() {
                        @Override
                        public void onResponse(@NonNull Call<UserProfileModel> call, @NonNull Response<UserProfileModel> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Stored before handleProfile so sendDataSignup can later
                                    // reuse the fetched address and coordinates.
                                    userProfileModel = response.body();
                                    handleProfile(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<UserProfileModel> call, @NonNull Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                        }
                    });
        } else {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The chosen country arrives in the callback registered on countryActivityResultLauncher in
     * onViewCreated.
     */
    private void goToCountries() {
        Intent intent = new Intent(requireActivity(), CountryCodeActivity.class);
        countryActivityResultLauncher.launch(intent);
    }

    /**
     * TextUtils.isDigitsOnly returns true for an empty string, so save tests for emptiness
     * separately; a leading "+" fails, because the dial code lives in its own field.
     */
    private boolean isDigitsOnly() {
        return TextUtils.isDigitsOnly(phone.getText().toString());
    }

    /**
     * Order matters: the views must be bound before any of them is used, and userdata must be
     * loaded before getUserProfile reads its id and auth code.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context == null)
            context = requireContext();
        String direction = LocalizationHelper.getLanguage(requireActivity());
        // Only "ar" switches the layout to right-to-left; every other language gets left-to-right.
        if (direction.equals("ar")) {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        } else {
            ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        }

        ButterKnife.bind(this, view);

        title.setText(context.getResources().getString(R.string.editeprofile));
        userdata = UserData.RetrieveUserData(requireActivity());
        fragmentManager = getChildFragmentManager();
        // A cancelled pick or a null intent keeps the previous country; otherwise the labels and
        // the two strings that save checks are all updated from the same extras.
        countryActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            countryCode.setText(intent.getStringExtra("dial_code"));
                            countryName.setText(intent.getStringExtra("code"));
                            countryCodeStr = intent.getStringExtra("code");
                            dialCodeStr = intent.getStringExtra("dial_code");
                        }
                    }

                });
        // Tapping the arrow, the dial code or the country name all open the same picker.
        this.countryArrow.setOnClickListener(v -> goToCountries());
        this.countryCode.setOnClickListener(v -> goToCountries());
        this.countryName.setOnClickListener(v -> goToCountries());

        Log.d(TAG, "onCreateView: " + userdata.getAvatar());
        getUserProfile();


        // The root view must be focusable and hold focus to receive key events, which go to
        // EditProfileBackKeyListener built around this fragment.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new EditProfileBackKeyListener(this));


        // The picker runs in single mode, so the first entry is the chosen image. Setting capture
        // to false makes uploadImage resolve this URI to a file path. Glide's caches are skipped
        // so that choosing again at the same URI still redraws the preview.
        imageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData()!=null){
                            Log.d(TAG, "onCreateView: " + result.getData().getData());
                            List<Image> imageList = ImagePicker.getImages(result.getData());
                            Log.d(TAG, "onCreateView: " + imageList.get(0).getUri());
                            imageChanged = true;
                            capture = false;
                            profileimage_uri = imageList.get(0).getUri();
                            Glide.with(requireActivity())
                                    .load(imageList.get(0).getUri()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(img);
                            pickImgLayout.setVisibility(View.GONE);
                        }

                    }
                });
    }


    @OnClick(R.id.back_btn)
    public void backbtn() {
        // Pops the back stack of the manager that holds this fragment, not the child manager used
        // for the service screens.
        getFragmentManager().popBackStack();
    }

    /**
     * Does nothing unless the camera and read-storage permissions are already granted. The photo
     * is written to the fixed file iTopPp.jpg in the app's files directory, exposed through the
     * FileProvider authority, so each capture overwrites the previous one.
     */
    public void capturefromcamera() {
        if (GrantPermissions.isCameraePermissionGranted(getActivity()) && GrantPermissions.isReadStoragePermissionGranted(getActivity())) {
            Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File outputFile = new File(getActivity().getFilesDir(), "iTopPp.jpg");
            Uri capturedProfileimage_uri = FileProvider.getUriForFile(getActivity(), "co.ixdevia.itop.provider", outputFile);
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, capturedProfileimage_uri);
            startActivityForResult(cameraintent, select_image_from_camera_code);
        }
    }

    @OnClick(R.id.capturefromcamera_txt)
    public void capturefromcamera_txt() {
        capturefromcamera();
    }

    @OnClick(R.id.capturefromgallery)
    public void capturefromgallery() {
        chooseImage();
    }

    /**
     * From API 23 (M) permissions are granted at run time, so the picker opens only if
     * GalleryUtils reports them granted; below that they are granted at install and the picker
     * opens directly.
     */
    public void chooseImage() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            GalleryUtils galleryUtils = new GalleryUtils(requireActivity());
            //check permissions
            if (galleryUtils.checkPermissions(1, context))
                pickImg();
        } else {
            pickImg();
        }
    }

    /**
     * Configured for one image, no video, browsed by folder; the result comes back through
     * imageLauncher's callback.
     */
    private void pickImg() {
        Intent intent = ImagePicker.create(requireActivity())
                .folderMode(true)
                .toolbarFolderTitle(context.getString(R.string.select_image))
                .toolbarImageTitle(context.getString(R.string.tab_to_select))
                .toolbarArrowColor(requireActivity().getApplicationContext().getResources().getColor(R.color.white))
                .includeVideo(false)
                .single()
                .enableLog(false)
                .getIntent(context);
        imageLauncher.launch(intent);
    }

    @OnClick({R.id.pickImgLayout, R.id.img_btn})
    public void chooseImg() {
        //show gallery and capture from camera options
        if (pickImgLayout.getVisibility() != View.VISIBLE) {
            pickImgLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.editService)
    public void editService() {

        FragmentTransaction myService = fragmentManager.beginTransaction();
        LinearService frag = new LinearService(EditProfileFragment.this);
        myService.add(R.id.editContainer, frag);
        myService.addToBackStack(frag.getTag());
        myService.commit();
    }

    /**
     * Works like editService but opens the sub-service list for the given name in the same
     * container.
     */
    public void subService(String name) {
        FragmentTransaction myService = fragmentManager.beginTransaction();
        LinearSubServiceFragment frag = new LinearSubServiceFragment(name,
                EditProfileFragment.this);
        myService.add(R.id.editContainer, frag);
        myService.addToBackStack(frag.getTag());
        myService.commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the camera path still arrives here; gallery picks come back through imageLauncher.
        // The camera writes to the EXTRA_OUTPUT file and may return no intent data.
        super.onActivityResult(requestCode, resultCode, data);
        //result OK
        if (resultCode == Activity.RESULT_OK && (data != null || requestCode == select_image_from_camera_code)) {
            // The guard above lets a camera result through even with null data, while any other
            // request code needs data, so data.getData() below is non-null there.
            imageChanged = true;
            //get from gallery
            if (requestCode == 1) {
                capture = false;
                profileimage_uri = data.getData();
                Glide.with(requireActivity())
                        .load(profileimage_uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img);

            }
            //get from capture image
            else if (requestCode == 2) {
                // The URI is rebuilt from the same file name that capturefromcamera gave the
                // camera, because the result intent may carry nothing.
                capture = true;
                capturedFile = new File(getActivity().getFilesDir(), "iTopPp.jpg");
                profileimage_uri = FileProvider.getUriForFile(getActivity(), "co.ixdevia.itop.provider", capturedFile);
                Log.d(TAG, "onActivityResult: " + profileimage_uri);
                Glide.with(getActivity())
                        .load(profileimage_uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img);
            }
            pickImgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the profile fetch returns, so it can overwrite a country or text the user already
     * changed. Name, country code, dial code, brief and service are set only when present, and
     * code and dial code only when non-empty.
     */
    public void handleProfile(UserProfileModel userProfile) {
        if (userProfile.getData().getUserName() != null)
            fullname.setText(userProfile.getData().getUserName());

        try {
            // The thumbnail is loaded from a fixed uploads path plus the avatar name, showing the
            // loader drawable meanwhile and the no-avatar drawable on error.
            Glide.with(fullname.getContext())
                    .load("https://media.example/api/uploads/avatars/thumbs/" + userProfile.getData().getAvatar())
                    .placeholder(R.drawable.loader).error(R.drawable.noavatar).into(img);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (userProfile.getData().getCode()!=null)
            if (!userProfile.getData().getCode().equals("")) {
                countryName.setText(userProfile.getData().getCode());
                countryCodeStr = userProfile.getData().getCode();
            }

        if (!(userProfile.getData().getDialCode()==null)) {

            if (!userProfile.getData().getDialCode().equals("")) {
                countryCode.setText(userProfile.getData().getDialCode());
                dialCodeStr = userProfile.getData().getDialCode();
            }
        }
        // The mobile number is set without a null check, unlike the other fields.
        phone.setText(userProfile.getData().getMobile());
        if (userProfile.getData().getBrief() != null) {
            // The brief is rendered from HTML; save later sends bio's plain text, so the markup is
            // not sent back.
            if (!TextUtils.isEmpty(userProfile.getData().getBrief()))
                bio.setText(Html.fromHtml(userProfile.getData().getBrief()));
        }
        if (userProfile.getData().getServiceName() != null) {
            service.setText(userProfile.getData().getServiceName());
            // The service id is read only when a service name is present, which keeps serviceId
            // empty for users without a service.
            serviceId = userProfile.getData().getServiceId().toString();

        }
        userType = userProfile.getData().getUserType();
        // Hidden only here on the load path, so a failed fetch leaves it untouched.
        progress_bar.setVisibility(View.GONE);


    }

    @OnClick(R.id.open_sharePopup_btn)
    public void openShareDialog() {
        // Only hides the camera and gallery option panel.
        pickImgLayout.setVisibility(View.GONE);
    }


    public void passService(ServiceField serviceField) {

        // Choosing a service makes the user a provider, so sendDataSignup will also send
        // service_id.
        service.setText(serviceField.getSerName());
        serviceId = serviceField.getId();
        userType = "provider";
    }

    @OnClick(R.id.save)
    public void save() {

        progress_bar.setVisibility(View.VISIBLE);
        if (!countryCodeStr.equals("") && !dialCodeStr.equals("")) {
            if (this.fullname.getText().toString().trim().isEmpty()) {
                progress_bar.setVisibility(View.GONE);
                nameCodeError.setText(getString(R.string.enter_fullname));
                nameCodeError.setVisibility(View.VISIBLE);
            } else if (this.phone.getText().toString().trim().isEmpty() || this.phone.getText().toString().length() < 6
                    || !isDigitsOnly()) {
                progress_bar.setVisibility(View.GONE);
                countryCodeError.setVisibility(View.VISIBLE);
                countryCodeError.setText(getString(R.string.enter_phone));

            } else if (this.fullname.getText().toString().trim().length() < 3) {
                progress_bar.setVisibility(View.GONE);
                nameCodeError.setText(getString(R.string.name_cant_be_less_three));
                nameCodeError.setVisibility(View.VISIBLE);
            } else if (this.password.getText().toString().isEmpty()) {
                if (imageChanged) {
                    // The upload's success callback continues to sendDataSignup, so the edit
                    // request waits for the new avatar name.
                    uploadImage();
                } else {
                    // imageName is still empty unless an earlier upload succeeded, in which case
                    // that name is sent again.
                    sendDataSignup(imageName);
                }
            } else {
                if (this.password.getText().toString().equals(this.conPassword.getText().toString())) {
                    if (imageChanged) {
                        uploadImage();
                    } else {
                        sendDataSignup(imageName);
                    }
                } else {
                    progress_bar.setVisibility(View.GONE);
                    nameCodeError.setText(getString(R.string.password_and_con_not_matched));
                    nameCodeError.setVisibility(View.VISIBLE);
                }

            }
        } else {
            progress_bar.setVisibility(View.GONE);
            countryCodeError.setVisibility(View.VISIBLE);
            countryCodeError.setText(getString(R.string.fill_dial_code_and_country_code));
        }
    }

    /**
     * Builds the edit request from the form plus cached user data. Fields taken from
     * userProfileModel are sent and cached only once the profile fetch has finished.
     */
    private void sendDataSignup(String savedImageName) {
        JsonObject params = new JsonObject();
        if (this.userProfileModel != null)
            params.addProperty("google_address", this.userProfileModel.getData().getGoogleAddress());
        else
            params.addProperty("google_address", "");

        try {
            // An empty name keeps the cached avatar; a null name makes equals throw, and the catch
            // also falls back to the cached avatar.
            if (savedImageName.equals("")) {
                params.addProperty("avatar", userdata.getAvatar());
            } else {
                params.addProperty("avatar", savedImageName);
            }

        } catch (Exception e) {
            params.addProperty("avatar", userdata.getAvatar());
        }

        params.addProperty("brief", this.bio.getText().toString());
        if (this.userProfileModel != null && this.userProfileModel.getData() != null) {
            params.addProperty("lat", this.userProfileModel.getData().getLat());
            params.addProperty("lon", this.userProfileModel.getData().getLon());
        }
        params.addProperty("mobile", this.phone.getText().toString());
        // Both password fields are sent as typed; save has already made sure they match when the
        // first is non-empty.
        params.addProperty("password", this.password.getText().toString());
        params.addProperty("confirmPassword", this.conPassword.getText().toString());
        params.addProperty("user_id", userdata.getId());
        // service_id is included only for providers; user_type is always sent.
        if (userType.equals("provider")) {
            params.addProperty("service_id", this.serviceId);
        }
        params.addProperty("user_type", userType);
        params.addProperty("user_name", this.fullname.getText().toString());
        params.addProperty("email", userdata.getEmail());
        params.addProperty("dial_code", dialCodeStr);
        params.addProperty("code", countryCodeStr);


        if (Utilities.checkNetworkConnection(context)) {
            Call<SignIn> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).editUserInfo(
                    Utilities.getAllHeaders(userdata.getAuthenticationCode()), Utilities.getLang(context), params);
            call.enqueue(new Callback<SignIn>() {
                @Override
                public void onResponse(@NotNull Call<SignIn> call, @NotNull Response<SignIn> response) {
                    // A 200 whose body has data counts as success. A body with null data carries
                    // an error code, and only mobileExist and nameExist get a message. A 200 with
                    // no body just hides the progress bar.
                    if (response.code() == 200) {
                        apiError.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                Utilities.ShowToast(context, context.getResources().getString(R.string.userdatachangedsuccessfully));
                                // The cache is updated from the form. The email stays the cached
                                // one, serviceId changes only for providers, and the avatar was
                                // already set by uploadImage's callback when a new image was sent.
                                userdata.setBrief(bio.getText().toString());
                                if (userProfileModel != null) {
                                    userdata.setGoogleAddress(userProfileModel.getData().getGoogleAddress());
                                    userdata.setLat(userProfileModel.getData().getLat());
                                    userdata.setLon(userProfileModel.getData().getLon());
                                }
                                userdata.setUserType(userType);
                                userdata.setUserName(fullname.getText().toString());
                                userdata.setEmail(userdata.getEmail());
                                userdata.setUserType(userType);
                                if (userType.equals("provider")) {
                                    userdata.setServiceId(serviceId);
                                }
                                userdata.setMobile(phone.getText().toString());
                                // Saved before leaving, and the pop happens only if the fragment
                                // is still attached to a manager.
                                UserData.SaveUserData(context, userdata);
                                if (getFragmentManager() != null)
                                    getFragmentManager().popBackStack();
                            } else {
                                String error = response.body().getError();
                                if (error.equals("mobileExist")) {
                                    Utilities.ShowToast(context, context.getResources().getString(R.string.mobileexist));
                                } else if (error.equals("nameExist")) {
                                    Utilities.ShowToast(context, context.getResources().getString(R.string.nameExist));
                                }
                            }
                        }
                    } else {
                        // Any status other than 200 shows a generic error both inline and as a
                        // toast.
                        progress_bar.setVisibility(View.GONE);
                        apiError.setVisibility(View.VISIBLE);
                        apiError.setText(context.getString(R.string.someerrorhappen));
                        Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<SignIn> call, @NotNull Throwable throwable) {
                    // Network failures put the exception message into the inline error.
                    progress_bar.setVisibility(View.GONE);
                    apiError.setVisibility(View.VISIBLE);
                    apiError.setText(throwable.getMessage());
                    Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        } else {
            progress_bar.setVisibility(View.GONE);
            Utilities.ShowToast(context, getResources().getString(R.string.no_connection));
        }
    }

    /**
     * Picks the source file by capture, compresses it, and sends it as the multipart field "file".
     * On success the returned name goes to imageName and the cached avatar, and sendDataSignup
     * runs with it. On failure the chain stops and no edit is sent.
     */
    public void uploadImage() {
        if (Utilities.checkNetworkConnection(context)) {
            File file;
            if (capture)
                file = capturedFile;
            else {
                URIPathHelper uriPathHelper = new URIPathHelper(context);
                // A picker URI has to be turned into a filesystem path before it can be read as a
                // File.
                file = new File(uriPathHelper.getPath(profileimage_uri));
            }

            File compressedImage = null;

            try {
                // If compression throws an IOException, compressedImage stays null and the
                // original file is uploaded instead.
                compressedImage = new Compressor(getActivity()).compressToFile(file);

            } catch (IOException e) {
                e.printStackTrace();
            }


            MultipartBody.Part image;

            if (compressedImage == null) {
                RequestBody image_file = RequestBody.create(MediaType.parse("image/*"), file);
                image = MultipartBody.Part.createFormData("file", file.getName(), image_file);
            } else {
                RequestBody image_file = RequestBody.create(MediaType.parse("image/*"), compressedImage);
                image = MultipartBody.Part.createFormData("file", compressedImage.getName(), image_file);
            }

            Call<AddImageModel> updateimg_call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).uploadProfileImage(
                    Utilities.getAllHeaders(""), image);

            updateimg_call.enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(@NonNull Call<AddImageModel> call, @NonNull Response<AddImageModel> response) {
                    // A 200 without a body is treated as an error, so sendDataSignup never sees a
                    // null name from here.
                    if (response.code() == 200 && response.body() != null) {
                        apiError.setVisibility(View.GONE);
                        imageName = response.body().getNewname();
                        userdata.setAvatar(response.body().getNewname());
                        sendDataSignup(response.body().getNewname());
                    } else {
                        progress_bar.setVisibility(View.GONE);
                        apiError.setVisibility(View.VISIBLE);
                        apiError.setText(context.getString(R.string.someerrorhappen));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddImageModel> call, @NonNull Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    apiError.setVisibility(View.VISIBLE);
                    apiError.setText(t.getMessage());
                    Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            // Offline, nothing is sent and the progress bar that save showed is hidden again.
            progress_bar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {

        // Only the gallery request code is handled. An empty result, as when the request is
        // interrupted, counts as denied; otherwise both the first and second entries must be
        // granted. A grant only shows no toast and does not open the picker, so the user has to
        // tap again.
        if (requestCode == select_image_from_gallery_code) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.you_should_agree_gallery_permission), Toast.LENGTH_LONG).show();
            }
        }

    }
}
