/*
 * Holds one lazily built OkHttpClient with a 15 s connect timeout and 20 s read and write
 * timeouts, shared by RetrofitClient through getClient and by asyncGet. Its interceptor reads the
 * token anew for each request, so logging in or out takes effect without rebuilding the client.
 */
package com.dalmelor.mall.http;

import android.text.TextUtils;

import com.dalmelor.mall.utils.XUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 全局唯一的 OkHttpClient: 已登录时每个请求带上 "token" 请求头.
 * Retrofit 接口和直接的 GET 请求共用它.
 */
public class OkHttpManager {
    /**
     * volatile so that the double-checked getInstance never hands out a partly built instance.
     */
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = XUtils.getToken();
                    // A null or empty token sends the request unchanged; header() replaces any
                    // token header already set.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    OkHttpClient getClient() {
        return client;
    }

    //异步GET, 回调在 OkHttp 的工作线程
    public void asyncGet(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(callback);
    }
}
