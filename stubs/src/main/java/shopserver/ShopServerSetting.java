// Setting that points the app at the shop server stand-in: with System property shop.server (e.g. http://127.0.0.1:PORT)
// set, requests for the shop's four hosts go to that server with the same path and query; unset, nothing changes.
package shopserver;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ShopServerSetting {
    public static final String PROPERTY = "shop.server";
    static final List<String> HOSTS = Arrays.asList("www.shop.example", "shop.example", "www.mall.example", "mall.example");

    /** The property is read per request, so a client built before the server started is redirected too. */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder b) {
        return b.addInterceptor(chain -> {
            Request r = chain.request();
            String to = System.getProperty(PROPERTY);
            HttpUrl target = to == null || to.isEmpty() ? null : HttpUrl.parse(to);
            if (target == null || !HOSTS.contains(r.url().host())) return chain.proceed(r);
            HttpUrl url = r.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(r.newBuilder().url(url).build());
        });
    }
}
