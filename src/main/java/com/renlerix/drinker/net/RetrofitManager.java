/*
 * Builds the single shared Retrofit instance, whose OkHttp client stamps each request with the
 * saved token, and hands that same instance to every caller.
 */
package com.renlerix.drinker.net;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.drinker.conpoment.constants.ConstValues;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    private static Retrofit sRetrofit;

    /**
     * Synchronized so concurrent first calls build only one instance; the base URL and converters
     * are then fixed for the life of the process.
     */
    public static synchronized Retrofit build() {
        if (sRetrofit == null) {
            // Every call carries the stored login token, read when the call is sent.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("tokenId", SPUtils.getInstance().getString("tokenId"))
                            .build()))
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(ConstValues.BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
