/*
 * Screen for composing a new post or editing an existing post or video, with image, video and
 * voice attachments, then submitting it to the server. Each picked or recorded item is first added
 * to the grid adapter as a placeholder. It is then compressed where possible and uploaded on its
 * own, and a 200 reply marks it loaded and stores its server name at the same adapter position.
 * The flags lastMediaReached and lastMediaLoaded, with the pendingUploads counter, gate sendData,
 * which refuses to send while either flag is false. getJson builds the request from the
 * description, privacy, optional service fields and every named attachment. sendData then picks
 * the add or the edit call and hands the result back to the caller.
 */
package co.ixdevia.itop.ui.addPost;

import android.Manifest.permission;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.AddImage.AddImageModel;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.EditeAddPost.EditeAddPostModel;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.Order.AddOrder;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.data.models.ImageModel;
import co.ixdevia.itop.ui.postPrivacy.PostPrivacyActivity;
import co.ixdevia.itop.utilities.GalleryUtils;
import co.ixdevia.itop.utilities.URIPathHelper;
import co.ixdevia.itop.utilities.Utilities;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's HandelClicked callback so that removing an item from the grid reaches
 * removeImage here.
 */
public class AddPostActivity extends AppCompatActivity implements SelectedImagesAdapter.HandelClicked {

    private static final String TAG = "AddPostActivity";
    /**
     * Grid adapter holding one ImageModel per attachment; an item's position in it is the key that
     * uploadImage uses to mark that item loaded and give it its server name.
     */
    public SelectedImagesAdapter adapter;
    /**
     * Message view inflated in each compression dialog; kept here so the static accessors below
     * can read or replace it.
     */
    private TextView progressTxt;
    @BindView(R.id.cmTimer)
    public Chronometer chronometer;
    @BindView(R.id.cancel_voice_btn)
    public TextView cancelVoice;
    @BindView(R.id.opengellery)
    public LinearLayout openGallery;
    @BindView(R.id.openvideogellery)
    public LinearLayout openVideoGallery;
    @BindView(R.id.selectdimageList)
    public RecyclerView selectdimageList;
    @BindView(R.id.description)
    public EditText description;
    @BindView(R.id.user_img)
    public CircleImageView userImg;
    @BindView(R.id.user_name)
    public TextView username;
    @BindView(R.id.sentdata)
    public View sentdata;
    @BindView(R.id.voice_btn)
    public ImageButton voice_btn;
    @BindView(R.id.send_btn)
    public ImageButton send_btn;
    @BindView(R.id.send_btn2)
    public ImageButton send_btn2;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.privacy)
    public TextView privacy;
    /**
     * At most one of editedPost and editedVideo is set, by onCreate; a non-null value sends
     * sendData to the edit call and makes getJson add the id and deleted attachments.
     */
    public Datum editedPost;
    public co.ixdevia.itop.ui.main.videos.model.Datum editedVideo;
    /**
     * Signed-in user read once in onCreate; supplies the avatar, display name, user id and
     * authentication code for every request.
     */
    public Data userData;
    public List<String> uploadedNames = new ArrayList<>();
    /**
     * Names of existing attachments the user removed, appended by removeImage and sent only when
     * editing.
     */
    public JsonArray deletedAttachments = new JsonArray();
    /**
     * Most recently shown compression dialog; each compression listener also keeps its own
     * reference so it dismisses the right one.
     */
    private AlertDialog alertDialog;
    private String serviceId;
    private MediaRecorder mediaRecorder;
    private String recordPath;
    /**
     * Mirror the two service switches, start true, and are only sent when the screen was opened
     * for a service.
     */
    private boolean openChat = true;
    private boolean openMobile = true;
    private boolean isService = false;
    /**
     * List position passed in by the caller when editing (-1 if absent); returned unchanged in the
     * result so the caller can update that row.
     */
    private int index;
    /**
     * Both flags start true so a text-only post can be sent; each media batch sets them false
     * until its uploads settle.
     */
    private boolean lastMediaReached = true;
    private boolean lastMediaLoaded = true;
    private boolean isRecording = false;
    /**
     * Count of uploads enqueued but not yet answered, plus videos still being compressed;
     * lastMediaLoaded can only become true when it returns to zero.
     */
    private int pendingUploads = 0;
    @BindView(R.id.voiceLayout)
    public RelativeLayout voiceLayout;
    /**
     * True once old content is loaded for editing; returned to the caller in the result intent.
     */
    private boolean edit = false;
    private EditText price;
    /**
     * Value sent as post_privacy; "public" until the privacy screen or an edited post replaces it.
     */
    private String privacyStr = "public";

    /**
     * True when no adapter item has a non-empty name, meaning no upload has succeeded yet and no
     * old attachment is shown; placeholders still uploading count as empty.
     */
    private boolean emptyImages() {
        List<String> list = new ArrayList<>();
        for (ImageModel i : adapter.getList()) {
            if (i.getName() != null && !i.getName().equals("")) {

                list.add(i.getName());
            }
        }
        if (list.size() == 0) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Binds views, shows the user, sets up the grid, then reads the intent: "isService" reveals
     * the service section and "editePost" preloads an existing post or video.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        ButterKnife.bind(this);
        LinearLayout serviceContent = findViewById(R.id.servie_content);

        SwitchMaterial msgSwitch, mobSwitch;
        msgSwitch = findViewById(R.id.msg_switch);
        mobSwitch = findViewById(R.id.mob_switch);
        price = findViewById(R.id.price);

        userData = UserData.RetrieveUserData(this);
        Glide.with(this)
                .load("https://media.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                .placeholder(R.drawable.loader).error(R.drawable.noavatar)
                .into(userImg);
        username.setText(userData.getUserName());
        setupSelectedImages();

        Intent editIntent = getIntent();

        // Service mode also decides whether getJson adds the chat, mobile, service id and price
        // fields.
        if (editIntent.getBooleanExtra("isService", false)) {
            serviceContent.setVisibility(View.VISIBLE);
            isService = true;
            serviceId = getIntent().getStringExtra("service_id");
        } else {
            serviceContent.setVisibility(View.GONE);
            isService = false;


        }
        if (editIntent.hasExtra("editePost")) {
            // in case of edit
            if (editIntent.hasExtra("serializable")) {
                // The "serializable" extra marks the edited item as a video model passed as
                // Serializable; otherwise it is a post read as a Parcelable.
                editedVideo = (co.ixdevia.itop.ui.main.videos.model.Datum) editIntent.getSerializableExtra("editePost");
                index = editIntent.getIntExtra("index", -1);
                addOldVideo(editedVideo);
            } else {
                editedPost = editIntent.getParcelableExtra("editePost");
                index = editIntent.getIntExtra("index", -1);
                addOldPost(editedPost);
            }
        }

        // Each switch writes straight into its field, so getJson always reads the latest state.
        msgSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> openChat = isChecked);
        mobSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> openMobile = isChecked);
        // The result launcher is registered here because the Activity Result API requires
        // registration before the activity is started; the privacy screen returns the chosen value
        // under "privacy".
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Intent intent = result.getData();
                        privacyStr = intent.getStringExtra("privacy");
                        showPrivacy();
                    }
                });

        privacy.setOnClickListener(v -> {
            Intent intent = new Intent(AddPostActivity.this, PostPrivacyActivity.class);
            intent.putExtra("privacy", privacyStr);
            launcher.launch(intent);
        });
    }

    /**
     * Any value other than "private", including null, shows the public label and icon.
     */
    private void showPrivacy() {
        if ("private".equals(privacyStr)) {
            privacy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_friends, 0, 0, 0);
            privacy.setText(getString(R.string.followers));

        } else {
            privacy.setText(getString(R.string.public_));
            privacy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_public, 0, 0, 0);


        }
    }

    /**
     * Appends placeholders for the images, then uploads them starting at the first new position.
     */
    public void addImages(List<Uri> images) {

        handleSelectedImageToParrts(images, addToList(images, "image"));
    }

    /**
     * Fills the form from an existing post: privacy, HTML-decoded description, service price from
     * the intent, and one already-loaded grid item per old attachment.
     */
    public void addOldPost(Datum post) {
        edit = true;
        privacyStr = post.getPrivacy();
        showPrivacy();
        // A null description becomes "" so Html.fromHtml always gets text.
        android.text.Spanned description = Html.fromHtml(post.getDescription() == null ? "" : post.getDescription());
        this.description.setText(description);
        if (isService) {
            price.setText(getIntent().getStringExtra("price"));
        }
        List<ImageModel> list = new ArrayList<>();

        for (int i = 0; i < post.getImages().size(); i++) {
            Uri uri;
            // Images are shown from their thumbnail folder; any other type is loaded from the full
            // upload path.
            if (post.getImages().get(i).getType().equals("image"))
                uri = Uri.parse("https://media.example/api/uploads/posts/thumbs/" + post.getImages().get(i).getImage());
            else
                uri = Uri.parse("https://media.example/api/uploads/posts/" + post.getImages().get(i).getImage());
            // Old items are built already loaded and carry their server name, so emptyImages sees
            // content; getJson later drops them from the attachments by that name.
            list.add(new ImageModel(uri, true, post.getImages().get(i).getType(), post.getImages().get(i).getImage()));
        }

        adapter.addData(list);

    }

    /**
     * Fills the form from an existing video; the video becomes a single loaded grid item whose
     * name is the stored video name, matched later in getJson.
     */
    public void addOldVideo(co.ixdevia.itop.ui.main.videos.model.Datum video) {
        edit = true;
        privacyStr = video.getPrivacy();
        showPrivacy();
        android.text.Spanned description = Html.fromHtml(video.getDescription() == null ? "" : video.getDescription());
        this.description.setText(description);
        if (isService) {
            // The price comes from the video model here, whereas addOldPost reads it from the
            // intent extra.
            price.setText(video.getPrice().toString());
        }
        List<ImageModel> list = new ArrayList<>();

        Uri uri = Uri.parse("https://media.example/api/uploads/posts/" + video.getVideoName());
        list.add(new ImageModel(uri, true, video.getVideoName(), video.getVideoName()));


        adapter.addData(list);

    }

    /**
     * Adds one placeholder per URI and returns the position of the first new one; for example,
     * with 2 items already shown and 3 URIs, the new items take positions 2, 3, 4 and 2 is
     * returned.
     */
    public int addToList(List<Uri> images, String type) {
        List<ImageModel> list = new ArrayList<>();
        for (Uri uri : images) {
            list.add(new ImageModel(uri, type));
        }
        int startPos = adapter.getItemCount();
        adapter.addData(list);
        return startPos;
    }

    /**
     * Single toggle for voice: if the voice button is showing it starts recording, and if
     * recording is in progress it stops and uploads the clip.
     */
    @OnClick(R.id.record_voice_text)
    public void addVoiceText() {
        if (voice_btn.getVisibility() == View.VISIBLE) {
            // Send and gallery controls stay disabled until recordFunc re-enables the send
            // buttons, or the permission result resets them.
            send_btn.setEnabled(false);
            send_btn2.setEnabled(false);
            voice_btn.setEnabled(false);
            openGallery.setEnabled(false);
            openVideoGallery.setEnabled(false);
            if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                recordFunc();
            } else {
                // Request code 1000 is answered in onRequestPermissionsResult, which starts
                // recording only if both permissions were granted.
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.RECORD_AUDIO}, 1000);
            }
        } else {
            if (send_btn.getVisibility() == View.VISIBLE && isRecording) {
                voice_btn.setEnabled(true);
                openGallery.setEnabled(true);
                openVideoGallery.setEnabled(true);
                voiceLayout.setVisibility(View.INVISIBLE);
                description.setVisibility(View.VISIBLE);
                // Recording stops before the file is read, so the uploaded part contains the
                // finished clip.
                mediaRecorder.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                voice_btn.setVisibility(View.VISIBLE);
                send_btn.setVisibility(View.INVISIBLE);
                send_btn2.setVisibility(View.INVISIBLE);
                isRecording = false;


                File file = new File(recordPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // The position is taken before the voice placeholder is added, so it is the index
                // that placeholder will occupy.
                int startPos = adapter.getItemCount();
                Log.d(TAG, "send_btn: " + startPos);
                ImageModel imageModel = new ImageModel(null, "voice");
                // A voice clip is a one-item batch: it is already the last media, and loading
                // waits only for its upload reply.
                lastMediaReached = true;
                lastMediaLoaded = false;
                adapter.addData(imageModel);
                uploadImage(part, startPos);

            }
        }
    }


    @OnClick(R.id.backbtn)
    public void backbtn() {
        finish();
    }


    /**
     * Builds the add or edit request body. When editing it also strips the old attachments from
     * the adapter, so only newly uploaded items are listed as attachments.
     */
    public JsonObject getJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userData.getId());
        object.addProperty("description", description.getText().toString().trim());
        object.addProperty("post_privacy", privacyStr);
        // Service fields are only sent when the screen was opened for a service; price is sent as
        // the raw text.
        if (isService) {
            object.addProperty("open_chat", openChat);
            object.addProperty("open_mobile", openMobile);
            object.addProperty("service_id", serviceId);
            object.addProperty("price", price.getText().toString());
        }
        JsonArray attachments = new JsonArray();

        // Editing a post adds the deleted names and the post id; an edited post's own non-"0"
        // service id then replaces any service_id set above.
        if (editedPost != null) {
            object.add("deleted_attachments", deletedAttachments);
            object.addProperty("id", editedPost.getId());
            try {
                if (!(editedPost.getServiceId().toString().equals("0")))
                    object.addProperty("service_id", String.valueOf(editedPost.getServiceId()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removals go to a copy so the list being iterated is never changed during the loop.
            List<ImageModel> newList = new ArrayList<>();
            newList.addAll(adapter.getList());
            for ( ImageModel i : adapter.getList()){
                for (Image image : editedPost.getImages()){
                    if (image.getImage().equals(i.getName())){
                        newList.remove(i);
                    }
                }
            }
            // The adapter's list is replaced by the filtered copy, which the attachment loop below
            // then reads.
            adapter.setList(newList);
        }
        if (editedVideo != null) {
            object.add("deleted_attachments", deletedAttachments);
            object.addProperty("id", editedVideo.getId());
            try {
                if (!(editedVideo.getServiceId().toString().equals("0")))
                    object.addProperty("service_id", String.valueOf(editedVideo.getServiceId()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            List<ImageModel> newList = new ArrayList<>();
            newList.addAll(adapter.getList());
            for ( ImageModel i : adapter.getList()){
                // An edited video has one stored name, so any item with that name is the old video
                // and is removed.
                if (editedVideo.getVideoName().equals(i.getName())){
                    newList.remove(i);
                }
            }
            adapter.setList(newList);
        }

        // Only items with a server name are sent; placeholders whose upload has not yet succeeded
        // are left out.
        for (ImageModel i : adapter.getList()) {
            if (i.getName() != null && !i.getName().equals("")) {
                JsonObject media = new JsonObject();
                media.addProperty("name", i.getName());
                media.addProperty("type", i.getType());
                attachments.add(media);
            }
        }
        // The attachments key is omitted entirely when nothing new was attached.
        if (attachments.size() > 0) {
            object.add("attachments", attachments);
        }
        return object;
    }

    /**
     * Uploads already-added placeholders: image i goes to adapter position startPos + i, so
     * callers must add the placeholders first, via addToList, and pass the position it returned.
     */
    public void handleSelectedImageToParrts(List<Uri> images, int startPos) {
        // Both flags start false so sendData blocks until the loop has queued the last file and
        // every upload has answered.
        lastMediaReached = false;
        lastMediaLoaded = false;
        uploadedNames.clear();
        for (int i = 0; i < images.size(); i++) {
            MultipartBody.Part part;
            Uri uri = images.get(i);
            // Each URI is resolved to a file path before compression, since Compressor works on
            // File objects.
            URIPathHelper helper = new URIPathHelper(AddPostActivity.this);
            String realPath = helper.getPath(uri);
            File temp = new File(realPath);


            // If compression throws for any reason, the original file is uploaded instead, so one
            // bad image does not stop the batch.
            Compressor compressor = new Compressor(AddPostActivity.this);
            try {
                File compressedImageFile = compressor.compressToFile(temp);
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), compressedImageFile);
                part = MultipartBody.Part.createFormData("file", compressedImageFile.getName(), requestBody);
            } catch (Exception e) {
                e.printStackTrace();

                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), temp);
                part = MultipartBody.Part.createFormData("file", temp.getName(), requestBody);
            }
            // For example, with startPos 2 the third image (i = 2) uploads into position 4.
            int pos = i + startPos;
            uploadImage(part, pos);
            // The reached flag is set once the last part has been queued; upload replies are
            // delivered later on the main thread, so no reply can finish the batch before this.
            if (i == images.size() - 1) {
                lastMediaReached = true;
            }
        }
    }

    /**
     * Adds placeholders for all videos first, then compresses each into a new file and uploads the
     * compressed file, or the original if compression fails.
     */
    public void handleSelectedVideos(List<Uri> videos) {
        lastMediaReached = false;
        lastMediaLoaded = false;
        int startPos = addToList(videos, "video");
        for (int i = 0; i < videos.size(); i++) {
            Uri uri = videos.get(i);
            URIPathHelper helper = new URIPathHelper(AddPostActivity.this);
            String realPath = helper.getPath(uri);
            File original = new File(realPath);

            // Each compression output is a fresh file named from the current time in milliseconds.
            File temp = new GalleryUtils(this).saveVideo(String.valueOf(System.currentTimeMillis()));
            Log.d(TAG, "handleSelectedVideos: des path " + temp.getPath());
            Log.d(TAG, "handleSelectedVideos:abs des path " + temp.getAbsolutePath());
            // The loop index is copied into a final variable so the listener can use it after the
            // loop has moved on.
            final int pos = i;
            // Counting the video before compression starts keeps pendingUploads above zero while a
            // compression is running, so an earlier upload reply cannot mark the batch loaded too
            // soon.
            pendingUploads++;
            VideoCompressor.start(realPath, temp.getPath(), new CompressionListener() {
                        // Listener's own dialog reference, so it dismisses the dialog it showed
                        // even if a later compression has since replaced the shared field.
                        private AlertDialog dialog;

                        @Override
                        public void onCancelled() {
                            Log.d(TAG, "onCancelled: compress ");
                        }

                        @Override
                        public void onProgress(float v) {
                            runOnUiThread(() -> {
                            });
                        }

                        @Override
                        public void onStart() {
                            Log.d(TAG, "onStart: compressing");
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddPostActivity.this);

                            View view = getLayoutInflater().inflate(R.layout.progress_layout, null);
                            builder.setView(view);
                            progressTxt = (view.findViewById(R.id.loading_msg));
                            alertDialog = builder.create();
                            dialog = alertDialog;
                            builder.setCancelable(false);
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }

                        @Override
                        public void onSuccess() {
                            dialog.dismiss();
                            Log.d(TAG, "onSuccess: compressing");

                            // Sizes are whole megabytes by integer division before conversion, for
                            // example 2,500,000 bytes logs as 2.0; they are only logged.
                            double oldFileSize = Double.parseDouble(String.valueOf(original.length() / 1000000));
                            double newFileSize = Double.parseDouble(String.valueOf(temp.length() / 1000000));
                            Log.d(TAG, "video : original size   " + oldFileSize);
                            Log.d(TAG, "video : new size   " + newFileSize);


                            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), temp);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", temp.getName(), requestBody);
                            // The compression count is released and uploadImage adds one for the
                            // upload, so the counter never dips to zero in between; with two
                            // videos it goes 2, 1, 2 after the first compresses.
                            pendingUploads--;
                            uploadImage(part, pos + startPos);

                            // Only the last video in the list sets the reached flag; earlier
                            // videos still pending are held back by pendingUploads.
                            if (pos == videos.size() - 1) {
                                lastMediaReached = true;

                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            Log.d(TAG, "failure: compressing" + s);
                            dialog.dismiss();
                            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), original);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", original.getName(), requestBody);
                            pendingUploads--;
                            uploadImage(part, pos + startPos);
                            if (pos == videos.size() - 1) {
                                lastMediaReached = true;

                            }
                        }
                    }, VideoQuality.LOW,
                    true,
                    true);


        }
    }


    /**
     * Routes picker results: results the image picker library recognises become images, and
     * request code 1700 goes to receiveVideo; cancelled or empty results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                List<com.esafirm.imagepicker.model.Image> images = ImagePicker.getImages(data);
                List<Uri> imagePath = new ArrayList<>();
                // the extra pass after the last image hands the collected list on
                for (int i = 0; i <= images.size(); i++) {
                    if (i == images.size()) {
                        receivePickedImages(imagePath);
                    } else {
                        imagePath.add(images.get(i).getUri());
                    }
                }
            } else {
                if (requestCode == 1700) {
                    receiveVideo(data);
                }
            }
        }
        // The superclass always receives the result, including the cases handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads images from a multi-select ClipData, or from the single data URI when there is no
     * ClipData, then adds and uploads them as one batch.
     */
    private void receiveImg(@Nullable Intent data) {
        List<Uri> imagePath = new ArrayList<>();
        if (data.getClipData() != null) {
            int count = data.getClipData().getItemCount();
            Log.d(TAG, "onActivityResult: count " + count);
            // As in onActivityResult, the pass at i == count hands on the collected list after the
            // last item is read.
            for (int i = 0; i <= count; i++) {
                if (i == count) {
                    int position = addToList(imagePath, "image");
                    handleSelectedImageToParrts(imagePath, position);
                } else {
                    imagePath.add(data.getClipData().getItemAt(i).getUri());
                }
            }
        } else {
            Uri fileUri = data.getData();
            imagePath.add(fileUri);
            int position = addToList(imagePath, "image");
            handleSelectedImageToParrts(imagePath, position);
        }
    }

    /**
     * Adds the picked images as placeholders and uploads them from the first new position.
     */
    private void receivePickedImages(List<Uri> imagePath) {
        int position = addToList(imagePath, "image");
        handleSelectedImageToParrts(imagePath, position);
    }

    /**
     * Collects video URIs from ClipData or the single data URI and hands them to
     * handleSelectedVideos as one batch.
     */
    private void receiveVideo(@Nullable Intent data) {
        Log.d(TAG, "receiveVideo: ");
        List<Uri> imagePath = new ArrayList<>();
        if (data.getClipData() != null) {
            int count = data.getClipData().getItemCount();
            Log.d(TAG, "onActivityResult: count " + count);
            for (int i = 0; i <= count; i++) {
                if (i == count) {
                    handleSelectedVideos(imagePath);
                } else {
                    Uri vuri = data.getClipData().getItemAt(i).getUri();
                    imagePath.add(vuri);
                    URIPathHelper helper = new URIPathHelper(this);
                    String realPath = helper.getPath(vuri);
                    File temp = new File(realPath);
                }
            }
        } else {
            Log.d(TAG, "receiveVideo: null");
            Uri fileUri = data.getData();
            imagePath.add(fileUri);
            handleSelectedVideos(imagePath);
            URIPathHelper helper = new URIPathHelper(this);
            String realPath = helper.getPath(fileUri);

            File temp = new File(realPath);
        }
    }


    /**
     * Casts the wildcard list to List<Uri> and forwards it to addImages.
     */
    private void showMultiImage(List<? extends Uri> imageFiles) {
        Log.e(TAG, "showMultiImage: " + imageFiles.size());
        addImages((List<Uri>) imageFiles);
    }

    /**
     * Records a removed item's name for the edit request; the adapter itself handles removing the
     * item from the grid.
     */
    @Override
    public void removeImage(String image) {
        JsonObject object = new JsonObject();
        object.addProperty("name", image);
        deletedAttachments.add(object);
    }

    /**
     * Three-column grid; the adapter gets this activity both as context and as its click handler.
     */
    public void setupSelectedImages() {
        selectdimageList.setHasFixedSize(false);

        selectdimageList.setNestedScrollingEnabled(false);

        adapter = new SelectedImagesAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        selectdimageList.setLayoutManager(gridLayoutManager);
        selectdimageList.setItemAnimator(new DefaultItemAnimator());

        selectdimageList.setAdapter(adapter);
    }


    /**
     * Starts the video picker through GalleryUtils; its result comes back through
     * onActivityResult.
     */
    @OnClick(R.id.openvideogellery)
    public void selectVideo() {

        new GalleryUtils(this).uploadVideoOperation();

    }

    /**
     * Starts the image picker through GalleryUtils; its result comes back through
     * onActivityResult.
     */
    @OnClick(R.id.opengellery)
    public void selectImage() {

        new GalleryUtils(this).uploadPicOperation(this);

    }

    /**
     * Submits the post after three checks in order: some content, all media settled, and a network
     * connection.
     */
    @OnClick(R.id.sentdata)
    public void sendData() {
        // A post needs either non-blank text or at least one item with a server name.
        if (description.getText().toString().trim().isEmpty() && emptyImages()) {
            Toast.makeText(this, R.string.should_add_content, Toast.LENGTH_LONG).show();
            return;
        }
        // Sending waits until the last selected media has been queued and every upload has
        // answered, so the attachment list sent with the post includes server names.
        if (!lastMediaLoaded || !lastMediaReached) {
            Toast.makeText(this, R.string.media_loading, Toast.LENGTH_LONG).show();
            return;
        }
        // Without a connection only a toast is shown, and the send view is left unchanged.
        if (Utilities.checkNetworkConnection(this)) {

            progress_bar.setVisibility(View.VISIBLE);
            // The send view is disabled and hidden to stop a second submit; it is restored on
            // failure or non-200 replies.
            sentdata.setEnabled(false);
            sentdata.setVisibility(View.GONE);
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // With neither an edited post nor an edited video this is a new post; otherwise the
            // edit call is used.
            if (editedPost == null && editedVideo == null) {

                service.addPost(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(this), getJson()).enqueue(new Callback<EditeAddPostModel>() {
                    @Override
                    public void onResponse(Call<EditeAddPostModel> call, Response<EditeAddPostModel> response) {
                        if (response.code() == 200) {
                            Log.d(TAG, "onResponse: post added 200 ");
                            // The new post's id is sent as an addPost notification before the
                            // screen closes.
                            sendNotification(notificationJsonObject(response.body().getData().getId()));
                            Intent intent = new Intent();
                            // The caller receives the created post under "addedpost", plus the
                            // edit flag and index.
                            intent.putExtra("addedpost", response.body().getData());
                            intent.putExtra("edit", edit);
                            intent.putExtra("index", index);
                            setResult(RESULT_OK, intent);
                            Toast.makeText(AddPostActivity.this, R.string.post_added, Toast.LENGTH_LONG).show();
                            finish();

                        } else {
                            restoreSendView();
                        }
                    }

                    @Override
                    public void onFailure(Call<EditeAddPostModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                        restoreSendView();
                    }
                });
            } else {
                // The edit call replies with the post model itself, which is returned under the
                // same keys as an added post.
                service.editPost(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(this), getJson()).enqueue(new Callback<Datum>() {
                    @Override
                    public void onResponse(Call<Datum> call, Response<Datum> response) {
                        if (response.code() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("addedpost", response.body());
                            intent.putExtra("edit", edit);
                            intent.putExtra("index", index);
                            setResult(RESULT_OK, intent);
                            Toast.makeText(AddPostActivity.this, R.string.post_added, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            restoreSendView();
                        }
                    }

                    @Override
                    public void onFailure(Call<Datum> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getLocalizedMessage());
                        restoreSendView();
                    }
                });
            }

        } else {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends a notification request and ignores the reply; with no connection it only shows a
     * toast.
     */
    private void sendNotification(JsonObject object) {
        if (Utilities.checkNetworkConnection(AddPostActivity.this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


            service.sendNotification(Utilities.getAllHeaders(userData.getAuthenticationCode()), Utilities.getLang(this), object).enqueue(new Callback<AddOrder>() {
                @Override
                public void onResponse(Call<AddOrder> call, Response<AddOrder> response) {
                    response.code();
                }

                @Override
                public void onFailure(Call<AddOrder> call, Throwable t) {
                }
            });
        } else {
            Toast.makeText(AddPostActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the notification body: user id, post id and the type "addPost".
     */
    public JsonObject notificationJsonObject(String postId) {
        JsonObject root = new JsonObject();
        root.addProperty("user_id", userData.getId());
        root.addProperty("id", postId);
        root.addProperty("notificationType", "addPost");
        return root;
    }

    /**
     * Switches the UI into recording mode, picks an output path, then prepares and starts the
     * recorder; on failure it releases the recorder and restores the normal UI.
     */
    private void recordFunc() {
        voiceLayout.setVisibility(View.VISIBLE);
        description.setVisibility(View.INVISIBLE);
        voice_btn.setVisibility(View.GONE);
        send_btn.setEnabled(true);
        send_btn2.setEnabled(true);
        send_btn.setVisibility(View.VISIBLE);
        send_btn2.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        isRecording = true;
        int Uversion = android.os.Build.VERSION.SDK_INT;
        // From Android 10 the clip is registered with MediaStore under Music/Recordings/ and its
        // path is resolved from the returned URI; older versions write straight to the external
        // storage root.
        if (Uversion >= Build.VERSION_CODES.Q) {

            ContentValues contentValues = new ContentValues(4);

            contentValues.put(MediaStore.Audio.Media.TITLE, UUID.randomUUID().toString() + "_audio_record.mpeg");
            contentValues.put(MediaStore.Audio.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/Recordings/");

            Uri itemUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            recordPath = new URIPathHelper(this).getPath(itemUri);

            try {
                // Opening the new item for writing makes the provider create its file before the
                // recorder writes to that path.
                getContentResolver().openFileDescriptor(itemUri, "w");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID().toString() + "_audio_record.3gp";
        }
        // The recorder is configured only after recordPath is set, because the output file is read
        // during setup.
        setupMediaRecorder();
        try {

            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            resetRecordingUi();
            Toast.makeText(this, R.string.cannot_record, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, R.string.recording, Toast.LENGTH_LONG).show();
        chronometer.start();
        // Two seconds after starting, the chronometer base is reset, so the timer counts from zero
        // again.
        new Handler().postDelayed(() -> {

            chronometer.setBase(SystemClock.elapsedRealtime());
        }, 2000);
    }

    /**
     * Either send button stops the recording and uploads it as a one-item voice batch, using the
     * same steps as the stop branch of addVoiceText.
     */
    @OnClick({R.id.send_btn, R.id.send_btn2})
    public void send_btn() {
        if (isRecording) {

            voice_btn.setEnabled(true);
            openGallery.setEnabled(true);
            openVideoGallery.setEnabled(true);
            voiceLayout.setVisibility(View.INVISIBLE);
            description.setVisibility(View.VISIBLE);
            mediaRecorder.stop();
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
            voice_btn.setVisibility(View.VISIBLE);
            send_btn.setVisibility(View.INVISIBLE);
            send_btn2.setVisibility(View.INVISIBLE);
            isRecording = false;


            File file = new File(recordPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("audio/3gp"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            int startPos = adapter.getItemCount();
            Log.d(TAG, "send_btn: " + startPos);
            ImageModel imageModel = new ImageModel(null, "voice");
            lastMediaReached = true;
            lastMediaLoaded = false;
            adapter.addData(imageModel);
            uploadImage(part, startPos);
        }
    }

    /**
     * Creates a recorder capturing the microphone into a 3GPP container with AAC audio;
     * MediaRecorder requires source, format, encoder and output to be set in this order before
     * prepare.
     */
    private void setupMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordPath);
    }

    /**
     * Returns every control to its idle state and re-enables all buttons that startRecord
     * disabled.
     */
    private void resetRecordingUi() {
        isRecording = false;
        chronometer.stop();
        voiceLayout.setVisibility(View.INVISIBLE);
        description.setVisibility(View.VISIBLE);
        voice_btn.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.INVISIBLE);
        send_btn2.setVisibility(View.INVISIBLE);
        voice_btn.setEnabled(true);
        openGallery.setEnabled(true);
        openVideoGallery.setEnabled(true);
        send_btn.setEnabled(true);
        send_btn2.setEnabled(true);
    }

    /**
     * Undoes the send view hiding done in sendData, so the user can try again.
     */
    private void restoreSendView() {
        progress_bar.setVisibility(View.GONE);
        sentdata.setEnabled(true);
        sentdata.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per upload reply; for example, with two images the counter goes 2, 1, 0 and only
     * the reply that reaches zero sets lastMediaLoaded, because the loop already set
     * lastMediaReached.
     */
    private void uploadFinished() {
        pendingUploads--;
        if (pendingUploads == 0 && isLastMediaReached(AddPostActivity.this)) {
            setLastMediaLoaded(AddPostActivity.this, true);
        }
    }

    /**
     * Uploads one part and, on a 200 reply, marks adapter position i loaded and names it. Without
     * a connection it only shows a toast and queues nothing.
     */
    public void uploadImage(MultipartBody.Part part, int i) {
        if (Utilities.checkNetworkConnection(this)) {

            Log.e(TAG, "uploadImage: ");
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The counter rises before enqueueing, so uploadFinished in the callback always
            // balances it.
            pendingUploads++;
            service.uploadImage(Utilities.getAllHeaders(""), part).enqueue(new Callback<AddImageModel>() {
                @Override
                public void onResponse(Call<AddImageModel> call, Response<AddImageModel> response) {
                    // Only a 200 response marks the item loaded and stores its server name; any
                    // other code or a failure still counts as answered, so sendData is not
                    // blocked forever.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.body().getNewname());
                        // Position i must still hold the placeholder added for this part; the
                        // reply writes the loaded state and server name there.
                        adapter.images.get(i).setLoaded(true);
                        adapter.notifyDataSetChanged();
                        adapter.addNameToItem(i, response.body().getNewname());
                    }
                    // lastMediaLoaded is set once every queued upload has answered after
                    // lastMediaReached became true.
                    uploadFinished();
                }

                @Override
                public void onFailure(Call<AddImageModel> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t);
                    uploadFinished();
                }
            });

        } else {

            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Static accessors expose this instance's private state; uploadFinished uses
     * isLastMediaReached and setLastMediaLoaded, and each setter returns the value it stored.
     */
    public static AlertDialog getAlertDialog(AddPostActivity addPostActivity) {
        return addPostActivity.alertDialog;
    }

    public static AlertDialog setAlertDialog(AddPostActivity addPostActivity, AlertDialog alertDialog) {
        addPostActivity.alertDialog = alertDialog;
        return alertDialog;
    }

    public static TextView getProgressTxt(AddPostActivity addPostActivity) {
        return addPostActivity.progressTxt;
    }

    public static TextView setProgressTxt(AddPostActivity addPostActivity, TextView progressTxt) {
        addPostActivity.progressTxt = progressTxt;
        return progressTxt;
    }

    public static boolean isLastMediaReached(AddPostActivity addPostActivity) {
        return addPostActivity.lastMediaReached;
    }

    public static boolean setLastMediaReached(AddPostActivity addPostActivity, boolean lastMediaReached) {
        addPostActivity.lastMediaReached = lastMediaReached;
        return lastMediaReached;
    }

    public static boolean setLastMediaLoaded(AddPostActivity addPostActivity, boolean lastMediaLoaded) {
        addPostActivity.lastMediaLoaded = lastMediaLoaded;
        return lastMediaLoaded;
    }

    public static void sendNotificationFrom(AddPostActivity addPostActivity, JsonObject object) {
        addPostActivity.sendNotification(object);
    }

    public static boolean isEdit(AddPostActivity addPostActivity) {
        return addPostActivity.edit;
    }

    public static int getIndex(AddPostActivity addPostActivity) {
        return addPostActivity.index;
    }

    /**
     * Disables send and gallery controls, then records at once if storage and microphone
     * permissions are held, or requests them with code 1000.
     */
    @OnClick(R.id.voice_btn)
    public void startRecord() {
        send_btn.setEnabled(false);
        send_btn2.setEnabled(false);
        voice_btn.setEnabled(false);
        openGallery.setEnabled(false);
        openVideoGallery.setEnabled(false);
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recordFunc();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.RECORD_AUDIO}, 1000);
        }


    }

    /**
     * Cancels a recording: restores the UI and stops and releases the recorder; unlike send_btn,
     * nothing is added to the grid or uploaded.
     */
    @OnClick(R.id.cancel_voice_btn)
    public void stopRecord() {
        voice_btn.setEnabled(true);
        openGallery.setEnabled(true);
        openVideoGallery.setEnabled(true);
        voiceLayout.setVisibility(View.INVISIBLE);
        description.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();
        mediaRecorder.stop();
        mediaRecorder.release();
        voice_btn.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.INVISIBLE);
        send_btn2.setVisibility(View.INVISIBLE);
        isRecording = false;
    }

    /**
     * Builds a timestamped .mp4 path in an iTop/video folder on external storage, creating the
     * folder and deleting any file already at that path; returns null if any step throws.
     */
    private File savedVideoFile() {
        File file;
        try {

            File sdCard = Environment.getExternalStorageDirectory();
            String folder = "/iTop/video/";
            File dir = new File(sdCard.getAbsolutePath() + folder);
            if (!dir.exists())
                dir.mkdirs();

            file = new File(dir, "save_" + System.currentTimeMillis() + ".mp4");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 comes from startRecord and addVoiceText; a denial restores the idle UI so the
        // buttons they disabled work again.
        if (requestCode == 1000) {
            // Both results, storage and microphone, are checked before starting to record.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                recordFunc();
            } else {
                resetRecordingUi();
                Toast.makeText(this, R.string.cannot_record, Toast.LENGTH_LONG).show();
            }
        }
    }
}
