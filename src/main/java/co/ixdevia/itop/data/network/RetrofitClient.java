/*
 * Builds the OkHttp client, then Retrofit on top of it, then the Api proxy, all inside the private
 * constructor, so getInsance has to be called to reach getApi.
 */
package co.ixdevia.itop.data.network;

import co.ixdevia.itop.utilities.Utilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit for the Rx calls of Api: Gson bodies and replies, and Single results
 * through the RxJava2 call adapter. The base URL is the same backend as RetrofitClientInstance.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies and headers carry passwords and tokens, so they are not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each timeout is 10 * 1000 ms, that is 10 seconds, for connecting, reading and writing
        // alike.
        httpClient.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        // With level NONE the interceptor passes every request and reply through without writing
        // anything.
        httpClient.addInterceptor(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utilities.getServerUrl(Utilities.BACKEND_URL_PROPERTY))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build();
        // Retrofit creates the Api implementation once here; every caller of getApi shares it.
        api = retrofit.create(Api.class);
    }

    /**
     * The first call builds the client; later calls return the same one.
     */
    public static synchronized RetrofitClient getInsance() {
        // The method is synchronized, so two threads calling at once cannot each build a client.
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
