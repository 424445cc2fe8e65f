package co.ixdevia.itop;

import android.content.Context;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.SignIn;
import co.ixdevia.itop.data.Remote.Models.GetDataService;
import co.ixdevia.itop.data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.itop.utilities.Utilities;
import stub.backend.BackendServer;
import stub.backend.ChatServer;
import stub.backend.Store;

/**
 * Starts the stub backend (REST + socket.io) in this JVM on free ports, once, and points the app's
 * settings at it; logs a seeded user in through the app's own GetDataService, as LoginActivity does.
 */
public final class Backend {
    public static Store store;
    private static Object startedFor;

    /**
     * Starts the stub once a JVM. The first call in each test (Robolectric gives each test a new
     * application) starts it as a new process would find it: the stub's data back at its seed, and
     * ButterKnife's click gate open (a click shuts it until the main looper runs again, and
     * Robolectric drops what a finished test left queued).
     */
    public static synchronized Store start() throws Exception {
        if (store != null && startedFor != RuntimeEnvironment.getApplication()) {
            store.reset();
            java.lang.reflect.Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        }
        startedFor = RuntimeEnvironment.getApplication();
        if (store == null) {
            store = new Store();
            int http = new BackendServer(store).start(0);
            int socket = new ChatServer(store).start(0);
            System.setProperty("itop.backend.url", "http://127.0.0.1:" + http);
            System.setProperty("itop.socket.url", "http://127.0.0.1:" + socket);
        }
        return store;
    }

    /** Logs in with the seeded phone and password and caches the user, as a login does. */
    public static Data login(Context context, String dialCode, String mobile, String password) throws Exception {
        start();
        JsonObject params = new JsonObject();
        params.addProperty("dial_code", dialCode);
        params.addProperty("mobile", mobile);
        params.addProperty("password", password);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        SignIn signIn = service.SignIn(Utilities.getAllHeaders(""), "en", params).execute().body();
        UserData.SaveUserData(context, signIn.getData());
        return signIn.getData();
    }

    /**
     * From now on the app's requests for the given action fail as a dropped connection does, with
     * "Connection lost"; null makes them reach the stub again.
     */
    public static void dropping(String action) throws Exception {
        java.lang.reflect.Field field = RetrofitClientInstance.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, null);
        if (action == null) return;
        retrofit2.Retrofit live = RetrofitClientInstance.getRetrofitInstance();
        okhttp3.OkHttpClient client = ((okhttp3.OkHttpClient) live.callFactory()).newBuilder().addInterceptor(chain -> {
            if (action.equals(chain.request().url().queryParameter("action"))) throw new java.io.IOException("Connection lost");
            return chain.proceed(chain.request());
        }).build();
        field.set(null, live.newBuilder().client(client).build());
    }

    /** A comment (parentId "0") or a reply, as the stub files one that the app adds. */
    public static Store.Comment comment(String postId, String parentId, String userId, String text) {
        Store.Comment c = new Store.Comment();
        c.id = store.nextId("comment");
        c.postId = postId;
        c.parentId = parentId;
        c.userId = userId;
        c.description = text;
        c.dateAdded = store.now();
        store.comments.put(c.id, c);
        return c;
    }

    /** The comment or reply the stub filed last. */
    public static Store.Comment lastComment() {
        Store.Comment last = null;
        for (Store.Comment c : store.comments.values()) last = c;
        return last;
    }

    private Backend() {
    }
}
