/*
 * Checks the chats list reached from the chat buttons of Main's tabs. The helpers write into user
 * 1's rooms from other users' own socket.io connections. They find the room with roomWithAhmed,
 * emit "chat message", then wait until the backend store holds one more message, so the app sees
 * the message when it loads. openOnline sends the connectivity broadcast by hand, because the
 * screens react to it. The tests compare list rows and counts against what the store computes for
 * user 1: for the home tab, for three other tabs, for a location message, and for a message that
 * arrives after a pull to refresh.
 */
package co.ixdevia.itop.ui.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.utilities.Utilities;

/** The chats list (socket chatPage) opened from the feed's chat button; a row opens the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatsFragmentTest {

    /** Mona, on her own socket.io connection to the stub, writes to Ahmed (user 1) in their public room. */
    public static String monaWritesToAhmed(String text) throws Exception {
        return monaWritesToAhmed("text", text);
    }

    /** As above, a message of this type ("text", "map" with "lat,lng", ...). */
    static String monaWritesToAhmed(String type, String text) throws Exception {
        return writesToAhmed("2", type, text);
    }

    /** User `from`, on a socket.io connection of their own, writes to Ahmed in their public room. */
    static String writesToAhmed(String from, String type, String text) throws Exception {
        // The socket is connected only inside roomWithAhmed, after its listener is set, and it is
        // closed once the message is stored.
        Socket mona = Utilities.getSocketConnectSocketIo(from);
        String roomId = roomWithAhmed(mona, from);
        String token = Backend.store.user(from).token;
        int stored = Backend.store.messages.size();
        mona.emit("chat message", new JSONObject().put("userToken", token).put("from", from).put("to", "1")
                .put("conversation_id", roomId).put("type", type).put("message", text));
        // The count is read before the emit and polled up to 100 times at 100 ms. Any new message
        // in the store ends the wait, not just this one.
        for (int i = 0; i < 100 && Backend.store.messages.size() == stored; i++) Thread.sleep(100); // up to 10 s on a loaded machine
        mona.disconnect();
        return roomId;
    }

    /** Connects a socket of user `from` (a connection of its own) and asks the stub for their public room with Ahmed. */
    public static String roomWithAhmed(Socket socket, String from) throws Exception {
        // Capacity 1: only the first reply is kept, and offer drops later ones without blocking
        // the socket's thread.
        BlockingQueue<Object> room = new ArrayBlockingQueue<>(1);
        // The listener is added before connect and emit, so a reply that comes back quickly is not
        // lost.
        socket.on("getMyRoomId", args -> room.offer(args[0]));
        socket.connect();
        socket.emit("getMyRoomId", new JSONObject().put("userToken", Backend.store.user(from).token).put("user_id", from).put("to_user_id", "1"));
        // poll gives null after 10 s, and toString then throws. Otherwise the reply is read as
        // JSON and its "data" field is the room id.
        return new JSONObject(room.poll(10, TimeUnit.SECONDS).toString()).getString("data");
    }

    /**
     * Opens a screen as the system does on a device, where the sticky connectivity broadcast reaches
     * each receiver just after it registers (Robolectric keeps no such broadcast).
     */
    public static android.app.Activity openOnline(Intent intent) throws Exception {
        android.app.Activity screen = Screens.open(intent);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle(2000);
        return screen;
    }

    @Test
    public void feedChatButtonListsConversationsAndOpensOne() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        String roomId = monaWritesToAhmed("Hi Ahmed, are you free tomorrow?");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; position 2
        // holds the home page with the chat button.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        home.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(2000);

        RecyclerView list = home.getView().findViewById(R.id.messages_recyclerview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The expected count comes from the store: rooms with user 1 on either side that still
        // have a message user 1 can see. For example, with three such rooms, one of them cleared
        // by user 1, the list must show 2 rows.
        assertEquals(Backend.store.rooms.values().stream().filter(r -> (r.a.equals("1") || r.b.equals("1"))
                && !Backend.store.visibleMessages(r, "1").isEmpty()).count(), list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Mona", ((TextView) row.findViewById(R.id.chat_name)).getText().toString());
        assertEquals("Hi Ahmed, are you free tomorrow?", ((TextView) row.findViewById(R.id.chat_content)).getText().toString());
        // The supplier reads the store afresh on each call, so the same expression gives the count
        // before the room is opened and after it.
        java.util.function.LongSupplier unseen = () -> Backend.store.visibleMessages(Backend.store.rooms.get(roomId), "1").stream().filter(m -> m.seenIt.equals("0")).count();
        assertEquals(String.valueOf(unseen.getAsLong()), ((TextView) row.findViewById(R.id.chat_count)).getText().toString());

        row.performClick();
        Intent open = Screens.awaitStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = (ChatActivity) openOnline(open);
        assertEquals("Mona", chat.user_name_txt.getText().toString());
        // The conversation shows at most 15 messages at first: 4 visible messages give 4 rows, and
        // 20 give 15.
        assertEquals(Math.min(15, Backend.store.visibleMessages(Backend.store.rooms.get(roomId), "1").size()), chat.recyclerview.getAdapter().getItemCount());
        // Opening the room reports the messages seen. This waits up to 40 settles of 250 ms for
        // the store to show none unseen.
        for (int i = 0; i < 40 && unseen.getAsLong() > 0; i++) Screens.settle(250); // the socket's seen may land late on a loaded machine
        assertEquals(0, unseen.getAsLong());
    }

    @Test
    public void shopVideosAndServicesChatButtonsOpenTheList() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        monaWritesToAhmed("Hello from the other tabs");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        // Each pair is a pager position and the id of that page's chat button. The page at
        // position 4 uses its own button id.
        int[][] tabsAndButtons = {{1, R.id.messages_view}, {4, R.id.messages_view_videos}, {5, R.id.messages_view}};
        for (int[] tabAndButton : tabsAndButtons) {
            int tab = tabAndButton[0];
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
            page.getView().findViewById(tabAndButton[1]).performClick();
            Screens.settle(2000);
            RecyclerView list = page.getView().findViewById(R.id.messages_recyclerview);
            View row = list.getLayoutManager().findViewByPosition(0);
            // The tab index goes into the message, so a failure shows which page's list was wrong.
            assertEquals("tab " + tab, "Hello from the other tabs", ((TextView) row.findViewById(R.id.chat_content)).getText().toString());
        }
    }

    @Test
    public void aConversationEndingInASharedLocationShowsTheLocationLabel() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        monaWritesToAhmed("map", "30.0561,31.2394");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        home.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(2000);
        RecyclerView list = home.getView().findViewById(R.id.messages_recyclerview);
        View row = list.getLayoutManager().findViewByPosition(0);
        // When the last message is of type "map", the row shows the location label in place of the
        // text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.location).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_content).getVisibility());
    }

    @Test
    public void afterAPullToRefreshTheListStillFollowsNewMessages() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        monaWritesToAhmed("Before the refresh");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        home.getView().findViewById(R.id.messages_view).performClick();
        Screens.settle(2000);
        View list = home.getView().findViewById(R.id.messages_recyclerview);
        // The list's parent must be the SwipeRefreshLayout for this cast to hold.
        Screens.pullToRefresh((SwipeRefreshLayout) list.getParent());
        Screens.settle(1000);
        // A different sender (user "4") writes after the refresh. Row 0 must then be that
        // conversation with the new text, so the refreshed list still updates live and puts the
        // latest conversation first.
        writesToAhmed("4", "text", "After the refresh");
        Screens.settle(2000);
        View row = ((RecyclerView) list).getLayoutManager().findViewByPosition(0);
        assertEquals("Sara", ((TextView) row.findViewById(R.id.chat_name)).getText().toString());
        assertEquals("After the refresh", ((TextView) row.findViewById(R.id.chat_content)).getText().toString());
    }
}
