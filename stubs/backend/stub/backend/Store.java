/*
 * Stand-in, not the app: the in-memory data of the replacement backend that the app's tests and
 * start command run against (BackendServer serves it over HTTP, ChatServer over socket.io), plus
 * the seed that lets a new install log in and browse. Nothing is kept on disk.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public String id, userType, userName, dialCode, code, mobile, password, token;
        public String email = "", avatar = "", brief = "", serviceId = "", googleAddress = "", lat = "", lon = "";
        public String active = "1", trusted = "false", openChat = "true", openMobile = "true", openLocation = "true";
        public String dateAdded;
        /** A new password went by SMS (forgetPassword) and has not yet been used to log in. */
        public boolean newPasswordSent;
        public Set<String> deviceTokens = new LinkedHashSet<>();
    }

    public static class Service {
        public String id, type, parent, nameEn, nameAr, descEn, descAr, image = "", sort, dateAdded;
    }

    public static class Attachment {
        public String name, type;
        public int views;
    }

    public static class Post {
        public String id, userId, description, privacy, serviceId = "", price = "", sharedPostId = "0";
        public String lat = "", lon = "", address = "", openChat = "true", openMobile = "true", dateAdded, datePublish;
        public List<Attachment> attachments = new ArrayList<>();
    }

    /** A comment on a post, or a reply when parentId is not "0". */
    public static class Comment {
        public String id, postId, parentId = "0", userId, description, type = "text", image = "", dateAdded;
    }

    public static class Order {
        public String id, userId, serviceId, title, desc, lat, lon, address, deleted = "0", dateAdded;
        public Set<String> removedBy = new LinkedHashSet<>();
    }

    public static class Offer {
        public String id, orderId, userId, details, dateAdded;
    }

    public static class Notification {
        public String id, receiver, sender, pageType, url = "", subUrl = "", orderTitle, adminNotification, status = "0", dateAdded;
        public int commentIndex;
    }

    /** A chat room: one per pair of users and (type, post or order id). */
    public static class Room {
        public String id, a, b, type, refId;
        /** Per user: the last message id that user cleared with "delete conversation". */
        public Map<String, Integer> clearedUpTo = new HashMap<>();
    }

    public static class Message {
        public String id, roomId, from, to, type, message, seenIt = "0", dateAdded;
    }

    public static class Page {
        public String id, titleEn, titleAr, bodyEn, bodyAr;
    }

    public static class Reason {
        public String id, nameEn, nameAr, sort, dateAdded;
    }

    public static class Report {
        public String id, userId, reasonId, contentId, comment, type, dateAdded;
    }

    public static class ContactMessage {
        public String name, email, message, dateAdded;
    }

    public static class PaymentWay {
        public String id, title, image;
    }

    public static class PromotionPackage {
        public String id, price, showingType, showingNumber, type, dateAdded;
    }

    public static class Promotion {
        public String id, userId, postId, packageId, paymentWayId, price, showingType, showingNumber, postType;
        public String forWhom = "", deviceType = "", uniqeCode, referenceNumFawry, dateAdded;
        public String dateStart, dateEnd;
        /** "0" pending, "1" active, "2" canceled (the app's codes). */
        public String status = "0";
        public String paymentStatus = "unpaid";
        public int impressions;
    }

    public static class Transaction {
        public String userId, type, message, amount, dateAdded;
    }

    public static class Upload {
        public final String contentType;
        public final byte[] bytes;

        public Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Service> services = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** "isOn:nodeId" -> user id -> reaction type (like, disLike, top). */
    public final Map<String, Map<String, String>> reactions = new HashMap<>();
    /** "isOn:nodeId" -> user id -> date of the reaction. */
    public final Map<String, Map<String, String>> reactionDates = new HashMap<>();
    /** "a>b": a follows b. */
    public final Set<String> follows = new LinkedHashSet<>();
    /** "a>b": a blocks b. */
    public final Set<String> blocks = new LinkedHashSet<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Offer> offers = new LinkedHashMap<>();
    public final Map<String, Notification> notifications = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, Page> pages = new LinkedHashMap<>();
    public final Map<String, Reason> reasons = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<ContactMessage> contactMessages = new ArrayList<>();
    public final Map<String, PaymentWay> paymentWays = new LinkedHashMap<>();
    public final Map<String, PromotionPackage> packages = new LinkedHashMap<>();
    public final Map<String, Promotion> promotions = new LinkedHashMap<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Settings strings read by getSomeSettingsInfo; an empty value is left out of the answer. */
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** Text messages the backend "sent" by SMS (new passwords), newest last. */
    public final List<String> smsOutbox = new ArrayList<>();

    private final Map<String, Integer> counters = new HashMap<>();
    private final Random random = new Random();
    private long lastTime;
    private boolean seeding;

    public Store() {
        // The seed is dated from a day ago, one second apart.
        seeding = true;
        lastTime = System.currentTimeMillis() / 1000 * 1000 - 86_400_000L;
        seed();
        seeding = false;
    }

    /** Back to the seed, in place (the servers keep this store), so that each test starts alike. */
    public synchronized void reset() throws IllegalAccessException {
        for (java.lang.reflect.Field field : Store.class.getDeclaredFields()) {
            Object value = field.get(this);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            }
        }
        seeding = true;
        lastTime = System.currentTimeMillis() / 1000 * 1000 - 86_400_000L;
        seed();
        seeding = false;
    }

    public synchronized String nextId(String kind) {
        int next = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, next);
        return String.valueOf(next);
    }

    /** The current time as the app's date format; each call is at least one second after the last. */
    public synchronized String now() {
        long t = seeding ? lastTime + 1000 : Math.max(System.currentTimeMillis() / 1000 * 1000, lastTime + 1000);
        lastTime = t;
        return format(t);
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    /** Digits of a mobile number without leading zeros, so "01000000001" and "1000000001" match. */
    public static String digits(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.replaceFirst("^0+", "");
    }

    public synchronized User userByMobile(String dialCode, String mobile) {
        String m = digits(mobile);
        if (m.isEmpty()) return null;
        for (User u : users.values()) {
            if (digits(u.mobile).equals(m) && (dialCode == null || dialCode.isEmpty() || dialCode.equals(u.dialCode))) return u;
        }
        return null;
    }

    public boolean isFollowing(String a, String b) {
        return follows.contains(a + ">" + b);
    }

    public boolean isBlocking(String a, String b) {
        return blocks.contains(a + ">" + b);
    }

    /** True when either user blocks the other. */
    public boolean blockedEitherWay(String a, String b) {
        return a != null && b != null && (isBlocking(a, b) || isBlocking(b, a));
    }

    public Map<String, String> reactionsOn(String isOn, String nodeId) {
        return reactions.computeIfAbsent(isOn + ":" + nodeId, k -> new LinkedHashMap<>());
    }

    public int countReactions(String isOn, String nodeId, String type) {
        Map<String, String> r = reactions.get(isOn + ":" + nodeId);
        if (r == null) return 0;
        int n = 0;
        for (String t : r.values()) if (t.equals(type)) n++;
        return n;
    }

    public String reactionOf(String isOn, String nodeId, String userId) {
        Map<String, String> r = reactions.get(isOn + ":" + nodeId);
        return r == null || userId == null ? null : r.get(userId);
    }

    /** The top-level comments of a post, oldest first. */
    public List<Comment> commentsOf(String postId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.postId.equals(postId) && c.parentId.equals("0")) list.add(c);
        return list;
    }

    public List<Comment> repliesOf(String commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.parentId.equals(commentId)) list.add(c);
        return list;
    }

    /** The promotion most recently made for a post, or null. */
    public Promotion lastPromotionFor(String postId) {
        Promotion last = null;
        for (Promotion p : promotions.values()) if (p.postId.equals(postId)) last = p;
        return last;
    }

    /** The room of two users for a type and post/order id, made on first use. */
    public synchronized Room roomFor(String a, String b, String type, String refId) {
        for (Room r : rooms.values()) {
            boolean pair = (r.a.equals(a) && r.b.equals(b)) || (r.a.equals(b) && r.b.equals(a));
            if (pair && r.type.equals(type) && r.refId.equals(refId)) return r;
        }
        Room r = new Room();
        r.id = nextId("room");
        r.a = a;
        r.b = b;
        r.type = type;
        r.refId = refId;
        rooms.put(r.id, r);
        return r;
    }

    /** The messages of a room that a user still sees, newest first. */
    public List<Message> visibleMessages(Room room, String userId) {
        int cleared = room.clearedUpTo.getOrDefault(userId, 0);
        List<Message> list = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.roomId.equals(room.id) && Integer.parseInt(m.id) > cleared) list.add(0, m);
        }
        return list;
    }

    /**
     * Marks a promotion paid and starts it. Only a test's own call does this: no HTTP route pays.
     * Returns false when there is no such promotion.
     */
    public synchronized boolean markPaid(String promotionId) {
        Promotion p = promotions.get(promotionId);
        if (p == null) return false;
        p.paymentStatus = "paid";
        p.status = "1";
        p.dateStart = now();
        return true;
    }

    public User addUser(String name, String type, String mobile, String password, String serviceId, String lat, String lon) {
        User u = new User();
        u.id = nextId("user");
        u.userName = name;
        u.userType = type;
        u.dialCode = "+20";
        u.code = "EG";
        u.mobile = mobile;
        u.password = password;
        u.token = newToken();
        u.serviceId = serviceId;
        u.lat = lat;
        u.lon = lon;
        u.dateAdded = now();
        users.put(u.id, u);
        return u;
    }

    private Service addService(String type, String parent, String en, String ar, String descEn, String descAr) {
        Service s = new Service();
        s.id = nextId("service");
        s.type = type;
        s.parent = parent;
        s.nameEn = en;
        s.nameAr = ar;
        s.descEn = descEn;
        s.descAr = descAr;
        s.sort = s.id;
        s.dateAdded = now();
        services.put(s.id, s);
        return s;
    }

    private Post addPost(User u, String description, String privacy, String serviceId, String price) {
        Post p = new Post();
        p.id = nextId("post");
        p.userId = u.id;
        p.description = description;
        p.privacy = privacy;
        p.serviceId = serviceId;
        p.price = price;
        p.lat = u.lat;
        p.lon = u.lon;
        p.dateAdded = now();
        p.datePublish = p.dateAdded;
        posts.put(p.id, p);
        return p;
    }

    private void seed() {
        Service home = addService("public", "0", "Home maintenance", "صيانة المنازل", "Repairs at home", "إصلاحات المنزل");
        Service cars = addService("public", "0", "Cars", "سيارات", "Car services", "خدمات السيارات");
        Service plumbing = addService("public", home.id, "Plumbing", "سباكة", "Pipes and taps", "مواسير وحنفيات");
        Service electricity = addService("public", home.id, "Electricity", "كهرباء", "Wiring and lights", "توصيلات وإضاءة");
        addService("public", cars.id, "Car wash", "غسيل سيارات", "Washing at your door", "غسيل عند باب منزلك");
        Service electronics = addService("shop", "0", "Electronics", "إلكترونيات", "Devices for sale", "أجهزة للبيع");
        addService("shop", "0", "Furniture", "أثاث", "Furniture for sale", "أثاث للبيع");
        Service phones = addService("shop", electronics.id, "Phones", "هواتف", "Mobile phones", "هواتف محمولة");

        User ahmed = addUser("Ahmed", "finder", "1000000001", "secret1", "", "30.0444", "31.2357");
        User mona = addUser("Mona", "finder", "1000000002", "secret2", "", "30.0500", "31.2400");
        User karim = addUser("Karim", "provider", "1000000003", "secret3", plumbing.id, "30.0600", "31.2200");
        karim.trusted = "true";
        karim.brief = "Plumber, 10 years of work";
        User sara = addUser("Sara", "provider", "1000000004", "secret4", electricity.id, "30.0300", "31.2500");

        follows.add(ahmed.id + ">" + mona.id);
        follows.add(mona.id + ">" + ahmed.id);
        follows.add(ahmed.id + ">" + karim.id);

        Post hello = addPost(mona, "Hello everyone, glad to be here!", "public", "", "");
        addPost(karim, "Leaking tap? I can fix it today.", "public", plumbing.id, "150");
        addPost(sara, "Used phone in good condition", "public", phones.id, "2500");
        addPost(ahmed, "Good morning, friends", "private", "", "");

        Comment c = new Comment();
        c.id = nextId("comment");
        c.postId = hello.id;
        c.userId = ahmed.id;
        c.description = "Welcome Mona!";
        c.dateAdded = now();
        comments.put(c.id, c);
        reactionsOn("post", hello.id).put(ahmed.id, "like");
        reactionDates.computeIfAbsent("post:" + hello.id, k -> new HashMap<>()).put(ahmed.id, now());

        addPage("35", "Terms of use", "شروط الاستخدام",
                "<p>By using the app you accept these terms: be respectful, post only what you own, and pay for the services you order.</p>",
                "<p>باستخدامك التطبيق فإنك توافق على هذه الشروط.</p>");
        addPage("36", "Privacy policy", "سياسة الخصوصية",
                "<p>Your phone number is shown only when you allow it in the settings.</p>",
                "<p>لا يظهر رقم هاتفك إلا إذا سمحت بذلك من الإعدادات.</p>");
        addPage("37", "About us", "من نحن", "<p>A marketplace for services with a social feed.</p>", "<p>سوق للخدمات مع صفحة اجتماعية.</p>");

        addReason("Spam", "رسائل مزعجة");
        addReason("Offensive content", "محتوى مسيء");
        addReason("Fraud", "احتيال");

        PaymentWay fawry = new PaymentWay();
        fawry.id = nextId("paymentWay");
        fawry.title = "Fawry";
        fawry.image = "fawry.png";
        paymentWays.put(fawry.id, fawry);

        addPackage("50", "views", "1000", "post");
        addPackage("100", "views", "5000", "post");
        addPackage("80", "views", "2000", "video");

        settings.put("updateNativeAppMessageAr", "");
        settings.put("updateNativeAppMessageEn", "");

        addTransaction(ahmed.id, "deposit", "Balance top-up", "150");
        addTransaction(ahmed.id, "withdraw", "Promotion of a post", "-30");
    }

    private void addPage(String id, String titleEn, String titleAr, String bodyEn, String bodyAr) {
        Page p = new Page();
        p.id = id;
        p.titleEn = titleEn;
        p.titleAr = titleAr;
        p.bodyEn = bodyEn;
        p.bodyAr = bodyAr;
        pages.put(id, p);
    }

    private void addReason(String en, String ar) {
        Reason r = new Reason();
        r.id = nextId("reason");
        r.nameEn = en;
        r.nameAr = ar;
        r.sort = r.id;
        r.dateAdded = now();
        reasons.put(r.id, r);
    }

    private void addPackage(String price, String showingType, String showingNumber, String type) {
        PromotionPackage p = new PromotionPackage();
        p.id = nextId("package");
        p.price = price;
        p.showingType = showingType;
        p.showingNumber = showingNumber;
        p.type = type;
        p.dateAdded = now();
        packages.put(p.id, p);
    }

    private void addTransaction(String userId, String type, String message, String amount) {
        Transaction t = new Transaction();
        t.userId = userId;
        t.type = type;
        t.message = message;
        t.amount = amount;
        t.dateAdded = now();
        transactions.add(t);
    }
}
