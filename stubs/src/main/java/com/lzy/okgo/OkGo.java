// Stand-in for OkGo 3 (com.lzy.okgo), not served: form POSTs through OkHttp, callbacks on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;
import shopserver.ShopServerSetting;

public class OkGo {
    private static OkHttpClient client;

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) client = ShopServerSetting.apply(new OkHttpClient.Builder()).build();
        return client;
    }
}
