/*
 * Stand-in, not the app: the replacement REST backend that the app's tests and start command run
 * against, on the JDK HttpServer with Gson, over the in-memory Store. It serves the actions the
 * app calls under /api/api-native-3/<file>.php?action=..., the money transactions at
 * /api/app-api/users.php, uploads (uploadImage.php, part "file") and GET /api/uploads/...
 * Callers are known by the token in the Authorization header and the user_id in the body.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import stub.backend.Store.Attachment;
import stub.backend.Store.Comment;
import stub.backend.Store.Message;
import stub.backend.Store.Notification;
import stub.backend.Store.Offer;
import stub.backend.Store.Order;
import stub.backend.Store.Post;
import stub.backend.Store.Promotion;
import stub.backend.Store.PromotionPackage;
import stub.backend.Store.Room;
import stub.backend.Store.Service;
import stub.backend.Store.User;

public class BackendServer {

    private static final String PREFIX = "/api/api-native-3/";

    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** An HTTP status other than 200, with an error text. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String error) {
            super(error);
            this.code = code;
        }
    }

    /** One request: the query, the JSON body and the caller's token. */
    final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        final String lang;

        Req(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token;
            String l = query.containsKey("lang") ? query.get("lang") : query.getOrDefault("lang_code", "en");
            this.lang = l == null ? "en" : l;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            String q = query.get(key);
            return q == null ? "" : q;
        }

        int i(String key, int def) {
            try {
                return s(key).isEmpty() ? def : (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean ar() {
            return lang.startsWith("ar");
        }

        /** The caller, from user_id (checked against the token when one is sent) or from the token alone. */
        User me() {
            String id = s("user_id");
            User u = id.isEmpty() ? store.userByToken(token) : store.user(id);
            if (u != null && !token.isEmpty() && !token.equals(u.token)) throw new Fail(401, "unauthorized");
            return u;
        }

        User need() {
            User u = me();
            if (u == null) throw new Fail(401, "userNotFound");
            return u;
        }
    }

    public BackendServer(Store store) {
        this.store = store;
        on("users.php", "checkEmailAndMobile", this::checkEmailAndMobile);
        on("users.php", "login", this::login);
        on("users.php", "addEditUser", this::addEditUser);
        on("users.php", "forgetPassword", this::forgetPassword);
        on("users.php", "getProfileInfoById", this::getProfileInfoById);
        on("users.php", "folloingHim", this::followingHim);
        on("users.php", "blockingHim", this::blockingHim);
        on("users.php", "getUnReadNotificationAndMessageNum", this::unreadNumbers);
        on("users.php", "updateLocation", this::updateLocation);
        on("users.php", "getSomeSettingsInfo", this::getSomeSettingsInfo);
        on("users.php", "toggleTypeChange", this::toggleTypeChange);
        on("users.php", "logOut", this::logOut);
        on("users.php", "deleteUser", this::deleteUser);
        on("users.php", "getSuggestionsListPublic", this::getSuggestionsListPublic);
        on("users.php", "getsearchMembersList", this::searchMembers);
        on("users.php", "getreportMembersList", this::reportMembers);
        on("users.php", "checkContactsUser", this::checkContactsUser);
        on("users.php", "getProviderList", this::getProviderList);
        on("posts.php", "getPostsListByParamsWithPrivacy", this::homePosts);
        on("posts.php", "getPostsListByParams", this::shopPosts);
        on("posts.php", "getProfilePosts", this::profilePosts);
        on("posts.php", "getVideosListByParams", this::videoPosts);
        on("posts.php", "getPostDetails", this::postDetails);
        on("posts.php", "addPost", this::addPost);
        on("posts.php", "editPost", this::editPost);
        on("posts.php", "deletePost", this::deletePost);
        on("posts.php", "addComment", this::addComment);
        on("posts.php", "editComment", this::editComment);
        on("posts.php", "deleteComment", this::deleteComment);
        on("posts.php", "likeOrDisLikePostOrCommentOrReplay", this::react);
        on("posts.php", "increaseVideoViews", this::increaseVideoViews);
        on("posts.php", "getReportingReasons", this::reportReasons);
        on("posts.php", "userAddContentReport", this::addReport);
        on("posts.php", "getPromotionPostsList", this::promotionsList);
        on("posts.php", "getPromotionDetails", this::promotionDetails);
        on("posts.php", "cancelPromotion", this::cancelPromotion);
        on("posts.php", "getPostPromotionPackagesByParams", this::packages);
        on("posts.php", "promotionPost", this::promotePost);
        on("posts.php", "sendFawryApiInfo", this::fawry);
        on("orders.php", "getOrdersByType", this::ordersByType);
        on("orders.php", "addOrder", this::addOrder);
        on("orders.php", "getOrderDetails", this::orderDetails);
        on("orders.php", "addOffer", this::addOffer);
        on("orders.php", "deleteOrder", this::deleteOrder);
        on("orders.php", "removeOrder", this::removeOrder);
        on("notifications.php", "getNotificationsList", this::notificationsList);
        on("notifications.php", "readNotification", this::readNotification);
        on("notifications.php", "sendNotificationByType", this::sendNotification);
        on("notifications.php", "setDeviceToken", this::setDeviceToken);
        on("messages.php", "getConversationMessages", this::conversationMessages);
        on("services.php", "getServicesByParams", this::servicesByParams);
        on("services.php", "getSuggestionsList", this::servicesSuggestions);
        on("pages.php", "getPages", this::pagesList);
        on("pages.php", "getPageById", this::pageById);
        on("pages.php", "contact_us", this::contactUs);
        on("payment_ways.php", "getPayment_ways", this::paymentWays);
    }

    private void on(String file, String action, Function<Req, JsonElement> handler) {
        routes.put(file + "?" + action, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.replaceFirst("^Bearer ", "").trim();
            if (path.startsWith("/api/uploads/") && ex.getRequestMethod().equals("GET")) {
                serveUpload(ex, path.substring("/api/uploads/".length()));
                return;
            }
            JsonElement answer;
            synchronized (store) {
                if (path.equals(PREFIX + "uploadImage.php")) {
                    answer = upload(ex, raw, query);
                } else if (path.equals("/api/app-api/users.php") && "getUserMoneyTransactions".equals(query.get("action"))) {
                    answer = moneyTransactions(new Req(query, new JsonObject(), token));
                } else {
                    Function<Req, JsonElement> h = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length()) + "?" + query.get("action")) : null;
                    if (h == null) throw new Fail(404, "notFound");
                    JsonObject body = new JsonObject();
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    if (!text.isEmpty()) {
                        JsonElement parsed = JsonParser.parseString(text);
                        if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
                    }
                    answer = h.apply(new Req(query, body, token));
                }
            }
            send(ex, 200, answer);
        } catch (Fail f) {
            send(ex, f.code, obj("error", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, obj("error", String.valueOf(e)));
        }
    }

    private void send(HttpExchange ex, int code, JsonElement answer) throws IOException {
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    /** A JSON object from key/value pairs; values are strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject data(Object value) {
        return obj("data", value);
    }

    static <T> JsonArray array(List<T> items, Function<T, JsonElement> view) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(view.apply(t));
        return a;
    }

    /** A page's rows, or null for an empty page (a list's end, or nothing found): the app's lists read null as "none". */
    static <T> JsonArray arrayOrNull(List<T> items, Function<T, JsonElement> view) {
        return items.isEmpty() ? null : array(items, view);
    }

    /** A page of a list: from just after the cursor item when one is named, else from "start". */
    private <T> List<T> page(Req r, List<T> sorted, int defLimit, String cursorKey, Function<T, String> cursorOf) {
        int limit = r.i("limit", defLimit);
        int from = Math.max(r.i("start", 0), 0);
        String cursor = cursorKey == null ? "" : r.s(cursorKey);
        // start 0 asks for the first page whatever cursor it still carries: the app replaces its
        // list with that answer (after a new sort, distance or search).
        if (from > 0 && !cursor.isEmpty() && !cursor.equals("0")) {
            for (int i = 0; i < sorted.size(); i++) {
                if (cursorOf.apply(sorted.get(i)).equals(cursor)) {
                    from = i + 1;
                    break;
                }
            }
        }
        if (from >= sorted.size()) return new ArrayList<>();
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + Math.max(limit, 0))));
    }

    // ---------------------------------------------------------------- views

    private static double num(String s) {
        try {
            return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Kilometres between two points, or NaN when one is unknown. */
    static double km(String lat1, String lon1, String lat2, String lon2) {
        double a1 = num(lat1), o1 = num(lon1), a2 = num(lat2), o2 = num(lon2);
        if (Double.isNaN(a1) || Double.isNaN(o1) || Double.isNaN(a2) || Double.isNaN(o2)) return Double.NaN;
        double dLat = Math.toRadians(a2 - a1), dLon = Math.toRadians(o2 - o1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a1)) * Math.cos(Math.toRadians(a2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String kmText(double d) {
        return Double.isNaN(d) ? "0" : String.format(Locale.US, "%.2f", d);
    }

    /** The point a request measures from: its lat/lon, else the caller's stored location. */
    private String[] origin(Req r, User me) {
        String lat = r.s("lat"), lon = r.s("lon");
        if (lat.isEmpty() && me != null) lat = me.lat;
        if (lon.isEmpty() && me != null) lon = me.lon;
        return new String[]{lat, lon};
    }

    private String serviceName(String id, Req r) {
        Service s = store.services.get(id);
        return s == null ? "" : (r.ar() ? s.nameAr : s.nameEn);
    }

    /** A service and every service under it. */
    private Set<String> subtree(String id) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Service s : store.services.values()) if (ids.contains(s.parent) && ids.add(s.id)) grew = true;
        }
        return ids;
    }

    private JsonObject userData(User u, Req r) {
        return obj("id", u.id, "user_type", u.userType, "service_id", u.serviceId, "google_address", u.googleAddress,
                "user_name", u.userName, "authentication_code", u.token, "email", u.email, "active", u.active,
                "trusted", u.trusted, "mobile", u.mobile, "lat", u.lat, "lon", u.lon, "avatar", u.avatar, "brief", u.brief,
                "open_chat", u.openChat, "open_mobile", u.openMobile, "open_location", u.openLocation,
                "location_update", !u.lat.isEmpty(), "date_added", u.dateAdded, "pattern_avatar", "",
                "serviceName", serviceName(u.serviceId, r), "dial_code", u.dialCode, "code", u.code);
    }

    private JsonObject profileData(User u, User viewer, Req r) {
        boolean self = viewer != null && viewer.id.equals(u.id);
        int following = 0, followers = 0, postCount = 0, likes = 0;
        for (String f : store.follows) {
            if (f.startsWith(u.id + ">")) following++;
            if (f.endsWith(">" + u.id)) followers++;
        }
        for (Post p : store.posts.values()) {
            if (p.userId.equals(u.id)) {
                postCount++;
                likes += store.countReactions("post", p.id, "like");
            }
        }
        JsonObject statistics = obj("followingPeopleByMe", String.valueOf(following), "peopleFollowingMe", String.valueOf(followers),
                "myPostCount", String.valueOf(postCount), "myPostTotalniceCount", String.valueOf(likes));
        return obj("id", u.id, "user_name", u.userName, "user_type", u.userType, "email", u.email,
                "mobile", self || u.openMobile.equals("true") ? u.mobile : "", "dial_code", u.dialCode, "code", u.code,
                "active", u.active, "authentication_code", self ? u.token : "", "trusted", u.trusted,
                "open_mobile", u.openMobile.equals("true"), "open_chat", u.openChat.equals("true"), "open_location", u.openLocation,
                "google_address", u.googleAddress, "lat", u.lat, "lon", u.lon, "location_update", !u.lat.isEmpty(),
                "date_added", u.dateAdded, "avatar", u.avatar, "pattern_avatar", "", "brief", u.brief,
                "serviceName", serviceName(u.serviceId, r), "statistics", statistics,
                "blockHim", viewer != null && store.isBlocking(viewer.id, u.id),
                "blockMe", viewer != null && store.isBlocking(u.id, viewer.id),
                "followHim", viewer != null && store.isFollowing(viewer.id, u.id), "service_id", u.serviceId);
    }

    /** A user in the member lists (suggestions, search, providers, reactions). */
    private JsonObject memberJson(User u, User viewer, String[] from) {
        return obj("id", u.id, "user_name", u.userName, "avatar", u.avatar, "pattern_avatar", "", "lat", u.lat, "lon", u.lon,
                "distance", kmText(km(from[0], from[1], u.lat, u.lon)), "trusted", u.trusted,
                "followHim", viewer != null && store.isFollowing(viewer.id, u.id));
    }

    private boolean visible(Post p, User viewer) {
        User owner = store.user(p.userId);
        if (owner == null) return false;
        if (viewer == null) return p.privacy.equals("public");
        if (store.blockedEitherWay(viewer.id, owner.id)) return false;
        return p.privacy.equals("public") || viewer.id.equals(owner.id) || store.isFollowing(viewer.id, owner.id);
    }

    private JsonObject statistics(String isOn, String id, int commentCount) {
        String top = String.valueOf(isOn.equals("post") ? store.countReactions("top", id, "top") : 0);
        return obj("like", String.valueOf(store.countReactions(isOn, id, "like")),
                "disLike", String.valueOf(store.countReactions(isOn, id, "disLike")),
                "commentCount", String.valueOf(commentCount), "top", top, "topPost", top);
    }

    private JsonObject commentJson(Comment c, User viewer, int index) {
        User u = store.user(c.userId);
        // the app reacts to replies with is_on "comment", as to comments
        String isOn = "comment";
        String mine = viewer == null ? null : store.reactionOf(isOn, c.id, viewer.id);
        List<Comment> replies = store.repliesOf(c.id);
        String parent = c.parentId.equals("0") ? c.postId : c.parentId;
        JsonObject o = obj("id", c.id, "user_id", c.userId, "post_id", c.postId, "description", c.description,
                "parent", parent, "parent_id", parent, "shared_post_id", "0", "open_chat", u == null ? "false" : u.openChat,
                "open_mobile", u == null ? "false" : u.openMobile, "date_added", c.dateAdded,
                "avatar", u == null ? "" : u.avatar, "user_name", u == null ? "" : u.userName,
                "trusted", u == null ? "false" : u.trusted, "likeComment", "like".equals(mine), "disLikeComment", "disLike".equals(mine),
                "statistics", statistics(isOn, c.id, replies.size()), "type", c.type, "image", c.image, "commentIndex", index);
        JsonArray replays = new JsonArray();
        if (c.parentId.equals("0")) for (Comment reply : replies) replays.add(commentJson(reply, viewer, index));
        o.add("replays", replays);
        return o;
    }

    private JsonObject postJson(Post p, User viewer, String[] from, Req r, boolean nested) {
        User u = store.user(p.userId);
        String mine = viewer == null ? null : store.reactionOf("post", p.id, viewer.id);
        boolean top = viewer != null && "top".equals(mine(p.id, viewer));
        List<Comment> comments = store.commentsOf(p.id);
        JsonArray attachments = new JsonArray();
        for (Attachment a : p.attachments) attachments.add(obj("image", a.name, "type", a.type, "views", String.valueOf(a.views)));
        Promotion promotion = store.lastPromotionFor(p.id);
        JsonObject o = obj("id", p.id, "user_id", p.userId, "description", p.description, "pin", p.id, "parent", "0",
                "service_id", p.serviceId.isEmpty() ? null : p.serviceId, "price", p.price, "shared_post_id", p.sharedPostId, "lat", p.lat, "lon", p.lon,
                "post_address", p.address, "open_chat", p.openChat, "open_mobile", p.openMobile, "date_added", p.dateAdded,
                "avatar", u == null ? "" : u.avatar, "user_name", u == null ? "" : u.userName, "mobile", u == null ? "" : u.mobile,
                "likePost", "like".equals(mine), "disLikePost", "disLike".equals(mine),
                "promotionPost", promotion != null && promotion.status.equals("1"), "ser_name", serviceName(p.serviceId, r),
                "statistics", statistics("post", p.id, comments.size()), "attachments", attachments,
                "post_privacy", p.privacy, "distance", kmText(km(from[0], from[1], p.lat, p.lon)),
                "trusted", u == null ? "false" : u.trusted, "topPost", top, "date_publish", p.datePublish);
        if (!nested) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < comments.size(); i++) list.add(commentJson(comments.get(i), viewer, i));
            o.add("comments", list);
            Post shared = store.posts.get(p.sharedPostId);
            if (shared != null) o.add("sharingPost", postJson(shared, viewer, from, r, true));
            if (promotion != null) {
                o.add("lastPromotionDataForPost", obj("impression_count", String.valueOf(promotion.impressions), "id", promotion.id,
                        "date_start_promotion", promotion.dateStart, "status", promotion.status));
            }
        }
        return o;
    }

    /** The caller's "top" vote on a post (kept apart from like/disLike). */
    private String mine(String postId, User viewer) {
        return store.reactionOf("top", postId, viewer.id);
    }

    private Attachment video(Post p) {
        for (Attachment a : p.attachments) if (a.type.equals("video")) return a;
        return null;
    }

    private JsonObject videoJson(Post p, User viewer, String[] from, Req r) {
        JsonObject o = postJson(p, viewer, from, r, false);
        Attachment v = video(p);
        String image = "";
        for (Attachment a : p.attachments) if (a.type.equals("image")) {
            image = a.name;
            break;
        }
        Service s = store.services.get(p.serviceId);
        o.addProperty("video_name", v == null ? "" : v.name);
        o.addProperty("video_views", String.valueOf(v == null ? 0 : v.views));
        o.addProperty("image", image);
        o.addProperty("type", "video");
        o.addProperty("ser_description", s == null ? "" : (r.ar() ? s.descAr : s.descEn));
        o.addProperty("ser_image", s == null ? "" : s.image);
        return o;
    }

    private JsonObject postsModel(List<Post> list, User me, String[] from, Req r) {
        return obj("data", arrayOrNull(list, p -> postJson(p, me, from, r, false)), "error", "false");
    }

    // ---------------------------------------------------------------- users.php

    private JsonElement checkEmailAndMobile(Req r) {
        return data(store.userByMobile(r.s("dial_code"), r.s("mobile")) == null ? "mobileNotExist" : "mobileExist");
    }

    private JsonElement login(Req r) {
        User u = store.userByMobile(r.s("dial_code"), r.s("mobile"));
        if (u == null) return obj("data", null, "error", "mobileNotExist");
        if (!u.password.equals(r.s("password"))) return obj("data", null, "error", "wrongPassword");
        u.newPasswordSent = false;
        return obj("data", userData(u, r), "error", null);
    }

    private boolean nameTaken(String name, String exceptId) {
        for (User u : store.users.values()) if (!u.id.equals(exceptId) && u.userName.equalsIgnoreCase(name.trim())) return true;
        return false;
    }

    /** Registers a user, or edits one when user_id is sent. */
    private JsonElement addEditUser(Req r) {
        boolean edit = !r.s("user_id").isEmpty();
        User u = edit ? r.need() : new User();
        String exceptId = edit ? u.id : "";
        User sameMobile = store.userByMobile(r.s("dial_code"), r.s("mobile"));
        if (r.s("mobile").isEmpty() || (sameMobile != null && !sameMobile.id.equals(exceptId))) return obj("data", null, "error", "mobileExist");
        if (r.s("user_name").trim().isEmpty() || nameTaken(r.s("user_name"), exceptId)) return obj("data", null, "error", "nameExist");
        if (!r.s("password").equals(r.s("confirmPassword"))) return obj("data", null, "error", "passwordNotMatch");
        if (!edit) {
            if (r.s("password").isEmpty()) return obj("data", null, "error", "passwordRequired");
            if (!r.s("acceptCondition").equals("true")) return obj("data", null, "error", "acceptConditionRequired");
            u.id = store.nextId("user");
            u.token = store.newToken();
            u.dateAdded = store.now();
            store.users.put(u.id, u);
        }
        u.userType = r.s("user_type").isEmpty() ? "finder" : r.s("user_type");
        u.userName = r.s("user_name").trim();
        u.mobile = r.s("mobile");
        u.dialCode = r.s("dial_code");
        u.code = r.s("code");
        if (!r.s("password").isEmpty()) u.password = r.s("password");
        u.serviceId = u.userType.equals("provider") ? r.s("service_id") : "";
        u.lat = r.s("lat");
        u.lon = r.s("lon");
        u.googleAddress = r.s("google_address");
        if (edit) {
            u.avatar = r.s("avatar");
            u.brief = r.s("brief");
            u.email = r.s("email");
        }
        return obj("data", userData(u, r), "error", null);
    }

    /** Sends a new password to the user's phone (kept in Store.smsOutbox). */
    private JsonElement forgetPassword(Req r) {
        String key = r.s("mobile_email").trim();
        User u = store.userByMobile(null, key);
        if (u == null && key.startsWith("0")) u = store.userByMobile(null, key.substring(1)); // local form, trunk 0
        if (u == null) for (User x : store.users.values()) if (!key.isEmpty() && key.equalsIgnoreCase(x.email)) u = x;
        if (u == null) return obj("data", null, "error", "mobileNotExist");
        if (u.newPasswordSent) return obj("data", obj("code", "1905"), "error", null);
        u.newPasswordSent = true;
        u.password = store.randomDigits(6);
        String sms = u.dialCode + u.mobile + ": your new password is " + u.password;
        store.smsOutbox.add(sms);
        System.out.println("[stub backend] SMS " + sms);
        return obj("data", obj("code", "1901"), "error", null);
    }

    private JsonElement getProfileInfoById(Req r) {
        User me = r.me();
        User u = store.user(r.s("profileId"));
        if (u == null) return obj("data", null, "error", "userNotFound");
        return obj("data", profileData(u, me, r), "error", null);
    }

    private String toggle(Set<String> set, String key) {
        if (set.remove(key)) return "delete";
        set.add(key);
        return "add";
    }

    private JsonElement followingHim(Req r) {
        User me = r.need();
        User other = store.user(r.s("follow_user_id"));
        if (other == null || other.id.equals(me.id)) return obj("data", null, "error", "userNotFound");
        return obj("data", toggle(store.follows, me.id + ">" + other.id), "error", null);
    }

    private JsonElement blockingHim(Req r) {
        User me = r.need();
        User other = store.user(r.s("block_user_id"));
        if (other == null || other.id.equals(me.id)) return obj("data", null, "error", "userNotFound");
        return obj("data", toggle(store.blocks, me.id + ">" + other.id), "error", null);
    }

    private JsonElement unreadNumbers(Req r) {
        User me = r.need();
        int notifications = 0, messages = 0;
        for (Notification n : store.notifications.values()) if (n.receiver.equals(me.id) && n.status.equals("0")) notifications++;
        for (Room room : store.rooms.values()) {
            if (!room.a.equals(me.id) && !room.b.equals(me.id)) continue;
            for (Message m : store.visibleMessages(room, me.id)) if (m.to.equals(me.id) && m.seenIt.equals("0")) messages++;
        }
        return obj("UnReadNotificationNum", String.valueOf(notifications), "UnReadMessageNum", String.valueOf(messages));
    }

    private JsonElement updateLocation(Req r) {
        User me = r.need();
        me.lat = r.s("lat");
        me.lon = r.s("lon");
        return obj("success", true);
    }

    private JsonElement getSomeSettingsInfo(Req r) {
        JsonArray list = new JsonArray();
        for (String key : r.s("someSettingsString").split(",")) {
            String value = store.settings.get(key.trim());
            if (value != null && !value.isEmpty()) list.add(obj("key", key.trim(), "value", value));
        }
        return data(list);
    }

    private JsonElement toggleTypeChange(Req r) {
        User me = r.need();
        if (!r.s("open_chat").isEmpty()) me.openChat = r.s("open_chat");
        if (!r.s("open_mobile").isEmpty()) me.openMobile = r.s("open_mobile");
        if (!r.s("open_location").isEmpty()) me.openLocation = r.s("open_location");
        return obj("success", "true");
    }

    private JsonElement logOut(Req r) {
        User me = r.need();
        me.deviceTokens.remove(r.s("device_token_id"));
        return obj("success", true);
    }

    private JsonElement deleteUser(Req r) {
        User me = r.need();
        String id = me.id;
        store.users.remove(id);
        store.posts.values().removeIf(p -> p.userId.equals(id));
        store.comments.values().removeIf(c -> c.userId.equals(id) || !store.posts.containsKey(c.postId));
        store.follows.removeIf(f -> f.startsWith(id + ">") || f.endsWith(">" + id));
        store.blocks.removeIf(b -> b.startsWith(id + ">") || b.endsWith(">" + id));
        store.orders.values().removeIf(o -> o.userId.equals(id));
        store.offers.values().removeIf(o -> o.userId.equals(id) || !store.orders.containsKey(o.orderId));
        store.notifications.values().removeIf(n -> n.receiver.equals(id));
        for (Map<String, String> m : store.reactions.values()) m.remove(id);
        return obj("data", true);
    }

    /** Other users the caller may follow, nearest first. */
    private List<User> others(User me, String[] from) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (me != null && (u.id.equals(me.id) || store.blockedEitherWay(me.id, u.id))) continue;
            list.add(u);
        }
        list.sort(Comparator.comparingDouble(u -> {
            double d = km(from[0], from[1], u.lat, u.lon);
            return Double.isNaN(d) ? Double.MAX_VALUE : d;
        }));
        return list;
    }

    private JsonElement getSuggestionsListPublic(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        return data(array(page(r, others(me, from), 10, null, null), u -> memberJson(u, me, from)));
    }

    private JsonElement searchMembers(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        String key = r.s("searchKey").trim().toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : others(me, from)) if (u.userName.toLowerCase(Locale.ROOT).contains(key)) found.add(u);
        return obj("error", null, "data", array(page(r, found, 10, null, null), u -> memberJson(u, me, from)));
    }

    /** Who reacted to a post, comment or reply with a type (like, disLike, top); or a profile's followers / following. */
    private JsonElement reportMembers(Req r) {
        User me = r.me();
        String type = r.s("reportType"), isOn = r.s("is_on"), node = r.s("reportId");
        String key = (type.equals("top") ? "top" : isOn) + ":" + node;
        Map<String, String> given = store.reactions.getOrDefault(key, new HashMap<>());
        Map<String, String> dates = store.reactionDates.getOrDefault(key, new HashMap<>());
        List<User> list = new ArrayList<>();
        for (Map.Entry<String, String> e : given.entrySet()) {
            User u = store.user(e.getKey());
            if (u != null && e.getValue().equals(type) && (me == null || !store.blockedEitherWay(me.id, u.id))) list.add(u);
        }
        // A profile's lists: reportId is the profile, reportType "followers" (who follows it) or "following" (whom it follows).
        if (type.equals("followers") || type.equals("following")) {
            for (String f : store.follows) {
                String[] ab = f.split(">");
                User u = store.user(type.equals("followers") ? (ab[1].equals(node) ? ab[0] : null) : (ab[0].equals(node) ? ab[1] : null));
                if (u != null && (me == null || !store.blockedEitherWay(me.id, u.id))) list.add(u);
            }
        }
        return data(arrayOrNull(page(r, list, 12, null, null), u -> obj("id", u.id, "user_name", u.userName, "avatar", u.avatar,
                "trusted", u.trusted, "date_added", dates.getOrDefault(u.id, ""))));
    }

    private JsonElement checkContactsUser(Req r) {
        User me = r.need();
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.s("contacts").isEmpty() ? "[]" : r.s("contacts")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String number = c.has("mobileNumber") && !c.get("mobileNumber").isJsonNull() ? c.get("mobileNumber").getAsString() : "";
            String digits = Store.digits(number);
            User match = null;
            for (User u : store.users.values()) {
                String d = Store.digits(u.mobile);
                if (!d.isEmpty() && !digits.isEmpty() && digits.endsWith(d) && !u.id.equals(me.id)) match = u;
            }
            JsonObject o = c.deepCopy();
            o.addProperty("user_exist", match != null);
            o.addProperty("user_id", match == null ? "" : match.id);
            o.addProperty("user_name", match == null ? "" : match.userName);
            o.addProperty("followHim", match != null && store.isFollowing(me.id, match.id));
            out.add(o);
        }
        return data(out);
    }

    /** Providers of a service (and the services under it), nearest first. */
    private JsonElement getProviderList(Req r) {
        User me = r.me();
        String[] from = origin(r, me);
        Set<String> ids = subtree(r.s("service_id"));
        List<User> list = new ArrayList<>();
        for (User u : others(me, from)) if (u.userType.equals("provider") && ids.contains(u.serviceId)) list.add(u);
        return data(array(page(r, list, 10, null, null), u -> memberJson(u, me, from)));
    }

    private JsonElement moneyTransactions(Req r) {
        User me = r.need();
        JsonArray list = new JsonArray();
        double total = 0;
        for (Store.Transaction t : store.transactions) {
            if (!t.userId.equals(me.id)) continue;
            total += num(t.amount);
            list.add(obj("type", t.type, "message", t.message, "amount", t.amount, "date_added", t.dateAdded));
        }
        String totalText = total == Math.rint(total) ? String.valueOf((long) total) : String.format(Locale.US, "%.2f", total);
        return obj("data", obj("totalbalance", totalText, "transactions", list), "errors", null);
    }

    // ---------------------------------------------------------------- posts.php

    private List<Post> newestFirst(Function<Post, Boolean> keep) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts.values()) if (keep.apply(p)) list.add(0, p);
        return list;
    }

    /** Home ("private": me and whom I follow) or world ("public") feed, paged by date_publish. */
    private JsonElement homePosts(Req r) {
        User me = r.need();
        boolean world = r.s("post_privacy").equals("public");
        List<Post> list = newestFirst(p -> visible(p, me)
                && (world ? p.privacy.equals("public") : p.userId.equals(me.id) || store.isFollowing(me.id, p.userId)));
        list.sort(Comparator.comparing((Post p) -> p.datePublish).reversed());
        String last = r.s("last_date_publish");
        if (!last.isEmpty()) {
            list.removeIf(p -> p.datePublish.compareTo(last) >= 0);
            r.body.addProperty("start", 0);
        }
        return postsModel(page(r, list, 10, null, null), me, origin(r, me), r);
    }

    /** Sorts by "closest", "mostRecent" or "view" (most watched), keeps those within "distance" km, and matches searchKey. */
    private List<Post> sortAndFilter(Req r, List<Post> list, String[] from) {
        String key = r.s("searchKey").trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) list.removeIf(p -> !p.description.toLowerCase(Locale.ROOT).contains(key)
                && !store.user(p.userId).userName.toLowerCase(Locale.ROOT).contains(key));
        double max = num(r.s("distance"));
        if (!Double.isNaN(max)) list.removeIf(p -> {
            double d = km(from[0], from[1], p.lat, p.lon);
            return !Double.isNaN(d) && d > max;
        });
        switch (r.s("sort")) {
            case "closest":
                list.sort(Comparator.comparingDouble(p -> {
                    double d = km(from[0], from[1], p.lat, p.lon);
                    return Double.isNaN(d) ? Double.MAX_VALUE : d;
                }));
                break;
            case "view":
                list.sort(Comparator.comparingInt((Post p) -> video(p) == null ? 0 : video(p).views).reversed());
                break;
            default:
                list.sort(Comparator.comparingInt((Post p) -> Integer.parseInt(p.id)).reversed());
        }
        return list;
    }

    /** Shop posts: posts with a service, under service_id when one is sent. */
    private JsonElement shopPosts(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        String service = r.s("service_id");
        Set<String> ids = service.isEmpty() || service.equals("0") ? null : subtree(service);
        List<Post> list = newestFirst(p -> visible(p, me) && !p.serviceId.isEmpty() && (ids == null || ids.contains(p.serviceId)));
        return postsModel(page(r, sortAndFilter(r, list, from), 7, "last_pagination_node_id", p -> p.id), me, from, r);
    }

    private JsonElement profilePosts(Req r) {
        User me = r.need();
        String profileId = r.s("profileId");
        List<Post> list = newestFirst(p -> p.userId.equals(profileId) && visible(p, me));
        return postsModel(page(r, list, 10, "last_pin", p -> p.id), me, origin(r, me), r);
    }

    private JsonElement videoPosts(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        List<Post> list = newestFirst(p -> visible(p, me) && video(p) != null);
        List<Post> shown = page(r, sortAndFilter(r, list, from), 7, "last_pagination_node_id", p -> p.id);
        return data(arrayOrNull(shown, p -> videoJson(p, me, from, r)));
    }

    private JsonElement postDetails(Req r) {
        User me = r.me();
        Post p = store.posts.get(r.s("post_id"));
        if (p == null || !visible(p, me)) return obj("data", null, "error", "postNotFound");
        return obj("data", postJson(p, me, origin(r, me), r, false), "error", null);
    }

    private void readPostFields(Req r, Post p) {
        p.description = r.s("description");
        if (!r.s("post_privacy").isEmpty()) p.privacy = r.s("post_privacy");
        if (r.body.has("service_id")) p.serviceId = r.s("service_id").equals("0") || r.s("service_id").equals("null") ? "" : r.s("service_id");
        if (r.body.has("price")) p.price = r.s("price");
        if (r.body.has("open_chat")) p.openChat = r.s("open_chat");
        if (r.body.has("open_mobile")) p.openMobile = r.s("open_mobile");
        JsonElement added = r.body.get("attachments");
        if (added != null && added.isJsonArray()) {
            for (JsonElement e : added.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                Attachment at = new Attachment();
                at.name = a.get("name").getAsString();
                at.type = a.has("type") ? a.get("type").getAsString() : "image";
                p.attachments.add(at);
            }
        }
    }

    private JsonElement addPost(Req r) {
        User me = r.need();
        Post p = new Post();
        p.id = store.nextId("post");
        p.userId = me.id;
        p.privacy = "public";
        p.lat = me.lat;
        p.lon = me.lon;
        p.address = me.googleAddress;
        readPostFields(r, p);
        Post shared = store.posts.get(r.s("shared_post_id"));
        if (shared != null) p.sharedPostId = shared.sharedPostId.equals("0") ? shared.id : shared.sharedPostId;
        p.dateAdded = store.now();
        p.datePublish = p.dateAdded;
        store.posts.put(p.id, p);
        return obj("data", postJson(p, me, origin(r, me), r, false), "error", null);
    }

    /** Answers the bare post (no wrapper), as the app's editPost reads it; {} when the caller may not edit it. */
    private JsonElement editPost(Req r) {
        User me = r.need();
        Post p = store.posts.get(r.s("id"));
        if (p == null || !p.userId.equals(me.id)) return new JsonObject();
        JsonElement deleted = r.body.get("deleted_attachments");
        if (deleted != null && deleted.isJsonArray()) {
            for (JsonElement e : deleted.getAsJsonArray()) {
                String name = e.getAsJsonObject().get("name").getAsString();
                p.attachments.removeIf(a -> a.name.equals(name));
            }
        }
        readPostFields(r, p);
        return postJson(p, me, origin(r, me), r, false);
    }

    private JsonElement deletePost(Req r) {
        User me = r.need();
        Post p = store.posts.get(r.s("id"));
        if (p == null || !p.userId.equals(me.id)) return obj("success", false, "error", true);
        store.posts.remove(p.id);
        store.comments.values().removeIf(c -> c.postId.equals(p.id));
        return obj("success", true, "error", false);
    }

    /** A comment, or a reply when parent_id names a comment; the answer fits both AddNewCommentModel and AddReply. */
    private JsonElement addComment(Req r) {
        User me = r.need();
        Post p = store.posts.get(r.s("post_id"));
        if (p == null || !visible(p, me)) return obj("data", null, "error", "postNotFound");
        Comment parent = store.comments.get(r.s("parent_id"));
        Comment c = new Comment();
        c.id = store.nextId("comment");
        c.postId = p.id;
        c.parentId = parent == null ? "0" : (parent.parentId.equals("0") ? parent.id : parent.parentId);
        c.userId = me.id;
        c.description = r.s("description");
        c.type = r.s("type").isEmpty() ? "text" : r.s("type");
        c.image = r.s("image");
        c.dateAdded = store.now();
        store.comments.put(c.id, c);
        return obj("data", commentJson(c, me, store.commentsOf(p.id).indexOf(c.parentId.equals("0") ? c : store.comments.get(c.parentId))), "error", null);
    }

    /** Answers the edited comment; {} (no description) when the caller may not edit it. */
    private JsonElement editComment(Req r) {
        User me = r.need();
        Comment c = store.comments.get(r.s("id"));
        if (c == null || !c.userId.equals(me.id)) return new JsonObject();
        c.description = r.s("description");
        return commentJson(c, me, 0);
    }

    private JsonElement deleteComment(Req r) {
        User me = r.need();
        Comment c = store.comments.get(r.s("id"));
        Post p = c == null ? null : store.posts.get(c.postId);
        if (c == null || !(c.userId.equals(me.id) || (p != null && p.userId.equals(me.id)))) return obj("success", false, "error", true);
        store.comments.remove(c.id);
        store.comments.values().removeIf(x -> x.parentId.equals(c.id));
        return obj("success", true, "error", false);
    }

    /**
     * like / disLike toggle and replace each other ("add", "delete", "update"); a "top" vote on a
     * post is given once ("add", then "exists").
     */
    private JsonElement react(Req r) {
        User me = r.need();
        String type = r.s("type"), isOn = r.s("is_on"), node = r.s("node_id");
        boolean exists = isOn.equals("post") ? store.posts.containsKey(node) : store.comments.containsKey(node);
        if (!exists || !(type.equals("like") || type.equals("disLike") || type.equals("top"))) return obj("data", null, "error", "notFound");
        String key = type.equals("top") ? "top" : isOn;
        Map<String, String> given = store.reactionsOn(key, node);
        Map<String, String> dates = store.reactionDates.computeIfAbsent(key + ":" + node, k -> new HashMap<>());
        String before = given.get(me.id);
        String result;
        if (type.equals("top")) {
            result = before == null ? "add" : "exists";
            given.put(me.id, "top");
        } else if (type.equals(before)) {
            given.remove(me.id);
            result = "delete";
        } else {
            given.put(me.id, type);
            result = before == null ? "add" : "update";
        }
        if (!result.equals("exists")) dates.put(me.id, store.now());
        return obj("data", result, "error", null);
    }

    private JsonElement increaseVideoViews(Req r) {
        for (Post p : store.posts.values()) {
            for (Attachment a : p.attachments) {
                if (a.name.equals(r.s("video_name"))) {
                    a.views++;
                    return obj("success", true, "views", String.valueOf(a.views));
                }
            }
        }
        return obj("success", false);
    }

    private JsonElement reportReasons(Req r) {
        return data(array(new ArrayList<>(store.reasons.values()), x -> obj("id", x.id, "name", r.ar() ? x.nameAr : x.nameEn,
                "active", "1", "sort", x.sort, "date_added", x.dateAdded)));
    }

    private JsonElement addReport(Req r) {
        User me = r.need();
        if (!store.reasons.containsKey(r.s("reason_id"))) return obj("data", false, "error", "reasonNotFound");
        Store.Report report = new Store.Report();
        report.id = store.nextId("report");
        report.userId = me.id;
        report.reasonId = r.s("reason_id");
        report.contentId = r.s("content_id");
        report.comment = r.s("comment");
        report.type = r.s("type");
        report.dateAdded = store.now();
        store.reports.add(report);
        return obj("data", true, "error", null);
    }

    // ---------------------------------------------------------------- promotions (posts.php)

    private JsonObject promotionJson(Promotion p) {
        Post post = store.posts.get(p.postId);
        Store.PaymentWay way = store.paymentWays.get(p.paymentWayId);
        User u = store.user(p.userId);
        return obj("id", p.id, "title", post == null ? "" : post.description, "description", post == null ? "" : post.description,
                "uniqe_code", p.uniqeCode, "date_end_promotion", p.dateEnd, "date_start_promotion", p.dateStart,
                "date_added", p.dateAdded, "impression_count", String.valueOf(p.impressions), "reference_num_fawry", p.referenceNumFawry,
                "user_id", p.userId, "price", p.price, "showing_type", p.showingType, "payment_status", p.paymentStatus,
                "limit_target_distance", "0", "payment_way_id", p.paymentWayId, "post_id", p.postId,
                "post_promotion_package_id", p.packageId, "post_type", p.postType, "showing_number", p.showingNumber,
                "status", p.status, "avatar", u == null ? "" : u.avatar, "user_name", u == null ? "" : u.userName,
                "post_date_added", post == null ? "" : post.dateAdded, "payment_title", way == null ? "" : way.title,
                "payment_description", way == null ? "" : "Pay at any Fawry outlet with the reference number");
    }

    private Promotion myPromotion(Req r, User me) {
        Promotion p = store.promotions.get(r.s("promotion_id"));
        if (p == null || !p.userId.equals(me.id)) throw new Fail(404, "promotionNotFound");
        return p;
    }

    private JsonElement promotionsList(Req r) {
        User me = r.need();
        List<Promotion> list = new ArrayList<>();
        for (Promotion p : store.promotions.values()) if (p.userId.equals(me.id)) list.add(0, p);
        return data(array(page(r, list, 7, null, null), this::promotionJson));
    }

    private JsonElement promotionDetails(Req r) {
        return data(promotionJson(myPromotion(r, r.need())));
    }

    private JsonElement cancelPromotion(Req r) {
        Promotion p = myPromotion(r, r.need());
        p.status = "2";
        return data(promotionJson(p));
    }

    /** Active packages for a post type ("post" or "video"), or for the type of the post_id sent; all when neither is sent. */
    private JsonElement packages(Req r) {
        Post post = store.posts.get(r.s("post_id"));
        String type = !r.s("type").isEmpty() || post == null ? r.s("type") : video(post) == null ? "post" : "video";
        List<PromotionPackage> list = new ArrayList<>();
        for (PromotionPackage p : store.packages.values()) if (type.isEmpty() || p.type.equals(type)) list.add(p);
        return data(array(list, p -> obj("id", p.id, "price", p.price, "active", "1", "admin_id", "1", "date_added", p.dateAdded,
                "showing_type", p.showingType, "showing_number", p.showingNumber, "type", p.type)));
    }

    /** Records a promotion of the caller's post: pending and unpaid until the payment is confirmed. */
    private JsonElement promotePost(Req r) {
        User me = r.need();
        Post post = store.posts.get(r.s("post_id"));
        PromotionPackage pack = store.packages.get(r.s("package_id"));
        if (post == null || !post.userId.equals(me.id)) return obj("data", null, "error", "postNotFound");
        if (pack == null) return obj("data", null, "error", "packageNotFound");
        Promotion p = new Promotion();
        p.id = store.nextId("promotion");
        p.userId = me.id;
        p.postId = post.id;
        p.packageId = pack.id;
        p.paymentWayId = r.s("payment_way_id");
        p.price = pack.price;
        p.showingType = pack.showingType;
        p.showingNumber = pack.showingNumber;
        p.postType = video(post) == null ? "post" : "video";
        p.forWhom = r.s("for_whom");
        p.deviceType = r.s("device_type");
        p.uniqeCode = "PR" + store.randomDigits(8);
        p.dateAdded = store.now();
        store.promotions.put(p.id, p);
        return obj("data", promotionJson(p), "error", null);
    }

    /** Issues the Fawry reference number for an unpaid promotion (the same one on a repeat call). */
    private JsonElement fawry(Req r) {
        User me = r.need();
        Promotion p = myPromotion(r, me);
        if (p.referenceNumFawry == null) p.referenceNumFawry = store.randomDigits(9);
        return obj("type", "ChargeResponse", "referenceNumber", p.referenceNumFawry, "merchantRefNumber", p.uniqeCode,
                "expirationTime", 48, "statusCode", 200, "statusDescription", "Operation done successfully");
    }

    // ---------------------------------------------------------------- orders.php

    private int offersCount(String orderId) {
        int n = 0;
        for (Offer o : store.offers.values()) if (o.orderId.equals(orderId)) n++;
        return n;
    }

    private boolean offered(String orderId, String userId) {
        for (Offer o : store.offers.values()) if (o.orderId.equals(orderId) && o.userId.equals(userId)) return true;
        return false;
    }

    private Room existingRoom(String a, String b, String type, String refId) {
        for (Room room : store.rooms.values()) {
            boolean pair = (room.a.equals(a) && room.b.equals(b)) || (room.a.equals(b) && room.b.equals(a));
            if (pair && room.type.equals(type) && room.refId.equals(refId)) return room;
        }
        return null;
    }

    private JsonObject orderItem(Order o, String[] from) {
        User u = store.user(o.userId);
        Service s = store.services.get(o.serviceId);
        return obj("avatar", u == null ? "" : u.avatar, "distance", kmText(km(from[0], from[1], o.lat, o.lon)),
                "provider_ids_remove", String.join(",", o.removedBy), "trusted", u == null ? "false" : u.trusted,
                "user_name", u == null ? "" : u.userName, "id", o.id, "user_id", o.userId, "service_id", o.serviceId,
                "order_title", o.title, "order_desc", o.desc, "latitude", o.lat, "longitude", o.lon, "google_address", o.address,
                "active", "1", "deleted", o.deleted, "date_added", o.dateAdded, "ser_image", s == null ? "" : s.image,
                "offersCount", String.valueOf(offersCount(o.id)));
    }

    /** receivedOrders (orders in the provider's service), myOrders, or acceptedOrders (orders the caller offered on). */
    private JsonElement ordersByType(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        String type = r.s("orderType");
        Set<String> service = subtree(r.s("service_id").isEmpty() ? me.serviceId : r.s("service_id"));
        List<Order> list = new ArrayList<>();
        for (Order o : store.orders.values()) {
            if (o.deleted.equals("1")) continue;
            boolean keep;
            if (type.equals("myOrders")) keep = o.userId.equals(me.id);
            else if (type.equals("acceptedOrders")) keep = offered(o.id, me.id);
            else keep = !o.userId.equals(me.id) && service.contains(o.serviceId) && !o.removedBy.contains(me.id)
                        && !store.blockedEitherWay(me.id, o.userId);
            if (keep) list.add(0, o);
        }
        return data(arrayOrNull(page(r, list, 7, null, null), o -> orderItem(o, from)));
    }

    private JsonElement addOrder(Req r) {
        User me = r.need();
        if (r.s("order_title").trim().isEmpty() || !store.services.containsKey(r.s("service_id"))) return obj("data", null, "error", "missingData");
        Order o = new Order();
        o.id = store.nextId("order");
        o.userId = me.id;
        o.serviceId = r.s("service_id");
        o.title = r.s("order_title");
        o.desc = r.s("order_desc");
        o.lat = r.s("latitude");
        o.lon = r.s("longitude");
        o.address = r.s("google_address");
        o.dateAdded = store.now();
        store.orders.put(o.id, o);
        return obj("data", o.id, "error", null);
    }

    private JsonObject offerJson(Offer o, Order order) {
        User u = store.user(o.userId);
        Room room = existingRoom(order.userId, o.userId, "order", order.id);
        return obj("id", o.id, "user_id", o.userId, "order_id", o.orderId, "offer_details", o.details, "date_added", o.dateAdded,
                "avatar", u == null ? "" : u.avatar, "user_name", u == null ? "" : u.userName,
                "mobile", u == null || !u.openMobile.equals("true") ? "" : u.mobile,
                "open_chat", u == null ? "false" : u.openChat, "open_mobile", u == null ? "false" : u.openMobile,
                "conversation_id", room == null ? "" : room.id, "trusted", u == null ? "false" : u.trusted);
    }

    private JsonElement orderDetails(Req r) {
        User me = r.need();
        Order o = store.orders.get(r.s("order_id"));
        if (o == null || o.deleted.equals("1")) return obj("data", null, "error", "orderNotFound");
        User u = store.user(o.userId);
        boolean mine = o.userId.equals(me.id);
        JsonArray offers = new JsonArray();
        for (Offer offer : store.offers.values()) {
            if (offer.orderId.equals(o.id) && (mine || offer.userId.equals(me.id))) offers.add(offerJson(offer, o));
        }
        Service s = store.services.get(o.serviceId);
        return data(obj("id", o.id, "user_id", o.userId, "service_id", o.serviceId, "order_title", o.title, "order_desc", o.desc,
                "latitude", o.lat, "longitude", o.lon, "google_address", o.address, "active", "1", "deleted", o.deleted,
                "date_added", o.dateAdded, "avatar", u == null ? "" : u.avatar, "user_name", u == null ? "" : u.userName,
                "mobile", u == null || !(mine || u.openMobile.equals("true")) ? "" : u.mobile,
                "open_chat", u == null ? "false" : u.openChat, "open_mobile", u == null ? "false" : u.openMobile,
                "ser_image", s == null ? "" : s.image, "conversation_id", existingRoom(o.userId, me.id, "order", o.id) != null,
                "offers", offers, "trusted", u == null ? "false" : u.trusted, "offersCount", offersCount(o.id),
                "orderType", mine ? "myOrder" : offered(o.id, me.id) ? "acceptedOrder" : "newOrder"));
    }

    private JsonElement addOffer(Req r) {
        User me = r.need();
        Order o = store.orders.get(r.s("order_id"));
        if (o == null || o.deleted.equals("1") || o.userId.equals(me.id)) return obj("error", "orderNotFound", "data", null);
        if (offered(o.id, me.id)) return obj("error", "youAddOfferAlredy", "data", null);
        Offer offer = new Offer();
        offer.id = store.nextId("offer");
        offer.orderId = o.id;
        offer.userId = me.id;
        offer.details = r.s("offer_details");
        offer.dateAdded = store.now();
        store.offers.put(offer.id, offer);
        return obj("error", null, "data", offerJson(offer, o));
    }

    private JsonElement deleteOrder(Req r) {
        User me = r.need();
        Order o = store.orders.get(r.s("order_id"));
        if (o == null || !o.userId.equals(me.id)) return obj("data", false, "error", true);
        o.deleted = "1";
        return obj("data", true, "error", false);
    }

    /** A provider hides an order from the orders they receive. */
    private JsonElement removeOrder(Req r) {
        User me = r.need();
        Order o = store.orders.get(r.s("order_id"));
        if (o == null) return obj("data", false, "error", true);
        o.removedBy.add(me.id);
        return obj("data", true, "error", false);
    }

    // ---------------------------------------------------------------- notifications.php

    private JsonElement notificationsList(Req r) {
        User me = r.need();
        List<Notification> list = new ArrayList<>();
        for (Notification n : store.notifications.values()) if (n.receiver.equals(me.id)) list.add(0, n);
        return obj("error", null, "data", arrayOrNull(page(r, list, 15, null, null), n -> {
            User u = store.user(n.sender);
            return obj("id", n.id, "receive_user_id", n.receiver, "send_user_id", n.sender, "page_type", n.pageType, "url", n.url,
                    "sub_url", n.subUrl, "status", n.status, "date_added", n.dateAdded, "avatar", u == null ? null : u.avatar,
                    "user_name", u == null ? null : u.userName, "user_id", n.sender, "order_title", n.orderTitle,
                    "admin_notification", n.adminNotification, "trusted", u == null ? "false" : u.trusted, "commentIndex", n.commentIndex);
        }));
    }

    private JsonElement readNotification(Req r) {
        User me = r.need();
        Notification n = store.notifications.get(r.s("notification_id"));
        if (n == null || !n.receiver.equals(me.id)) return obj("success", false);
        n.status = "1";
        return obj("success", true);
    }

    /**
     * Makes the notification rows for the receivers of an event: the node's owner (owner_node_id),
     * the followed user (following), the order's owner (addOffer), the service's providers
     * (addOrder) or the poster's followers (addPost). Answers how many were made.
     */
    private JsonElement sendNotification(Req r) {
        User me = r.need();
        String type = r.s("notificationType");
        // add_order_fragment names no type: it sends the new order's own fields and its id.
        if (type.isEmpty() && r.body.has("order_title")) type = "addOrder";
        List<String> receivers = new ArrayList<>();
        String url = r.s("post_id"), orderTitle = null;
        switch (type) {
            case "following":
                receivers.add(r.s("follow_user_id"));
                url = me.id;
                break;
            case "addPost":
                for (String f : store.follows) if (f.endsWith(">" + me.id)) receivers.add(f.substring(0, f.indexOf('>')));
                url = r.s("id");
                break;
            case "addOrder": {
                Order o = store.orders.get(r.s("id"));
                if (o == null) return data("0");
                for (User u : store.users.values()) if (u.userType.equals("provider") && subtree(o.serviceId).contains(u.serviceId)) receivers.add(u.id);
                url = o.id;
                orderTitle = o.title;
                break;
            }
            case "addOffer": {
                Order o = store.orders.get(r.s("order_id"));
                if (o == null) return data("0");
                receivers.add(o.userId);
                url = o.id;
                orderTitle = o.title;
                break;
            }
            default:
                receivers.add(r.s("owner_node_id"));
        }
        int index = 0;
        Comment c = store.comments.get(r.s("sub_url"));
        if (c != null) {
            Comment top = c.parentId.equals("0") ? c : store.comments.get(c.parentId);
            index = Math.max(0, store.commentsOf(c.postId).indexOf(top));
        }
        int made = 0;
        for (String id : receivers) {
            if (id.equals(me.id) || store.user(id) == null || store.blockedEitherWay(me.id, id)) continue;
            Notification n = new Notification();
            n.id = store.nextId("notification");
            n.receiver = id;
            n.sender = me.id;
            n.pageType = type;
            n.url = url;
            n.subUrl = r.s("sub_url");
            n.orderTitle = orderTitle;
            n.commentIndex = index;
            n.dateAdded = store.now();
            store.notifications.put(n.id, n);
            made++;
        }
        return data(String.valueOf(made));
    }

    private JsonElement setDeviceToken(Req r) {
        User me = r.need();
        if (!r.s("device_token_id").isEmpty()) me.deviceTokens.add(r.s("device_token_id"));
        return data("add");
    }

    // ---------------------------------------------------------------- messages.php

    /** A page of a conversation, newest first; the caller's unseen messages in it become seen. */
    private JsonElement conversationMessages(Req r) {
        User me = r.need();
        Room room = store.rooms.get(r.s("conversation_id"));
        JsonArray blocked = new JsonArray();
        if (room == null) return obj("error", null, "data", new JsonArray(), "blockedArray", blocked);
        if (!room.a.equals(me.id) && !room.b.equals(me.id)) return obj("error", "notYourConversation", "data", null, "blockedArray", blocked);
        String other = room.a.equals(me.id) ? room.b : room.a;
        if (store.isBlocking(me.id, other)) blocked.add(obj("user_id", me.id));
        if (store.isBlocking(other, me.id)) blocked.add(obj("user_id", other));
        List<Message> shown = page(r, store.visibleMessages(room, me.id), 15, null, null);
        for (Message m : shown) if (m.to.equals(me.id)) m.seenIt = "1";
        return obj("error", null, "data", array(shown, m -> messageJson(store, m)), "blockedArray", blocked);
    }

    /** A chat message as the app's chatMessage reads it (also what ChatServer emits). */
    static JsonObject messageJson(Store store, Message m) {
        User u = store.user(m.from);
        return obj("id", m.id, "from", m.from, "to", m.to, "conversation_id", m.roomId, "type", m.type, "message", m.message,
                "seen_it", m.seenIt, "date_added", m.dateAdded, "avatar", u == null ? "" : u.avatar);
    }

    // ---------------------------------------------------------------- services, pages, payment ways

    private JsonElement servicesByParams(Req r) {
        String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id");
        JsonArray list = new JsonArray();
        for (Service s : store.services.values()) {
            if (!s.parent.equals(parent) || (!r.s("type").isEmpty() && !s.type.equals(r.s("type")))) continue;
            int children = 0;
            for (Service x : store.services.values()) if (x.parent.equals(s.id)) children++;
            Service p = store.services.get(s.parent);
            list.add(obj("id", s.id, "type", s.type, "parent", s.parent, "key_word", s.nameEn, "sort", s.sort, "ser_image", s.image,
                    "active", "1", "admin_id", "1", "date_added", s.dateAdded, "ser_name", r.ar() ? s.nameAr : s.nameEn,
                    "ser_description", r.ar() ? s.descAr : s.descEn, "parentName", p == null ? null : (r.ar() ? p.nameAr : p.nameEn),
                    "addedBy", "admin", "parentCount", String.valueOf(children)));
        }
        return list;
    }

    /** Top-level public services that have providers, each with its nearest providers. */
    private JsonElement servicesSuggestions(Req r) {
        User me = r.need();
        String[] from = origin(r, me);
        int each = r.i("suggestionsLimit", 4);
        List<JsonObject> groups = new ArrayList<>();
        for (Service s : store.services.values()) {
            if (!s.parent.equals("0") || !s.type.equals("public")) continue;
            Set<String> ids = subtree(s.id);
            JsonArray providers = new JsonArray();
            for (User u : others(me, from)) {
                if (providers.size() < each && u.userType.equals("provider") && ids.contains(u.serviceId)) providers.add(memberJson(u, me, from));
            }
            if (providers.size() > 0) {
                groups.add(obj("id", s.id, "ser_image", s.image, "ser_name", r.ar() ? s.nameAr : s.nameEn,
                        "ser_description", r.ar() ? s.descAr : s.descEn, "suggestionsList", providers));
            }
        }
        // suggestedusers_fragment sends start 7 for the first page, then 14, 21...: the offset is start - 7
        r.body.addProperty("start", r.i("start", 7) - 7);
        return data(array(page(r, groups, 7, null, null), g -> g));
    }

    private JsonElement pagesList(Req r) {
        return data(array(new ArrayList<>(store.pages.values()), p -> obj("id", p.id, "title", r.ar() ? p.titleAr : p.titleEn)));
    }

    private JsonElement pageById(Req r) {
        Store.Page p = store.pages.get(r.s("page_id"));
        if (p == null) return obj("data", null, "error", "pageNotFound");
        return data(obj("id", p.id, "title", r.ar() ? p.titleAr : p.titleEn, "description", r.ar() ? p.bodyAr : p.bodyEn));
    }

    private JsonElement contactUs(Req r) {
        if (r.s("message").trim().isEmpty()) return obj("success", "messageRequired", "error", "messageRequired");
        Store.ContactMessage m = new Store.ContactMessage();
        m.name = r.s("name");
        m.email = r.s("email");
        m.message = r.s("message");
        m.dateAdded = store.now();
        store.contactMessages.add(m);
        return obj("success", "contactUsSuccessfullyMessage");
    }

    private JsonElement paymentWays(Req r) {
        return data(array(new ArrayList<>(store.paymentWays.values()), w -> obj("id", w.id, "title", w.title, "image", w.image)));
    }

    // ---------------------------------------------------------------- uploads

    /** Stores the multipart part "file" under uploads/<type>/ and answers its new name. */
    private JsonElement upload(HttpExchange ex, byte[] raw, Map<String, String> query) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String folder = query.getOrDefault("type", "posts");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "noFile");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = 0;
        while ((at = text.indexOf(boundary, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(boundary, at + boundary.length());
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"file\"")) {
                int end = next - 2;
                byte[] bytes = new byte[end - headersEnd - 4];
                System.arraycopy(raw, headersEnd + 4, bytes, 0, bytes.length);
                String fileName = between(headers, "filename=\"", "\"");
                String partType = between(headers, "Content-Type: ", "\r\n");
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String newName = System.currentTimeMillis() + store.randomDigits(4) + ext;
                store.uploads.put(folder + "/" + newName, new Store.Upload(partType.isEmpty() ? "application/octet-stream" : partType, bytes));
                return obj("newname", newName);
            }
            at = next;
        }
        throw new Fail(400, "noFile");
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return "";
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? s.substring(i + start.length()).trim() : s.substring(i + start.length(), j);
    }

    /** GET uploads/<type>/[thumbs/]<name>; the thumbnail is the file itself. */
    private void serveUpload(HttpExchange ex, String rest) throws IOException {
        String key = rest.replace("/thumbs/", "/");
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(key);
        }
        if (u == null) {
            send(ex, 404, obj("error", "notFound"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(u.bytes);
        }
    }
}
