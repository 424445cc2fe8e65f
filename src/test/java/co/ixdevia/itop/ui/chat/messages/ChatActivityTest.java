/*
 * Drives the chat screen end to end under Robolectric against the stub backend, with a second
 * socket.io client for user 3 so each side's traffic can be checked from the other. The Karim
 * class holds that client and queues every room message and typing mark it receives, and its
 * 30-second blocking polls let a test wait for what the app sends. start must run first because it
 * boots the environment, logs user 1 in and connects user 3; openConversationWithKarim then walks
 * from MainActivity to the conversation. Tests check results in the stub Store and lock on
 * Backend.store while listing a room.
 */
package co.ixdevia.itop.ui.chat.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.chat.ChatsFragmentTest;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.utilities.Utilities;
import stub.backend.Store;

/** A conversation between Ahmed (the app) and Karim (a second socket.io client) through the stub. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Karim on his own socket.io connection: what reaches him in the room with Ahmed. */
    static class Karim {
        /**
         * User 3's own connection, opened in the constructor; each test disconnects it at the end
         * so it does not carry into later tests.
         */
        final Socket socket;
        /**
         * Read once from the stub store for user "3" and sent as userToken with every message and
         * seen report this client emits.
         */
        final String token = Backend.store.user("3").token;
        /**
         * Filled by the socket's listener through offer and drained by hears through poll, so the
         * blocking queue hands events across threads; being unbounded, offer never drops one.
         */
        final BlockingQueue<JSONObject> messages = new LinkedBlockingQueue<>();
        /**
         * Same hand-off as messages, for the "display" + room id events that carry typing marks.
         */
        final BlockingQueue<JSONObject> typing = new LinkedBlockingQueue<>();
        /**
         * Found by ChatsFragmentTest.roomWithAhmed; it serves both as the name of the room's
         * message event and as the conversation_id of sent messages.
         */
        String roomId;

        /**
         * The listeners are attached before the join is emitted, so no room message or typing mark
         * sent after the join can arrive unheard.
         */
        Karim() throws Exception {
            socket = Utilities.getSocketConnectSocketIo("3");
            roomId = ChatsFragmentTest.roomWithAhmed(socket, "3");
            // Room messages arrive on an event named by the room id itself; args[0] is cast to
            // JSONObject, so another payload type would throw on the listener's thread.
            socket.on(roomId, args -> messages.offer((JSONObject) args[0]));
            socket.on("display" + roomId, args -> typing.offer((JSONObject) args[0]));
            // The same join object is kept for the reconnect handler below, so a rejoin names the
            // same room and users.
            JSONObject join = new JSONObject().put("roomID", roomId).put("user_id", "3").put("resever_id", "1");
            socket.emit("join", join);
            // A reconnected socket is in no room: Karim joins again, as the app does on resume.
            socket.on(Socket.EVENT_RECONNECT, args -> socket.emit("join", join));
        }

        /**
         * A text message from user "3" to user "1" in this room; the room listener may queue it
         * back to this client, which is why hears skips messages from "3".
         */
        void says(String text) throws Exception {
            socket.emit("chat message", new JSONObject().put("userToken", token).put("from", "3").put("to", "1")
                    .put("conversation_id", roomId).put("type", "text").put("message", text));
        }

        /** The next message in the room that is not Karim's own. */
        JSONObject hears() throws Exception {
            // Each poll waits up to 30 seconds and the loop ends at the first empty poll, so hears
            // returns null after 30 quiet seconds; for a queue holding a message from "3" and then
            // one from "1", the second is returned.
            for (JSONObject m = messages.poll(30, TimeUnit.SECONDS); m != null; m = messages.poll(30, TimeUnit.SECONDS)) {
                if (!m.getString("from").equals("3")) return m;
            }
            return null;
        }

        /** Whether Ahmed's typing mark reaches Karim (the marks that stopped typing are passed over). */
        boolean seesTyping() throws Exception {
            // Only a mark from user "1" with typing true counts; marks with typing false or from
            // other users are dropped, and 30 seconds without any mark gives false.
            for (JSONObject t = typing.poll(30, TimeUnit.SECONDS); t != null; t = typing.poll(30, TimeUnit.SECONDS)) {
                if (t.getString("user_id").equals("1") && t.getBoolean("typing")) return true;
            }
            return false;
        }

        /** The room's messages that Ahmed still sees, newest first. */
        List<Store.Message> room() {
            // Holds the store's monitor during the read so it does not interleave with other code
            // that synchronizes on the same store.
            synchronized (Backend.store) {
                // Lists the room as user "1" sees it, so get(0) is the newest message; messages
                // user 1 has cleared are not counted.
                return Backend.store.visibleMessages(Backend.store.rooms.get(roomId), "1");
            }
        }
    }

    /** From the start: Main, the home tab's chat button, the row of Karim's conversation; the screen opened online. */
    static ChatActivity openConversationWithKarim() throws Exception {
        // setup() takes MainActivity through create, start and resume before the tabs are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // this finds the page at position 2.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        home.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(2000);
        RecyclerView chats = home.getView().findViewById(R.id.messages_recyclerview);
        // Only rows the list has laid out are children, so the conversation must be within the
        // first screenful; every row whose name matches is clicked.
        for (int i = 0; i < chats.getChildCount(); i++) {
            View row = chats.getChildAt(i);
            if (((TextView) row.findViewById(R.id.chat_name)).getText().toString().equals("Karim")) row.performClick();
        }
        // Screens.awaitStarted returns the intent the row click started, and Screens.open launches
        // it as the chat screen.
        ChatActivity chat = (ChatActivity) Screens.open(Screens.awaitStarted());
        // On a device the sticky connectivity broadcast reaches the receiver just after it registers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The settle after the broadcast lets the screen handle the connectivity change before the
        // test reads it.
        Screens.settle(2000);
        return chat;
    }

    /** Taps a view (after the last tap's debounce has passed) and answers what it started for a result. */
    static Intent startedForResult(Activity screen, int id) throws Exception {
        // Waits 100 ms so a tap just before this one does not make the screen ignore this tap.
        Screens.settle(100);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ;
        screen.findViewById(id).performClick();
        // If the tap starts nothing for a result, getNextStartedActivityForResult gives null and
        // this line throws NullPointerException.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /**
     * Order matters: the environment is booted first, then user 1 logs in so MainActivity starts
     * with a cached user, and only then does user 3 connect and find the room.
     */
    static Karim start() throws Exception {
        Screens.boot();
        // The device plays any voice note (Robolectric's player wants each source's length).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Logs in user 1 by country code, phone number and password; the app side of every test is
        // this user.
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        return new Karim();
    }

    @Test
    public void historyPagesAndBothSidesTalkLive() throws Exception {
        Karim karim = start();
        // Tops the room up to 17 messages and sends nothing when it already holds that many; the
        // loop below waits until the stub has stored all of them.
        for (int i = karim.room().size(); i < 17; i++) karim.says("Message " + i);
        while (karim.room().size() < 17) Thread.sleep(100);
        // The full history user 1 can see, at least 17, and the count the list must reach once
        // paged to the end.
        int history = karim.room().size();
        ChatActivity chat = openConversationWithKarim();
        RecyclerView list = chat.recyclerview;
        // The first page shows 15 items, so at least two older messages are left for the next
        // page.
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling 100000 px back runs past the end of the first page, which makes the screen
        // load the rest; after the settle the count equals history.
        list.scrollBy(0, -100000);
        Screens.settle(1500);
        assertEquals(history, list.getAdapter().getItemCount());

        // Typing text must emit a typing mark from user "1" that reaches user 3.
        chat.message_edt.setText("Can you come at 5?");
        assertTrue(karim.seesTyping());
        chat.send_btn.performClick();
        // The reply from hears is user 1's sent message with its stored id, used below for the
        // seen report.
        JSONObject sent = karim.hears();
        assertEquals("Can you come at 5?", sent.getString("message"));
        Screens.settle(1000);
        // The sent message joins the list without a reload: history + 1.
        assertEquals(history + 1, list.getAdapter().getItemCount());

        // A typing mark from user 3 for this room; after the settle the screen shows its typing
        // row.
        karim.socket.emit("typing", new JSONObject().put("user_id", "3").put("room_id", karim.roomId).put("typing", true));
        Screens.settle(1000);
        assertEquals(View.VISIBLE, chat.typing_linear_lyt.getVisibility());
        // The reply goes to the room and is followed by user 3's seen report for the message user
        // 1 sent.
        karim.says("Yes, see you then");
        karim.socket.emit("message has seen", new JSONObject().put("userToken", karim.token).put("id", sent.getString("id"))
                .put("message_owner_id", "1").put("user_id", "3"));
        Screens.settle(1500);
        // The reply arrives live: history + 2 items.
        assertEquals(history + 2, list.getAdapter().getItemCount());
        // Position 0 holds the newest item, the reply.
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Yes, see you then", ((TextView) newest.findViewById(R.id.message_txt)).getText().toString());
        // Ahmed's app reported Karim's live message seen; Karim's seen mark ticks Ahmed's message.
        assertEquals("1", karim.room().get(0).seenIt);
        // Position 1 is user 1's message; its status icon must be the drawable built from
        // ic_check_black_24dp once the seen report arrives.
        View mine = list.getLayoutManager().findViewByPosition(1);
        assertEquals(R.drawable.ic_check_black_24dp,
                shadowOf(((android.widget.ImageView) mine.findViewById(R.id.chat_status)).getDrawable()).getCreatedFromResId());
        karim.socket.disconnect();
    }

    @Test
    public void sendsImageVoiceNoteAndLocation() throws Exception {
        Karim karim = start();
        // The wait below ensures the room holds a message before the screen opens.
        karim.says("Send me a photo of the tap");
        while (karim.room().isEmpty()) Thread.sleep(100);
        // Granted before the screen opens, so the gallery, recorder and location steps run without
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        ChatActivity chat = openConversationWithKarim();
        // The item count before anything is sent; three more are expected at the end.
        int shown = chat.recyclerview.getAdapter().getItemCount();

        // A photo from the gallery.
        File photo = new File(chat.getCacheDir(), "tap.jpg");
        // A 40 by 30 JPEG in the cache directory, returned as the gallery's pick.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        chat.findViewById(R.id.share_img).performClick();
        // share_img shows the upload choices; startedForResult taps the gallery choice and returns
        // its intent.
        Intent pick = startedForResult(chat, R.id.capturefromgallery_txt);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject image = karim.hears();
        assertEquals("image", image.getString("type"));
        // The image message carries the upload's name, stored under "chats/" + name; decoding the
        // bytes and reading width 40 shows the same picture was uploaded.
        byte[] stored = Backend.store.uploads.get("chats/" + image.getString("message")).bytes;
        assertEquals(40, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        // A picked file that is gone by now: nothing is sent and the screen carries on.
        chat.findViewById(R.id.share_img).performClick();
        pick = startedForResult(chat, R.id.capturefromgallery_txt);
        // The URI points to a file never written; the final count of shown + 3 confirms no message
        // came of it.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getCacheDir(), "gone.jpg"))));

        // A voice note: the voice button records, the send button stops and sends it.
        Screens.settle(100);
        // Waits out the previous tap, then the voice button starts recording and shows the voice
        // layout.
        chat.voice_btn.performClick();
        assertEquals(View.VISIBLE, chat.voiceLayout.getVisibility());
        Screens.settle(100);
        // With a recording running, the send button stops it and sends the note instead of text.
        chat.send_btn.performClick();
        assertEquals("voice", karim.hears().getString("type"));

        // A location picked on the map screen (the device is at its last known fix).
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The last known GPS fix; the location message must carry it as "latitude,longitude", here
        // "30.0561,31.2394".
        here.setLatitude(30.0561);
        here.setLongitude(31.2394);
        shadowOf((LocationManager) chat.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Intent pickPlace = startedForResult(chat, R.id.sharelocation);
        // The map screen is launched from the started intent, its choose button sets its result,
        // and that code and intent are handed back to the chat screen.
        Activity map = Screens.open(pickPlace);
        Screens.settle(500);
        map.findViewById(R.id.choose).performClick();
        shadowOf(chat).receiveResult(pickPlace, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        JSONObject place = karim.hears();
        assertEquals("map", place.getString("type"));
        assertEquals("30.0561,31.2394", place.getString("message"));

        Screens.settle(1500);
        // Image, voice note and location: shown + 3; the missing file added nothing.
        assertEquals(shown + 3, chat.recyclerview.getAdapter().getItemCount());
        // The upload layout must be hidden again after the uploads are done.
        assertEquals(View.GONE, chat.upload_img_lyt.getVisibility());
        karim.socket.disconnect();
    }

    /** Opens the screen's menu and taps the item with this id in the popup that shows. */
    static void menu(ChatActivity chat, int itemId) throws Exception {
        // Waits out the previous tap so the menu button is not ignored.
        Screens.settle(100);
        chat.popupMenu.performClick();
        Screens.settle(100);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup opens as a new window root, and the test takes the last registered root as
        // that popup.
        String[] names = windows.getViewRootNames();
        View popup = windows.getRootView(names[names.length - 1]);
        ListView items = Screens.findList(popup);
        // Every popup item whose id matches is clicked with its own position and id.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
            }
        }
        Screens.settle(1000);
    }

    @Test
    public void blocksUnblocksAndDeletesTheConversation() throws Exception {
        Karim karim = start();
        karim.says("Are you there?");
        while (karim.room().isEmpty()) Thread.sleep(100);
        ChatActivity chat = openConversationWithKarim();
        // The message input is shown while the conversation is unblocked.
        assertEquals(View.VISIBLE, chat.typingView.getVisibility());

        menu(chat, R.id.block);
        assertEquals(View.GONE, chat.typingView.getVisibility());
        // Blocking hides the input and records the key "1>3" in the stub's blocks set.
        assertTrue(Backend.store.blocks.contains("1>3"));
        // Unblocking shows the input again and removes the same key.
        menu(chat, R.id.unblock);
        assertEquals(View.VISIBLE, chat.typingView.getVisibility());
        assertFalse(Backend.store.blocks.contains("1>3"));

        // The newest visible message id; deleting must clear user 1's side of the room up to
        // exactly this id.
        int last = Integer.parseInt(karim.room().get(0).id);
        menu(chat, R.id.delete);
        // Deleting closes the chat screen.
        assertTrue(chat.isFinishing());
        // clearedUpTo is kept per user, so only user "1" gets an entry.
        assertEquals(last, (int) Backend.store.rooms.get(karim.roomId).clearedUpTo.get("1"));
        karim.socket.disconnect();
    }
}
