// Stand-in for MVPArms (com.jess.arms), not served: the options a ConfigModule sets, and the Gson,
// Retrofit, RxErrorHandler and ImageLoader built from them.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServerSetting;

public final class GlobalConfigModule {
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    private String baseUrl;
    private BaseImageLoaderStrategy imageLoaderStrategy;
    private ResponseErrorListener responseErrorListener;
    private GlobalHttpHandler globalHttpHandler;
    private GsonConfiguration gsonConfiguration;
    private RetrofitConfiguration retrofitConfiguration;
    private OkhttpConfiguration okhttpConfiguration;

    private GlobalConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Gson provideGson(Context context) {
        GsonBuilder builder = new GsonBuilder();
        if (gsonConfiguration != null) {
            gsonConfiguration.configGson(context, builder);
        }
        return builder.create();
    }

    /**
     * OkHttp defaults first, then the app's okhttpConfiguration, then the shop.server redirect.
     * Retrofit: base URL and client, the app's retrofitConfiguration, then RxJava 2 and Gson.
     */
    public Retrofit provideRetrofit(Context context, Gson gson) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        if (globalHttpHandler != null) {
            // Both hooks run in one application interceptor; the library calls onHttpRequestBefore
            // from an application interceptor but onHttpResultResponse from a network interceptor
            // that also logs the exchange, so here the result hook sees only the final response
            // after redirects.
            client.addInterceptor(chain -> {
                Request request = globalHttpHandler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
                return globalHttpHandler.onHttpResultResponse(body, chain, response);
            });
        }
        if (okhttpConfiguration != null) {
            okhttpConfiguration.configOkhttp(context, client);
        }
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(ShopServerSetting.apply(client).build());
        if (retrofitConfiguration != null) {
            retrofitConfiguration.configRetrofit(context, retrofit);
        }
        return retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public RxErrorHandler provideRxErrorHandler(Context context) {
        return RxErrorHandler.builder().with(context).responseErrorListener(responseErrorListener).build();
    }

    public ImageLoader provideImageLoader() {
        return new ImageLoader(imageLoaderStrategy);
    }

    /**
     * Holds only these options; the library's builder also takes extra interceptors, a cache
     * directory, an executor service and log settings.
     */
    public static final class Builder {
        private final GlobalConfigModule module = new GlobalConfigModule();

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            module.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            module.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            module.globalHttpHandler = handler;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            module.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            module.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            module.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return module;
        }
    }
}
