/*
 * Builds one shared Retrofit lazily on the first request and returns that same instance
 * afterwards. Every service proxy made from it shares one OkHttpClient with 10-second timeouts and
 * Gson conversion.
 */
package co.ixdevia.itop.data.Remote.Models;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    private static Retrofit retrofit;
    /**
     * Resolved once when the class is initialised; Retrofit's baseUrl throws if a URL that has a
     * path does not end in "/".
     */
    private static final String BASE_URL = co.ixdevia.itop.utilities.Utilities.getServerUrl(co.ixdevia.itop.utilities.Utilities.BACKEND_URL_PROPERTY);

    public static Retrofit getRetrofitInstance() {
        // Null only until the first call; later calls skip the build and reuse the cached
        // instance.
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Request bodies and headers carry passwords and tokens, so they are not logged
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // The value is 10 * 1000 = 10000 and the unit is MILLISECONDS.
            httpClient.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            httpClient.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            httpClient.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            httpClient.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            httpClient.addInterceptor(logging);
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

}
