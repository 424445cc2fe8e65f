package co.ixdevia.itop.ui.chat.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import stub.backend.Store;

/** J22: a conversation between Ahmed (the app) and Karim (a second socket.io client) through the stub. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Karim on his own socket.io connection: what reaches him in the room with Ahmed. */
    static class Karim {
        final Socket socket;
        final String token = Backend.store.user("3").token;
        final BlockingQueue<JSONObject> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<JSONObject> typing = new LinkedBlockingQueue<>();
        String roomId;

        Karim() throws Exception {
            socket = IO.socket(System.getProperty("itop.socket.url") + "?user_id=3");
            BlockingQueue<Object> room = new LinkedBlockingQueue<>();
            socket.on("getMyRoomId", args -> room.offer(args[0]));
            socket.connect();
            socket.emit("getMyRoomId", new JSONObject().put("userToken", token).put("user_id", "3").put("to_user_id", "1"));
            roomId = new JSONObject(room.poll(10, TimeUnit.SECONDS).toString()).getString("data");
            socket.on(roomId, args -> messages.offer((JSONObject) args[0]));
            socket.on("display" + roomId, args -> typing.offer((JSONObject) args[0]));
            socket.emit("join", new JSONObject().put("roomID", roomId).put("user_id", "3").put("resever_id", "1"));
        }

        void says(String text) throws Exception {
            socket.emit("chat message", new JSONObject().put("userToken", token).put("from", "3").put("to", "1")
                    .put("conversation_id", roomId).put("type", "text").put("message", text));
        }

        /** The next message in the room that is not Karim's own. */
        JSONObject hears() throws Exception {
            for (JSONObject m = messages.poll(10, TimeUnit.SECONDS); m != null; m = messages.poll(10, TimeUnit.SECONDS)) {
                if (!m.getString("from").equals("3")) return m;
            }
            return null;
        }

        /** Whether Ahmed's typing mark reaches Karim (the marks that stopped typing are passed over). */
        boolean seesTyping() throws Exception {
            for (JSONObject t = typing.poll(10, TimeUnit.SECONDS); t != null; t = typing.poll(10, TimeUnit.SECONDS)) {
                if (t.getString("user_id").equals("1") && t.getBoolean("typing")) return true;
            }
            return false;
        }

        List<Store.Message> room() {
            synchronized (Backend.store) {
                return Backend.store.messages.values().stream().filter(m -> m.roomId.equals(roomId)).collect(Collectors.toList());
            }
        }
    }

    /** From the start: Main, the home tab's chat button, the row of Karim's conversation; the screen opened online. */
    static ChatActivity openConversationWithKarim() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        home.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(2000);
        RecyclerView chats = home.getView().findViewById(R.id.messages_recyclerview);
        for (int i = 0; i < chats.getChildCount(); i++) {
            View row = chats.getChildAt(i);
            if (((TextView) row.findViewById(R.id.chat_name)).getText().toString().equals("Karim")) row.performClick();
        }
        ChatActivity chat = (ChatActivity) Screens.open(Screens.awaitStarted());
        // On a device the sticky connectivity broadcast reaches the receiver just after it registers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle(2000);
        return chat;
    }

    static Karim start() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        return new Karim();
    }

    @Test
    public void historyPagesAndBothSidesTalkLive() throws Exception {
        Karim karim = start();
        for (int i = karim.room().size(); i < 17; i++) karim.says("Message " + i);
        while (karim.room().size() < 17) Thread.sleep(100);
        int history = karim.room().size();
        ChatActivity chat = openConversationWithKarim();
        RecyclerView list = chat.recyclerview;
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, -100000);
        Screens.settle(1500);
        assertEquals(history, list.getAdapter().getItemCount());

        chat.message_edt.setText("Can you come at 5?");
        assertTrue(karim.seesTyping());
        chat.send_btn.performClick();
        JSONObject sent = karim.hears();
        assertEquals("Can you come at 5?", sent.getString("message"));
        Screens.settle(1000);
        assertEquals(history + 1, list.getAdapter().getItemCount());

        karim.socket.emit("typing", new JSONObject().put("user_id", "3").put("room_id", karim.roomId).put("typing", true));
        Screens.settle(1000);
        assertEquals(View.VISIBLE, chat.typing_linear_lyt.getVisibility());
        karim.says("Yes, see you then");
        karim.socket.emit("message has seen", new JSONObject().put("userToken", karim.token).put("id", sent.getString("id"))
                .put("message_owner_id", "1").put("user_id", "3"));
        Screens.settle(1500);
        assertEquals(history + 2, list.getAdapter().getItemCount());
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Yes, see you then", ((TextView) newest.findViewById(R.id.message_txt)).getText().toString());
        // Ahmed's app reported Karim's live message seen; Karim's seen mark ticks Ahmed's message.
        assertEquals("1", karim.room().get(karim.room().size() - 1).seenIt);
        View mine = list.getLayoutManager().findViewByPosition(1);
        assertEquals(R.drawable.ic_check_black_24dp,
                shadowOf(((android.widget.ImageView) mine.findViewById(R.id.chat_status)).getDrawable()).getCreatedFromResId());
        karim.socket.disconnect();
    }
}
