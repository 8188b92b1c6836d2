/*
 * Caches two ApiService instances, a normal one on the shared OkHttpClient and an upload one with
 * longer timeouts, both built for AppConfig.SERVER_FORMAL_ADDRESS. Each getter first compares that
 * address with baseUrl and drops both caches when it differs, so the next call rebuilds them. The
 * getters are synchronized, so the check and the rebuild never interleave across threads.
 */
package com.dalmelor.mall.http;

import com.dalmelor.mall.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiService 的 Retrofit 实例, 基地址为 AppConfig.SERVER_FORMAL_ADDRESS;
 * 地址改变后下一次调用按新地址重建.
 */
public class RetrofitClient {
    //上传请求的读写超时, 秒
    private static final int UPLOAD_TIMEOUT = 60;
    private static ApiService apiService;
    private static ApiService uploadApiService;
    /**
     * Null until the first call, so the first checkBaseUrl always sees a change and sets it.
     */
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        checkBaseUrl();
        if (apiService == null) {
            apiService = create(OkHttpManager.getInstance().getClient());
        }
        return apiService;
    }

    //图片上传等请求体较大的接口
    public static synchronized ApiService getUploadApiService() {
        checkBaseUrl();
        if (uploadApiService == null) {
            // newBuilder keeps the shared client's token interceptor and 15 s connect timeout;
            // only the read and write timeouts grow to 60 s.
            uploadApiService = create(OkHttpManager.getInstance().getClient().newBuilder()
                    .readTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                    .build());
        }
        return uploadApiService;
    }

    private static void checkBaseUrl() {
        if (!AppConfig.SERVER_FORMAL_ADDRESS.equals(baseUrl)) {
            baseUrl = AppConfig.SERVER_FORMAL_ADDRESS;
            apiService = null;
            uploadApiService = null;
        }
    }

    private static ApiService create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
