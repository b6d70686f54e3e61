/*
 * Builds one Retrofit client on first use and rebuilds it whenever apiUrl stops matching the
 * client's base URL, so a change to apiUrl takes effect on the next call.
 */
package com.selvivo.sl.db;

import android.os.Handler;
import android.os.Looper;

import com.selvivo.sl.APIClassess.APIInterfaces;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the web API. The application sets the API address and the token
 * from the resources (R.string.api_url, R.string.api_token) when it starts.
 */
public final class RetrofitInstance {
    /** Address of get-data.php's folder. */
    public static String apiUrl;
    /** The token sent with every request as the "token" field. */
    public static String baseUrl;
    public static APIInterfaces apiInterfaces;
    private static Retrofit retrofit;

    private RetrofitInstance() {
    }

    /**
     * synchronized so that two threads cannot both build a client at once. apiUrl must be set
     * first and, as Retrofit requires, end with a slash; otherwise the builder throws.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(apiUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies are handled on the main thread, as Retrofit does on Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
