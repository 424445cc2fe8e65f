/*
 * Stateless static helpers, many of which are exact aliases: newJsonObject and jsonOf of
 * singleProperty, the three user adders of addUserAndProperty, isEditTextEmpty of isEmpty, isOwner
 * of isCurrentUser, and the thumbnail and preview pairs. A change to a base method therefore
 * reaches every alias. The logging and media helpers append to the StringBuilder they are given in
 * place, so the caller's builder keeps growing and should be a fresh one for each use.
 */
package app.common.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Posts.Image;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.postDetails.post_details;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Small helpers the screens share: request bodies, string builders for URLs and log lines, list
 * item inflation, empty-field checks, ownership checks and image loading for post media.
 */
public class JsonHelper {

    // ---------------------------------------------------------------- request bodies

    /**
     * A body with one property, e.g. {"mobile": "0100..."}.
     */
    public static JsonObject singleProperty(String key, String value) {
        // Each call returns a new object, so adding more keys to one body never affects another.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        return jsonObject;
    }

    public static JsonObject newJsonObject(String key, String value) {
        return singleProperty(key, value);
    }

    public static JsonObject jsonOf(String key, String value) {
        return singleProperty(key, value);
    }

    /**
     * Adds the user's id under userKey, then value under key.
     */
    public static void addUserAndProperty(Data user, JsonObject jsonObject, String userKey, String key, String value) {
        // The two keys are written in this order. If userKey equals key, the second write replaces
        // the user id with value. Example: userKey "user_id" and key "post_id" add {"user_id":
        // <id>, "post_id": value} next to whatever the object already held.
        jsonObject.addProperty(userKey, user.getId());
        jsonObject.addProperty(key, value);
    }

    public static void addUserIdAndProperty(Data user, JsonObject jsonObject, String userKey, String key, String value) {
        addUserAndProperty(user, jsonObject, userKey, key, value);
    }

    public static void addUserIdAndValue(Data user, JsonObject jsonObject, String userKey, String key, String value) {
        addUserAndProperty(user, jsonObject, userKey, key, value);
    }

    public static void putUserIdAndValue(Data user, JsonObject jsonObject, String userKey, String key, String value) {
        addUserAndProperty(user, jsonObject, userKey, key, value);
    }

    // ---------------------------------------------------------------- string builders

    /**
     * A builder that starts with the given text; callers append to it, e.g. a file name to a base
     * URL.
     */
    public static StringBuilder newStringBuilder(String start) {
        // Each call returns a new builder. The helpers below append to it, so reusing one builder
        // for a second URL would join both file names.
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder messageBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder buildUrl(String baseUrl) {
        return new StringBuilder(baseUrl);
    }

    public static StringBuilder createUrlBuilder(String baseUrl) {
        return new StringBuilder(baseUrl);
    }

    // ---------------------------------------------------------------- logging

    /**
     * Logs the message followed by the number of entries on the back stack.
     */
    public static void logBackStack(FragmentManager fragmentManager, StringBuilder message, String tag) {
        // append changes the caller's builder. A message of "entries: " with 3 entries logs
        // "entries: 3", and the builder keeps that text afterwards.
        Log.d(tag, message.append(fragmentManager.getBackStackEntryCount()).toString());
    }

    /**
     * Logs the message followed by the error's message.
     */
    public static void logError(Throwable throwable, StringBuilder message, String tag) {
        // StringBuilder.append writes a null String as "null", so a throwable without a message
        // logs the prefix followed by "null".
        Log.e(tag, message.append(throwable.getMessage()).toString());
    }

    // ---------------------------------------------------------------- views

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context. When attachToRoot is false, the inflated
        // layout itself is returned, unattached. When it is true with a non-null root, root is
        // returned instead.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void setColor(Context context, int color, TextView textView) {
        // color is a color resource id resolved through ContextCompat, not a packed ARGB value.
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    public static boolean isEmpty(EditText editText) {
        // Trims first, so a field holding only spaces counts as empty, while " a " does not.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return isEmpty(editText);
    }

    // ---------------------------------------------------------------- ownership

    /**
     * True when userId is the signed-in user the feed was built for.
     */
    public static boolean isCurrentUser(PostsAdapter adapter, String userId) {
        // The comparison calls equals on the signed-in id, so a null userId gives false.
        return PostsAdapter.getUserData(adapter).getId().equals(userId);
    }

    public static boolean isOwner(PostsAdapter adapter, String userId) {
        return isCurrentUser(adapter, userId);
    }

    // ---------------------------------------------------------------- post media

    /**
     * The index-th media item of the post the details screen shows.
     */
    public static Image getImage(post_details postDetails, int index) {
        // index must lie within the post's attachment list; List.get throws
        // IndexOutOfBoundsException otherwise.
        return post_details.getPostData(postDetails).getImages().get(index);
    }

    /**
     * A Picasso request for the image's file under the base URL (the thumbs folder for images).
     */
    public static RequestCreator loadImageThumb(Image image, StringBuilder baseUrl, Picasso picasso) {
        // The file name is appended to baseUrl itself. A base "thumbs/" with the file "a.jpg"
        // loads "thumbs/a.jpg", and the builder holds that full path afterwards.
        return picasso.load(baseUrl.append(image.getImage()).toString());
    }

    public static RequestCreator loadImageThumbnail(Image image, StringBuilder baseUrl, Picasso picasso) {
        return loadImageThumb(image, baseUrl, picasso);
    }

    /**
     * A Glide request for a frame of the video file under the base URL, showing the placeholder
     * while it loads.
     */
    public static RequestBuilder<Drawable> loadVideoPreview(Image image, StringBuilder baseUrl, RequestManager glide, int placeholder) {
        // Uses the same in-place append as loadImageThumb. placeholder is a drawable resource id
        // that Glide shows until the frame arrives.
        return glide.load(baseUrl.append(image.getImage()).toString()).placeholder(placeholder);
    }

    public static RequestBuilder<Drawable> loadVideoThumbnail(Image image, StringBuilder baseUrl, RequestManager glide, int placeholder) {
        return loadVideoPreview(image, baseUrl, glide, placeholder);
    }
}
