/*
 * Builds one process-wide OkHttp client, Retrofit instance and KangrooService proxy in static
 * initializers, in that order, since each needs the one before it. The base URL comes from the
 * kangaroo.baseUrl system property when set, else the built-in default, and Retrofit rejects it
 * unless it ends with a slash.
 */
package top.melmevex.kangaroofit.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    public final static String baseUrl = System.getProperty("kangaroo.baseUrl", "http://www.ems-server.example:8080/ems_manage/");

    // 只记录请求行与状态，避免把密码和验证码写进日志
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
    .build();

    public static Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    public static KangrooService kangrooService = retrofit.create(KangrooService.class);

    /**
     * Returns the shared instance; nothing new is built.
     */
    public static Retrofit build() {
        return retrofit;
    }

}
