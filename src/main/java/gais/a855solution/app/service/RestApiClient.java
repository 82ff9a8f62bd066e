package gais.a855solution.app.service;

import android.os.Handler;
import android.os.Looper;

import gais.a855solution.app.webservice.Webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance behind the Call-based services (StudentsRequest, Login): Gson bodies,
 * relative paths resolved against Webservice.baseLiveUrl, callbacks on the main thread, where the
 * callers touch their views. Built on first use, then shared.
 */
public class RestApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Webservice.INSTANCE.getBaseLiveUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
