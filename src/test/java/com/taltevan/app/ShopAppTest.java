package com.taltevan.app;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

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
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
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
}
