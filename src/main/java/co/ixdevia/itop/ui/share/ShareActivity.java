/*
 * Lets the signed-in user share someone's post or video to their own feed, or edit an earlier
 * share of a post, with optional added text and a privacy setting. onCreate loads the cached user.
 * setData then reads the intent's isPost flag and media_object, fills the preview and builds the
 * presenter. That order matters because getJson and the approve handler read userData, the
 * presenter and the object that setData stored. Approve sends getJson's body through the
 * presenter, which answers through shareResult. The privacy label opens a separate screen for a
 * result and keeps the choice in privacyStr, which getJson sends as post_privacy.
 */
package co.ixdevia.itop.ui.share;

import share.ShareFinishClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.main.videos.model.Datum;
import co.ixdevia.itop.ui.postPrivacy.PostPrivacyActivity;
import co.ixdevia.itop.utilities.Utilities;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareActivity extends AppCompatActivity implements ShareContractor.view {
    /**
     * Created in setData, so it stays null until onCreate has called setData.
     */
    private ShareContractor.presenter presenter;
    private EditText additionalContent;
    /**
     * isPost chooses which model field and which presenter method are used. isEdit is set only in
     * the post branch of setData, when the intent has an "edit" extra.
     */
    private boolean isPost = false, isEdit = false;
    private CircleImageView userImg, postOwnerImg;
    private TextView ownerName, userName, date, content;
    private ImageView video_thumb;
    /**
     * Holds the video model and is set only when isPost is false. postObject is its counterpart
     * for posts, so exactly one of the two is filled.
     */
    private Datum obj;
    private Data userData;
    private co.ixdevia.itop.data.Remote.Models.Posts.Datum postObject;
    /**
     * -1 means the caller passed no "index" extra. In that case shareResult just finishes instead
     * of returning the updated post to the caller.
     */
    private int index = -1;
    /**
     * Starts as "public". It is replaced by the post's stored privacy in edit mode, or by the
     * value the privacy screen returns.
     */
    private String privacyStr = "public";

    /**
     * On edit the body carries the post's own id, so the server updates that post. Otherwise
     * shared_post_id names the root post: when the object is itself a share (isShare not "0"), the
     * wrapped post's id is used, so sharing a share links to the original rather than to the
     * intermediate share.
     */
    @Override
    public JsonObject getJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userData.getId());
        jsonObject.addProperty("description", additionalContent.getText().toString().trim());
        jsonObject.addProperty("post_privacy", privacyStr);
        if (isEdit) {
            jsonObject.addProperty("id", postObject.getId());
        } else {
            if (isPost) {
                // Example: a share with id 12 that wraps post 5 gives shared_post_id 5, and a
                // plain post 5 also gives 5.
                if (!postObject.getIsShare().equals("0")) {
                    jsonObject.addProperty("shared_post_id", postObject.getSharingPost().getId());
                } else {
                    jsonObject.addProperty("shared_post_id", postObject.getId());
                }
            } else {
                if (!obj.getIsShare().equals("0")) {
                    jsonObject.addProperty("shared_post_id", obj.getSharingPost().getId());
                } else {
                    jsonObject.addProperty("shared_post_id", obj.getId());
                }
            }
        }

        return jsonObject;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before setData runs, because setData writes into them and, in
        // edit mode, into the privacy label.
        setContentView(R.layout.activity_share);
        ImageButton cancelBt = findViewById(R.id.cancel);
        TextView privacy = findViewById(R.id.privacy);
        ImageButton approve = findViewById(R.id.approve);
        video_thumb = findViewById(R.id.video_thumb);
        userImg = findViewById(R.id.user_img);
        postOwnerImg = findViewById(R.id.post_owner_img);
        date = findViewById(R.id.post_time);
        content = findViewById(R.id.post_description);
        userName = findViewById(R.id.username);
        ownerName = findViewById(R.id.owner_name);
        additionalContent = findViewById(R.id.additional_content);

        // Needs to be loaded before setData, which passes it to the presenter and shows its name
        // and avatar.
        userData = UserData.RetrieveUserData(this);

        setData();

        // When the caller sent no index, the field keeps its default of -1.
        if (getIntent().hasExtra("index")) {
            index = getIntent().getIntExtra("index", -1);
        }

        approve.setOnClickListener(view -> {
            // Without a connection only a toast is shown and the button stays enabled, so nothing
            // is sent.
            if (Utilities.checkNetworkConnection(this)) {
                // The button is disabled while the request runs to block duplicate submissions;
                // shareResult enables it again on failure so the user can retry.
                approve.setEnabled(false);

                // isPost picks the presenter method, and isEdit lets that method choose between
                // the add and the edit endpoint.
                if (isPost) {
                    presenter.shareContentPost(getJson(), isEdit);
                } else {
                    presenter.shareVideoPost(getJson(), isEdit);
                }
            } else {
                Toast.makeText(ShareActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
            }

        });
        cancelBt.setOnClickListener(new ShareFinishClickListener(this));

        // Registered inside onCreate because the Activity Result API requires registration before
        // the activity is started, so this cannot move into the click handler.
        ActivityResultLauncher<Intent> privacyForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled result, or one with no data, leaves privacyStr unchanged. A
                    // returned intent without a "privacy" extra yields null, which showPrivacy
                    // displays as public.
                    if (result.getResultCode() == RESULT_OK &&
                            result.getData() != null) {
                        Intent intent = result.getData();
                        privacyStr = intent.getStringExtra("privacy");
                        showPrivacy(privacy);
                    }
                }
        );
        privacy.setOnClickListener(view -> {
            Intent intent = new Intent(this, PostPrivacyActivity.class);
            intent.putExtra("privacy", privacyStr);
            /*
             * start activity for result with the current privacy (private or public)
             * the result sets the string and icon of the privacy textView (in this activity)
             * */
            privacyForResult.launch(intent);
        });
    }

    /*
     * Any value other than "private" is shown as public; privacyStr keeps the exact string and is
     * sent as post_privacy.
     * */
    private void showPrivacy(TextView privacy) {
        // Putting the constant first lets a null privacyStr fall through to the public branch
        // without throwing.
        if ("private".equals(privacyStr)) {
            privacy.setCompoundDrawablesWithIntrinsicBounds
                    (R.drawable.ic_friends, 0, 0, 0);
            // The private setting is labelled with the followers text and the friends icon.
            privacy.setText(getString(R.string.followers));
        } else {
            privacy.setText(getString(R.string.public_));
            privacy.setCompoundDrawablesWithIntrinsicBounds
                    (R.drawable.ic_public, 0, 0, 0);
        }
    }

    /*
     * this method to set the user data in views (content, image of post owner, dare of post ...)
     * */
    @Override
    public void setData() {
        // Both kinds arrive under "media_object": posts as a Parcelable posts Datum, videos as a
        // Serializable videos Datum. The matching SharePresenter constructor is chosen, so the
        // presenter holds only that object.
        if (getIntent().getBooleanExtra("isPost", false)) {
            isPost = true;
            postObject = getIntent().getParcelableExtra("media_object");
            presenter = new SharePresenter(this, this, userData, postObject);

            // Edit mode exists only for posts. It takes the post's stored privacy and shows it at
            // once, before any privacy screen result.
            if (getIntent().hasExtra("edit")) {
                Log.d("MAS", "setData: " + postObject.getIsShare());
                isEdit = true;
                privacyStr = postObject.getPrivacy();
                showPrivacy(findViewById(R.id.privacy));
                // The post's description is prefilled as the added text unless isShare is the
                // empty string.
                if (!(postObject.getIsShare().equals(""))) {
                    additionalContent.setText(postObject.getDescription());
                }
            }

            // isShare "0" marks an original post, which is previewed directly. Any other value
            // previews getSharingPost, the post it wraps, so the preview always shows the content
            // being shared.
            if (postObject.getIsShare().equals("0")) {
                date.setText(postObject.getDateAdded());
                // Html.fromHtml renders markup in the description. A null description leaves the
                // content view as it was.
                if (postObject.getDescription() != null)
                    content.setText(Html.fromHtml(postObject.getDescription()));

                // userName shows the current user, who is the sharer, and ownerName shows the
                // author of the previewed post.
                userName.setText(userData.getUserName());
                ownerName.setText(postObject.getUserName());

                Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(userImg);

                Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + postObject.getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(postOwnerImg);

                // Only the first image is used as the thumbnail. With no images the thumbnail view
                // is hidden instead of showing the error drawable.
                if (postObject.getImages().size() != 0) {
                    Glide.with(this)
                            .load("https://app.example/api/uploads/posts/thumbs/" + postObject.getImages().get(0).getImage())
                            .centerCrop()
                            .placeholder(R.drawable.loader)
                            .error(R.drawable.thumb_not_available)
                            .into(video_thumb);
                } else {
                    video_thumb.setVisibility(View.GONE);
                }
            } else {
                Log.d("MAS", "setData: is share not 0");
                date.setText(postObject.getSharingPost().getDateAdded());
                if (postObject.getSharingPost().getDescription() != null)
                    content.setText(Html.fromHtml(postObject.getSharingPost().getDescription()));

                userName.setText(userData.getUserName());
                ownerName.setText(postObject.getSharingPost().getUserName());

                Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(userImg);

                Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + postObject.getSharingPost().getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.loader)
                        .error(R.drawable.noavatar)
                        .into(postOwnerImg);

                if (postObject.getSharingPost().getImages().size() != 0) {
                    Glide.with(this)
                            .load("https://app.example/api/uploads/posts/thumbs/" + postObject.getSharingPost().getImages().get(0).getImage())
                            .centerCrop()
                            .placeholder(R.drawable.loader)
                            .error(R.drawable.thumb_not_available)
                            .into(video_thumb);
                } else {
                    video_thumb.setVisibility(View.GONE);
                }
            }
        } else {
            // The video branch never sets isEdit, so videos are only shared here and never edited.
            // Its thumbnail comes from a fixed address rather than from the video's data.
            isPost = false;
            obj = (Datum) getIntent().getSerializableExtra("media_object");

            presenter = new SharePresenter(this, this, userData, obj);

            date.setText(obj.getDateAdded());
            if (obj.getDescription() != null)
                content.setText(Html.fromHtml(obj.getDescription()));

            userName.setText(userData.getUserName());
            ownerName.setText(obj.getUserName());

            Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + userData.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(userImg);

            Glide.with(this).load("https://app.example/api/uploads/avatars/thumbs/" + obj.getAvatar())
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.noavatar)
                    .into(postOwnerImg);

            Glide.with(this).load("https://ak.picdn.net/shutterstock/videos/1019308258/thumb/1.jpg")
                    .centerCrop()
                    .placeholder(R.drawable.loader)
                    .error(R.drawable.thumb_not_available)
                    .into(video_thumb);
        }

    }

    /**
     * Called by the presenter from its network callbacks. On success with an index, it returns the
     * updated post, an edit flag and the index with RESULT_OK, so the caller can replace the item
     * at that position. Without an index it only shows the shared message and finishes.
     */
    @Override
    public void shareResult(boolean isSuccess, co.ixdevia.itop.data.Remote.Models.Posts.Datum data) {
        if (isSuccess) {
            if (index != -1) {
                Toast.makeText(this, R.string.edited_successfully, Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.putExtra("addedpost", data);
                intent.putExtra("edit", true);
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(ShareActivity.this, R.string.shared_successfully, Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            findViewById(R.id.approve).setEnabled(true);
            Toast.makeText(ShareActivity.this, R.string.someerrorhappen, Toast.LENGTH_LONG).show();
        }
    }
}
