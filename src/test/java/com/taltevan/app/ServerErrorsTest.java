package com.taltevan.app;

import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.ui.Const;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The error paths every server call rests on: Transformer, CommSubscriber, GlobalConfiguration's messages, retries. */
public class ServerErrorsTest extends ShopAppTest {
    /**
     * Calls per route; a concurrent map because the front server's handler thread writes while the
     * test thread reads.
     */
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    /**
     * Routes whose replies are replaced, each mapped to {status code, body}.
     */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private HttpServer front;
    private MainActivity main;

    @Test
    public void refusalShowsTheServersMessageOnceAndIsAskedAgainOnTheNextVisit() throws IOException {
        startFront();
        // A token the server does not know, so the Mine tab's request is refused.
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, "unknown-token");
        openMine();
        assertEquals("请先登录", snackbar());
        assertEquals(1, calls("Member/memberIndex"));
        assertEquals("点击登录", name());
        assertFalse(loading());
        // Going to home and back to Mine sends a second request, and the message shows again.
        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.rb_mine));
        assertEquals("请先登录", snackbar());
        assertEquals(2, calls("Member/memberIndex"));
    }

    @Test
    public void httpAndTransportFailuresShowTheAppsTexts() throws IOException {
        startFront();
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, login());
        openMine();
        waitFor(() -> !name().equals("点击登录"));
        // Each case is {status, body, expected text}: 404 maps to the app's own string, 502 shows
        // the HTTP reason phrase, and both an HTML body and truncated JSON give the parse error.
        String[][] cases = {{"404", "gone", main.getString(R.string.error_404)}, {"502", "down", "Bad Gateway"},
                {"200", "<html>busy</html>", main.getString(R.string.parse_error)},
                {"200", "{\"status\":0,", main.getString(R.string.parse_error)}};
        for (String[] c : cases) {
            answers.put("share/shareFriend", c);
            click(share());
            // The body, c[1], is the assertion message, which names the failing case.
            assertEquals(c[1], c[2], snackbar());
        }
        // Points the app at a closed port, so this call never reaches the front server and the
        // share count stays equal to the number of cases.
        System.setProperty("shop.server", unreachable());
        click(share());
        assertEquals(main.getString(R.string.net_error), snackbar());
        // calls without RetryWithDelay are tried once
        assertEquals(cases.length, calls("share/shareFriend"));
        assertFalse(loading());
    }

    @Test
    public void homePageRetriesA500ThreeTimesThenShowsIt() throws IOException {
        startFront();
        // Every home-page request is answered with 500.
        answers.put("Index/app_index", new String[]{"500", "oops"});
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.error_500), snackbar());
        // Four calls: the first one and three retries.
        assertEquals(4, calls("Index/app_index"));
        assertEquals(0, homeRows());
        assertFalse(loading());
    }

    @After
    public void stopFront() {
        // Restored even when a test left shop.server on the unreachable port or on the front
        // server.
        System.setProperty("shop.server", server.url());
        if (front != null) front.stop(0);
    }

    /** A server in front of the shop server: counts calls per route and answers those in answers itself. */
    private void startFront() throws IOException {
        front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", ex -> {
            // The greedy .* removes everything up to the last s=/wap/ in the query, leaving a
            // route such as share/shareFriend.
            String route = ex.getRequestURI().getQuery().replaceFirst(".*s=/wap/", "");
            calls.merge(route, 1, Integer::sum);
            // The body is read in full before either answering or forwarding.
            byte[] in = Okio.buffer(Okio.source(ex.getRequestBody())).readByteArray();
            String[] answer = answers.get(route);
            int code;
            byte[] out;
            if (answer != null) {
                code = Integer.parseInt(answer[0]);
                out = answer[1].getBytes(StandardCharsets.UTF_8);
            } else {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + ex.getRequestURI())
                        .post(RequestBody.create(type == null ? null : MediaType.parse(type), in)).build()).execute()) {
                    code = r.code();
                    out = r.body().bytes();
                }
            }
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        front.start();
        // Port 0 let the system choose a free port, which is read back from getAddress.
        System.setProperty("shop.server", "http://127.0.0.1:" + front.getAddress().getPort());
    }

    private String name() {
        return ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
    }

    private int calls(String route) {
        // A route never called counts as 0.
        return calls.getOrDefault(route, 0);
    }

    /** Opens the Mine tab once the home page is in (its arrival asks a Mine tab that has not loaded to load). */
    private void openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> homeRows() > 0);
        click(main.findViewById(R.id.rb_mine));
        // The Mine tab counts as ready once its grid has a third child, the share entry.
        waitFor(() -> share() != null);
    }

    private int homeRows() {
        return ((RecyclerView) main.findViewById(R.id.rv_fruit_area)).getAdapter().getItemCount();
    }

    private View share() {
        RecyclerView grid = main.findViewById(R.id.rv_mine);
        // Null while the grid is not inflated, and also when it has fewer than three children,
        // since getChildAt returns null out of range.
        return grid == null ? null : grid.getChildAt(2);
    }

    /** Waits for the snackbar, returns its text and lets it time out. */
    private String snackbar() {
        waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_text) != null);
        String shown = ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
        // Idling three seconds of looper time lets the snackbar time out, so the next call cannot
        // read this one's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_text) == null);
        return shown;
    }
}
