/*
 * Static helpers that the screens call directly: server addresses read from system properties with
 * built-in defaults, the app language and the layout direction that follows from it, a
 * connectivity check, the request header map, short toasts, a fresh socket.io client for chat, and
 * two lookup tables from notification type to resource id. getServerUrl feeds
 * getSocketConnectSocketIo, and getLang feeds isRtl, which in turn feeds setLayoutDirection. The
 * only shared state is the two maps, which the static block fills once when the class loads.
 * getJsonFromAssets is the one instance method, so it needs a Utilities object.
 */
package co.ixdevia.itop.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import co.ixdevia.itop.R;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers shared by every screen: language, network state, request headers, toasts, the
 * chat socket and the notification type tables.
 */
public class Utilities {

    /**
     * System property that points the REST backend somewhere else (a stub on 127.0.0.1 in runs
     * and tests).
     */
    public static final String BACKEND_URL_PROPERTY = "itop.backend.url";
    /**
     * System property for the socket.io server; when it is not set the backend URL is used.
     */
    public static final String SOCKET_URL_PROPERTY = "itop.socket.url";
    /**
     * Fallback used only when BACKEND_URL_PROPERTY is unset. The property is read afresh on every
     * getServerUrl call, so setting it later still takes effect for every call made after that.
     */
    private static final String BACKEND_URL = "https://backend.example";

    /**
     * Notification types that open something when tapped, with the icon shown in the list.
     * "following" opens a profile, "message" a chat, the admin and promotion types a page, and
     * the rest the post they came from.
     */
    public static final Map<String, Integer> Notification_Icon = new HashMap<>();
    /**
     * The line shown under the sender's name in the notification list, per type.
     * admin_notification is left out: its text comes from the notification itself.
     */
    public static final Map<String, Integer> Notification_Text = new HashMap<>();

    static {
        // Keys must match the type string exactly, including its case and spelling ("disLike",
        // "addReplay"). A get with any other spelling returns null from the map.
        Notification_Icon.put("like", R.drawable.heart_fill);
        Notification_Icon.put("disLike", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("top", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("likeComment", R.drawable.heart_fill);
        Notification_Icon.put("addComment", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("addReplay", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("sharePost", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("addPost", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("following", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("message", R.drawable.ic_notifications_primarycolor_24dp);
        Notification_Icon.put("admin_notification", R.drawable.admin_icon);
        Notification_Icon.put("activePromotion", R.drawable.promotion);
        Notification_Icon.put("cancelPromotion", R.drawable.promotion);
        Notification_Icon.put("finishPromotion", R.drawable.promotion);

        // This table's keys are not the same set as Notification_Icon's: addOffer appears only
        // here. A type can therefore be present in one table and absent from the other, and each
        // lookup must handle that on its own.
        Notification_Text.put("like", R.string.notification_like);
        Notification_Text.put("disLike", R.string.notification_dislike);
        Notification_Text.put("top", R.string.notification_top);
        Notification_Text.put("likeComment", R.string.notification_like_comment);
        Notification_Text.put("addComment", R.string.notification_add_comment);
        Notification_Text.put("addReplay", R.string.notification_add_reply);
        Notification_Text.put("sharePost", R.string.notification_share_post);
        Notification_Text.put("addPost", R.string.notification_add_post);
        Notification_Text.put("following", R.string.notification_following);
        Notification_Text.put("message", R.string.notification_message);
        Notification_Text.put("addOffer", R.string.notification_add_offer);
        Notification_Text.put("activePromotion", R.string.notification_active_promotion);
        Notification_Text.put("cancelPromotion", R.string.notification_cancel_promotion);
        Notification_Text.put("finishPromotion", R.string.notification_finish_promotion);
    }

    /**
     * The one place the server addresses come from. BACKEND_URL_PROPERTY gives the REST base URL
     * (default https://backend.example); SOCKET_URL_PROPERTY gives the socket.io URL and defaults
     * to the backend URL.
     */
    public static String getServerUrl(String property) {
        // The backend value is resolved first because it is also the socket default. For example,
        // with only itop.backend.url set to a local stub address, the REST URL and the socket URL
        // both become that address.
        String backendUrl = System.getProperty(BACKEND_URL_PROPERTY, BACKEND_URL);
        // equals is called on the constant, so a null argument cannot throw. Null, like any name
        // other than SOCKET_URL_PROPERTY, takes the backend branch.
        if (SOCKET_URL_PROPERTY.equals(property)) {
            return System.getProperty(SOCKET_URL_PROPERTY, backendUrl);
        }
        return backendUrl;
    }

    /**
     * The language the user chose for the app ("ar", "en", ...), sent as the lang query of every
     * request.
     */
    public static String getLang(Context context) {
        return LocalizationHelper.getLanguage(context);
    }

    public static boolean isRtl(Context context) {
        // Only the exact string "ar" counts as right to left; every other language, "en" included,
        // is laid out left to right.
        return getLang(context).equals("ar");
    }

    /**
     * Lays the view out right to left for Arabic and left to right otherwise.
     */
    public static void setLayoutDirection(View view) {
        // Both branches set the direction explicitly, so a view that was right to left becomes
        // left to right again after the language changes.
        if (isRtl(view.getContext())) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    public static boolean checkNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first. A network that is still connecting counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The headers every request carries. The backend reads the user's authentication code from
     * Authorization; public calls pass "".
     */
    public static Map<String, String> getAllHeaders(String token) {
        // Each call builds a new map, so a caller may add headers without touching anyone else's.
        // The token is stored as given, with no prefix, and an empty token is still put under
        // Authorization.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        return headers;
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean notNullOrEmpty(String text) {
        // Only null and "" return false; text made only of spaces counts as present.
        return text != null && !text.isEmpty();
    }

    /**
     * A new, not yet connected chat socket for this user; the caller adds its listeners and then
     * calls connect(). Each call builds its own connection, so a socket that was disconnected is
     * never handed out again. The user id goes in the handshake query as user_id.
     */
    public static Socket getSocketConnectSocketIo(String userId) {
        IO.Options options = new IO.Options();
        // forceNew makes socket.io build a new manager instead of reusing one cached for the same
        // URL. That is what makes each call return an independent connection.
        options.forceNew = true;
        // The id is concatenated as is, with no encoding: userId "7" gives the query user_id=7.
        options.query = "user_id=" + userId;
        try {
            // A malformed socket URL surfaces as an unchecked RuntimeException, so callers need no
            // try block.
            return IO.socket(getServerUrl(SOCKET_URL_PROPERTY), options);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a whole text file from the app's assets, e.g. CountryCodes.json; null if it cannot be
     * read.
     */
    public String getJsonFromAssets(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            // The file is read in 4 KB chunks until read returns -1. Only count bytes are written
            // each time, because a read may fill the buffer only partly.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, count);
            }
            inputStream.close();
            // Decoding waits until the whole file is read, so a multibyte UTF-8 character split
            // across two chunks still decodes correctly.
            return new String(content.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read failure, a missing file name included, is printed and turned into null, so
            // callers must check the result.
            e.printStackTrace();
            return null;
        }
    }
}
