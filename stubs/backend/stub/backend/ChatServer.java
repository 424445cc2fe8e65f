/*
 * Stand-in, not the app: the replacement socket.io chat server that the app's tests and start
 * command run against, on netty-socketio 1.7.19 (socket.io 1.x / engine.io 3, the protocol of the
 * app's com.github.nkzawa:socket.io-client 0.6.0). Messages go into the same in-memory Store that
 * BackendServer reads the history from (messages.php?action=getConversationMessages).
 */
package stub.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Store.Message;
import stub.backend.Store.Room;
import stub.backend.Store.User;

public class ChatServer {

    private final Store store;
    private SocketIOServer server;
    private int port;

    public ChatServer(Store store) {
        this.store = store;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = s.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.WEBSOCKET, Transport.POLLING);
        // Images and voice notes come as base64 inside "chat message".
        config.setMaxFramePayloadLength(16 * 1024 * 1024);
        config.setMaxHttpContentLength(16 * 1024 * 1024);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String userId = client.getHandshakeData().getSingleUrlParam("user_id");
            if (userId != null && !userId.isEmpty()) client.joinRoom(userRoom(userId));
        });
        on("chatPage", this::chatPage);
        on("getMyRoomId", this::getMyRoomId);
        on("join", this::join);
        on("leave from room", (client, d) -> client.leaveRoom(s(d, "roomID")));
        on("chat message", this::chatMessage);
        on("typing", this::typing);
        on("message has seen", this::messageSeen);
        on("delete conversation", this::deleteConversation);
        on("user blocked conversation", this::blockUser);
        server.start();
        this.port = port;
        return port;
    }

    public int port() {
        return port;
    }

    public void stop() {
        server.stop();
    }

    private interface Handler {
        void handle(SocketIOClient client, Map<String, Object> data) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private void on(String event, Handler handler) {
        server.addEventListener(event, Map.class, (DataListener<Map>) (client, data, ack) -> {
            synchronized (store) {
                handler.handle(client, data == null ? new LinkedHashMap<>() : data);
            }
        });
    }

    private static String s(Map<String, Object> d, String key) {
        Object v = d.get(key);
        return v == null ? "" : v.toString();
    }

    private static String userRoom(String userId) {
        return "user:" + userId;
    }

    /** The sender named by idKey, when userToken is that user's token; else null (the event is dropped). */
    private User auth(Map<String, Object> d, String idKey) {
        User u = store.user(s(d, idKey));
        return u != null && u.token.equals(s(d, "userToken")) ? u : null;
    }

    /** A JSON object as a plain map, which netty-socketio sends as a JSON object. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsLong();
        return p.getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {count, conversations}: the rooms where the user still sees messages, latest first; {} when none. */
    JsonObject conversations(User me) {
        List<Room> rooms = new ArrayList<>();
        for (Room room : store.rooms.values()) {
            if ((room.a.equals(me.id) || room.b.equals(me.id)) && !store.visibleMessages(room, me.id).isEmpty()) rooms.add(room);
        }
        rooms.sort((x, y) -> Integer.compare(Integer.parseInt(store.visibleMessages(y, me.id).get(0).id),
                Integer.parseInt(store.visibleMessages(x, me.id).get(0).id)));
        JsonArray list = new JsonArray();
        for (Room room : rooms) {
            List<Message> shown = store.visibleMessages(room, me.id);
            Message last = shown.get(0);
            int unread = 0;
            for (Message m : shown) if (m.to.equals(me.id) && m.seenIt.equals("0")) unread++;
            User other = store.user(room.a.equals(me.id) ? room.b : room.a);
            String title = "";
            if (room.type.equals("post") && store.posts.containsKey(room.refId)) title = store.posts.get(room.refId).description;
            if (room.type.equals("order") && store.orders.containsKey(room.refId)) title = store.orders.get(room.refId).title;
            list.add(BackendServer.obj("id", room.id, "to", other == null ? "" : other.id, "user_name", other == null ? "" : other.userName,
                    "avatar", other == null ? "" : other.avatar, "trusted", other == null ? "false" : other.trusted,
                    "type", last.type, "message", last.message, "messageType", last.from.equals(me.id) ? "send" : "recive",
                    "seen_it", last.seenIt, "unreadMessageCount", String.valueOf(unread), "conversation_type", room.type,
                    "title", title, "url", room.refId, "date_added", last.dateAdded));
        }
        JsonObject o = new JsonObject();
        if (list.size() > 0) o.addProperty("count", list.size());
        if (list.size() > 0) o.add("conversations", list);
        return o;
    }

    private void chatPage(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "user_id");
        if (me == null) return;
        client.joinRoom(userRoom(me.id));
        client.sendEvent("chatPage", plain(conversations(me)));
    }

    /** The room of the caller and to_user_id, for a post (post_id), an order (order_id) or neither ("public"). */
    private void getMyRoomId(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "user_id");
        User other = store.user(s(d, "to_user_id"));
        if (me == null || other == null || other.id.equals(me.id)) return;
        client.joinRoom(userRoom(me.id));
        String type = !s(d, "post_id").isEmpty() ? "post" : !s(d, "order_id").isEmpty() ? "order" : "public";
        String refId = type.equals("post") ? s(d, "post_id") : type.equals("order") ? s(d, "order_id") : "";
        Room room = store.roomFor(me.id, other.id, type, refId);
        client.sendEvent("getMyRoomId", map("data", room.id));
    }

    private void join(SocketIOClient client, Map<String, Object> d) {
        Room room = store.rooms.get(s(d, "roomID"));
        String userId = s(d, "user_id");
        if (room == null || !(room.a.equals(userId) || room.b.equals(userId))) return;
        client.joinRoom(room.id);
        client.joinRoom(userRoom(userId));
    }

    /** Stores a message (images and voice notes as files under uploads/chats) and sends it on the event named after the room. */
    private void chatMessage(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "from");
        Room room = store.rooms.get(s(d, "conversation_id"));
        if (me == null || room == null || !(room.a.equals(me.id) || room.b.equals(me.id))) return;
        String to = room.a.equals(me.id) ? room.b : room.a;
        if (store.blockedEitherWay(me.id, to)) return;
        Message m = new Message();
        m.id = store.nextId("message");
        m.roomId = room.id;
        m.from = me.id;
        m.to = to;
        m.type = s(d, "type").isEmpty() ? "text" : s(d, "type");
        m.message = s(d, "message");
        if (m.type.equals("image") || m.type.equals("voice")) {
            String name = "chat" + m.id + (m.type.equals("image") ? ".jpg" : ".3gp");
            byte[] bytes = Base64.getMimeDecoder().decode(m.message);
            store.uploads.put("chats/" + name, new Store.Upload(m.type.equals("image") ? "image/jpeg" : "audio/3gpp", bytes));
            m.message = name;
        }
        m.dateAdded = store.now();
        store.messages.put(m.id, m);
        Object json = plain(BackendServer.messageJson(store, m));
        client.joinRoom(room.id);
        server.getRoomOperations(room.id).sendEvent(room.id, json);
        for (String userId : new String[]{me.id, to}) {
            User u = store.user(userId);
            if (u != null) server.getRoomOperations(userRoom(userId)).sendEvent("chatPage", plain(conversations(u)));
        }
    }

    private void typing(SocketIOClient client, Map<String, Object> d) {
        String roomId = s(d, "room_id");
        server.getRoomOperations(roomId).sendEvent("display" + roomId, map("user_id", s(d, "user_id"), "typing", Boolean.parseBoolean(s(d, "typing"))));
    }

    /** The receiver has seen a message: its owner gets "messageseen" with seen_it "1". */
    private void messageSeen(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "user_id");
        Message m = store.messages.get(s(d, "id"));
        if (me == null || m == null || !m.to.equals(me.id)) return;
        m.seenIt = "1";
        server.getRoomOperations(userRoom(m.from)).sendEvent("messageseen", plain(BackendServer.messageJson(store, m)));
    }

    /** Clears the conversation for the caller only; the other side keeps it. */
    private void deleteConversation(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "user_id");
        Room room = store.rooms.get(s(d, "conversation_id"));
        if (me == null || room == null || !(room.a.equals(me.id) || room.b.equals(me.id))) return;
        int last = 0;
        for (Message m : store.messages.values()) if (m.roomId.equals(room.id)) last = Math.max(last, Integer.parseInt(m.id));
        room.clearedUpTo.put(me.id, last);
        client.sendEvent("delete conversation", map("data", true, "conversation_id", room.id));
    }

    /** Blocks or unblocks user_blocked_id ({data: "add" | "delete"}); the other side is told to reload (refresh<id>). */
    private void blockUser(SocketIOClient client, Map<String, Object> d) {
        User me = auth(d, "user_id");
        User other = store.user(s(d, "user_blocked_id"));
        if (me == null || other == null || other.id.equals(me.id)) return;
        String key = me.id + ">" + other.id;
        String result = "delete";
        if (!store.blocks.remove(key)) {
            store.blocks.add(key);
            result = "add";
        }
        client.sendEvent("user blocked conversation", map("data", result));
        server.getRoomOperations(userRoom(other.id)).sendEvent("refresh" + other.id, map("user_id", me.id));
    }
}
