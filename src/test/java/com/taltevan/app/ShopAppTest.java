package com.taltevan.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;
import com.taltevan.app.ui.Const;
import com.taltevan.app.ui.WebViewActivityOriginal;
import com.tencent.mmkv.MMKV;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part of a start under Robolectric, as a device would: runs the shop server stand-in, points the
 * app at it through the shop.server setting, and fills ARouter's route cache (a device's dex scan finds the
 * tables; here there is no dex) before Robolectric creates MyApplication from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class ShopAppTest {
    protected static ShopServer server;
    private static int phones;

    @Before
    public void hostPart() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("shop.server", server.url());
        // Robolectric gives each test a new application but keeps the JVM's statics: reset those that a new
        // process would start with.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        MainActivity.IS_CART_FRAGMENT_FIRST = MainActivity.IS_MINE_FRAGMENT_FIRST = MainActivity.IS_SORT_FRAGMENT_FIRST = true;
        MinePageFragment.TO_LOGIN = false;
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists(BuildConfig.APPLICATION_ID + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        StringBuilder routes = new StringBuilder();
        for (String table : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
            routes.append("<string>com.alibaba.android.arouter.routes.ARouter$$").append(table).append("</string>");
        }
        Files.write(prefs.resolve("SP_AROUTER_CACHE.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>"
                + "<set name=\"ROUTER_MAP\">" + routes + "</set>"
                + "<string name=\"LAST_VERSION_NAME\">" + BuildConfig.VERSION_NAME + "</string>"
                + "<int name=\"LAST_VERSION_CODE\" value=\"" + BuildConfig.VERSION_CODE + "\" /></map>")
                .getBytes(StandardCharsets.UTF_8));
        // Creates MyApplication now that the route cache is there, so every test finds MMKV and the database set up.
        RuntimeEnvironment.getApplication();
    }

    /**
     * Lets replies still on their way come back within this test: a late one would land in the next test's
     * application and flags. Done once the main looper has stayed idle for 200 ms.
     */
    @After
    public void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; quiet++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            }
            Thread.sleep(20);
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Launches the app's main screen, logged in when a token is given (stored as the login screen stores it). */
    protected static ActivityController<MainActivity> launch(String token) {
        if (token != null) {
            MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, token);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the loading dialog (ProgressDialogs) is up. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.id_tv_loadingmsg) != null) return true;
        }
        return false;
    }

    /** A shop.server setting that no server answers: a port that was free a moment ago. */
    protected static String unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Taps the view; idling lets ButterKnife take clicks again. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the toast it brings. */
    protected static String toastAfter(View view) {
        ShadowToast.reset();
        click(view);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next screen started from the application; ARouter starts it after its interceptors ran on a pool thread. */
    protected static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, which must be the web page; returns its URL. */
    protected static String openedWebPage() {
        Intent intent = nextStarted();
        assertEquals(WebViewActivityOriginal.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("WEB_TARGET_URL");
    }

    /** Opens the web page as the app's callers do: an ARouter route with WEB_TARGET_URL. */
    protected static ActivityController<WebViewActivityOriginal> openWebPage(String url) {
        ARouter.getInstance().build("/ui/WebViewActivityOriginal").withString("WEB_TARGET_URL", url).navigation();
        return Robolectric.buildActivity(WebViewActivityOriginal.class, nextStarted()).setup();
    }

    /** Runs a bridge call on a thread of its own, as WebView's JavaScript does, while the main looper runs. */
    protected static <T> T fromPage(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "JavaBridge").start();
        waitFor(task::isDone);
        return task.get();
    }

    /** A POST to the shop server's API (index.php?s=/wap/route), as the app and the web front send them. */
    protected static JsonObject post(String route, String... nameValues) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) {
            body.add(nameValues[i], nameValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/index.php?s=/wap/" + route).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs a new phone user in at the server and returns the token. */
    protected static String login() throws IOException {
        return phoneLogin().get("asstoken").getAsString();
    }

    /** Logs a new phone user in and keeps the login as LoginActivity does; returns the token. */
    protected static String loginAndStore() throws IOException {
        JsonObject data = phoneLogin();
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(Const.LOGIN_ASSTOKEN, data.get("asstoken").getAsString());
        kv.encode(Const.LOGIN_TYPE, Const.PHONELOGIN);
        kv.encode(Const.USERINFO, data.toString());
        return data.get("asstoken").getAsString();
    }

    /** The login reply's data for a new phone user (a new number each time: the server refuses quick resends). */
    private static JsonObject phoneLogin() throws IOException {
        String phone = String.format("1390000%04d", ++phones);
        post("login/sendCode", "phone_number", phone, "sendstatus", "3");
        return post("login/index", "username", phone, "send_param", server.lastCode(phone)).getAsJsonObject("data");
    }

    /** The server's cart lines of this user (not its recommendations), goods_id=num in goods order. */
    protected static Map<Integer, Integer> serverCart(String token) throws IOException {
        Map<Integer, Integer> lines = new TreeMap<>();
        for (JsonElement shop : post("Goods/cart_app_wj", "asstoken", token).getAsJsonArray("data")) {
            for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("shop_goods")) {
                if (g.getAsJsonObject().has("cart_id")) {
                    lines.put(g.getAsJsonObject().get("goods_id").getAsInt(), g.getAsJsonObject().get("have_num").getAsInt());
                }
            }
        }
        return lines;
    }

    protected static int serverQty(String token, int goodsId) throws IOException {
        return serverCart(token).getOrDefault(goodsId, 0);
    }
}
