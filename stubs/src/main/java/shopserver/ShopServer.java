// Stand-in for the shop's server (www.shop.example, shop.example, www.mall.example, mall.example), which cannot be
// reached here: answers the app's form POSTs to index.php?s=/wap/<Controller>/<action> from memory and from the
// catalogue in shopserver/catalogue.json. SMS codes go to an outbox (lastCode) instead of a phone.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Answers the app's form POSTs to index.php?s=/wap/<Controller>/<action> on 127.0.0.1. Users,
 * tokens, carts, orders and codes live only in this object's maps and are lost when the process
 * ends; goods, notices and pay settings are read once from catalogue.json. handle merges query and
 * body parameters and dispatches through route while holding the object's lock. Each answer is
 * wrapped as status, message and data JSON, with 404 for unknown routes and 500 for runtime
 * exceptions. addOrder, markRead and lastCode let a caller set up orders and read state directly,
 * with no HTTP route behind them.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final long CODE_TTL = 10 * 60 * 1000L, RESEND_GAP = 60 * 1000L;
    private static final int PAGE_SIZE = 10;

    static class User {
        int id, loginType, loginNum;
        String name, nick = "", head = "", sex = "0";
        final Map<Integer, int[]> cart = new LinkedHashMap<>(); // goods_id -> {cart_id, num}
        final Set<Integer> read = new HashSet<>();
        final List<Order> orders = new ArrayList<>();
    }

    static class Order {
        String id, amount;
        int state; // 0 unpaid, 1 to ship, 2 shipped, 3 to review, 4 refund
    }

    private final JsonObject cat;
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, String> outbox = new HashMap<>(); // phone -> last code sent
    private final Map<String, String> unused = new HashMap<>(); // phone -> code not yet used for a login
    private final Map<String, Long> sentAt = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(); // "phone:…", "wx:…", "ali:…"
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int nextUser = 10001, nextCart = 1, nextOrder = 1;
    private HttpServer http;

    ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/catalogue.json")) {
            cat = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement g : cat.getAsJsonArray("goods")) goods.put(g.getAsJsonObject().get("goods_id").getAsInt(), g.getAsJsonObject());
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** Places an order for the token's user (as the web checkout would) and returns its id, or null for an unknown token. */
    public synchronized String addOrder(String token, int state, String amount) {
        User u = tokens.get(token);
        if (u == null) return null;
        Order o = new Order();
        o.id = "SO" + (nextOrder++);
        o.state = state;
        o.amount = amount;
        u.orders.add(o);
        orders.put(o.id, o);
        return o.id;
    }

    /** Marks a notice read for the token's user, as the web notice page does. */
    public synchronized void markRead(String token, int noticeId) {
        User u = tokens.get(token);
        if (u != null) u.read.add(noticeId);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String uri = ex.getRequestURI().toString(); // not getPath(): "//index.php/" would parse as a host
            int q = uri.indexOf('?');
            Map<String, String> p = form(q < 0 ? null : uri.substring(q + 1));
            String route = p.remove("s");
            p.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String[] r = route == null ? new String[0] : route.replaceAll("^/+", "").split("/+");
            reply = null;
            if ((q < 0 ? uri : uri.substring(0, q)).replace("/", "").equalsIgnoreCase("index.php") && r.length == 3 && r[0].equalsIgnoreCase("wap")) {
                synchronized (this) {
                    reply = route((r[1] + "/" + r[2]).toLowerCase(), p);
                }
            }
            if (reply == null) {
                code = 404;
                reply = fail("接口不存在");
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] b = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private JsonObject route(String action, Map<String, String> p) {
        String token = p.get("asstoken");
        User u = token == null ? null : tokens.get(token);
        switch (action) {
            case "index/version": return ok("ok", version(p.get("version"), p.get("type")));
            case "index/app_index": return ok("ok", home());
            case "goods/goodsallcategorylistappjin": return ok("ok", sorts());
            case "goods/cart_app_wj": return ok("ok", cart(u));
            case "notice/getnotice": return ok("ok", notices(u, num(p.get("page"), 1)));
            case "login/sendcode": return sendCode(p.get("phone_number"));
            case "login/index": return phoneLogin(p.get("username"), p.get("send_param"));
            case "login/alipay_login": return ok("", GSON.toJsonTree(authInfo()));
            case "login/get_auth_code": return aliLogin(p.get("auth_code"));
            case "login/wc_alipay_login": return wxLogin(p);
            case "paywx/order_info_alipay": return alipayOrder(p.get("orderid"));
            case "paywx/wx_pay": return wxPay(p.get("order_id"));
            case "member/memberindex": return u == null ? notLoggedIn() : ok("ok", member(u));
            case "share/sharefriend": return u == null ? notLoggedIn() : ok("ok", share(u));
            case "goods/addcart": return u == null ? notLoggedIn() : addCart(u, num(p.get("goods_id"), 0), num(p.get("num"), 0));
            case "goods/cartadjustnum_app": return u == null ? notLoggedIn() : adjust(u, num(p.get("goods_id"), 0), num(p.get("type"), -1));
            case "goods/cartdelete": return u == null ? notLoggedIn() : delete(u, p.get("del_id"));
            default: return null;
        }
    }

    // ---- catalogue ----

    private JsonObject version(String sent, String type) {
        JsonObject rel = cat.getAsJsonObject("release").deepCopy();
        boolean newer = String.valueOf(rel.get("type").getAsInt()).equals(type) && compare(rel.get("ver_nod").getAsString(), sent) > 0;
        rel.addProperty("is_update", newer ? 1 : 0);
        return rel;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JsonObject home() {
        JsonObject h = new JsonObject();
        h.add("lunbo", cat.get("banners").deepCopy());
        JsonArray notice = new JsonArray();
        for (JsonObject n : sortedNotices()) notice.add(obj("id", n.get("id"), "notice_title", n.get("notice_title")));
        h.add("notice", notice);
        JsonArray logos = new JsonArray();
        for (JsonElement c : cat.getAsJsonArray("categories")) {
            JsonObject o = c.getAsJsonObject().deepCopy();
            o.addProperty("is_game", 0);
            o.addProperty("game_url", "");
            logos.add(o);
        }
        logos.addAll(cat.getAsJsonArray("games").deepCopy());
        h.add("good_category_logo", logos);
        JsonArray pintuan = new JsonArray(), every = new JsonArray();
        for (JsonElement t : cat.getAsJsonArray("pintuan")) {
            JsonObject o = goods.get(t.getAsJsonObject().get("goods_id").getAsInt()).deepCopy();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
            pintuan.add(o);
        }
        h.add("tuijian_goods_list", goodsWhere("is_recommend", 1));
        h.add("discount_goods_list", new JsonArray());
        h.add("pintuan_goods_list", pintuan);
        JsonObject banguo = cat.getAsJsonObject("banguo").deepCopy();
        banguo.add("goods_list", goodsWhere("is_hot", 1));
        JsonArray banguoList = new JsonArray();
        banguoList.add(banguo);
        h.add("category_banguo_list", banguoList);
        for (JsonElement c : cat.getAsJsonArray("categories")) {
            JsonObject k = c.getAsJsonObject();
            every.add(obj("category_alias", k.get("category_name"), "category_id", k.get("category_id"),
                    "goods_sort_type", 0, "goods_list", goodsWhere("category_id", k.get("category_id").getAsInt())));
        }
        h.add("category_everygod_list", every);
        return h;
    }

    private JsonArray sorts() {
        JsonArray a = new JsonArray();
        for (JsonElement c : cat.getAsJsonArray("categories")) {
            JsonObject o = c.getAsJsonObject().deepCopy();
            o.add("good_list", goodsWhere("category_id", o.get("category_id").getAsInt()));
            a.add(o);
        }
        return a;
    }

    /** Copies of the goods whose field holds the value, in catalogue order. */
    private JsonArray goodsWhere(String field, int value) {
        JsonArray a = new JsonArray();
        for (JsonObject g : goods.values()) if (g.get(field).getAsInt() == value) a.add(g.deepCopy());
        return a;
    }

    private List<JsonObject> sortedNotices() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement n : cat.getAsJsonArray("notices")) l.add(n.getAsJsonObject());
        l.sort((a, b) -> Integer.compare(b.get("create_time").getAsInt(), a.get("create_time").getAsInt()));
        return l;
    }

    private JsonArray notices(User u, int page) {
        List<JsonObject> l = sortedNotices();
        JsonArray a = new JsonArray();
        for (int i = Math.max(page - 1, 0) * PAGE_SIZE; i < l.size() && a.size() < PAGE_SIZE; i++) {
            JsonObject n = l.get(i).deepCopy();
            n.addProperty("is_read", u == null || u.read.contains(n.get("id").getAsInt()) ? 1 : 0);
            a.add(n);
        }
        return a;
    }

    // ---- cart ----

    private JsonArray cart(User u) {
        Map<String, JsonArray> shops = new LinkedHashMap<>();
        if (u != null) {
            for (Map.Entry<Integer, int[]> e : u.cart.entrySet()) {
                JsonObject g = goods.get(e.getKey()).deepCopy();
                g.addProperty("cart_id", e.getValue()[0]);
                g.addProperty("have_num", e.getValue()[1]);
                String shop = g.get("shop_name").getAsString();
                if (!shops.containsKey(shop)) shops.put(shop, new JsonArray());
                shops.get(shop).add(g);
            }
        }
        shops.put("推荐商品", goodsWhere("is_recommend", 1));
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> e : shops.entrySet()) a.add(obj("shop_name", e.getKey(), "shop_goods", e.getValue()));
        return a;
    }

    private JsonObject addCart(User u, int goodsId, int n) {
        JsonObject g = goods.get(goodsId);
        if (g == null) return fail("商品不存在");
        if (n <= 0) return fail("数量不正确");
        if (g.get("is_pin").getAsInt() == 1) return fail("拼团商品不能加入购物车");
        int[] line = u.cart.get(goodsId);
        JsonObject refused = overLimit(g, (line == null ? 0 : line[1]) + n);
        if (refused != null) return refused;
        if (line == null) u.cart.put(goodsId, new int[]{nextCart++, n});
        else line[1] += n;
        return ok("加入购物车成功", null);
    }

    private JsonObject adjust(User u, int goodsId, int type) {
        int[] line = u.cart.get(goodsId);
        if (line == null) return fail("购物车中没有该商品");
        if (type == 0) {
            JsonObject refused = overLimit(goods.get(goodsId), line[1] + 1);
            if (refused != null) return refused;
            line[1]++;
        } else if (type == 1) {
            if (--line[1] <= 0) u.cart.remove(goodsId);
        } else {
            return fail("参数错误");
        }
        return ok("修改成功", null);
    }

    /** Refuses a cart line of n of the goods beyond its stock or purchase limit; null when it may stand. */
    private static JsonObject overLimit(JsonObject g, int n) {
        if (n > g.get("stock").getAsInt()) return fail("库存不足");
        int max = g.get("max_buy").getAsInt();
        return max > 0 && n > max ? fail("该商品限购" + max + "件") : null;
    }

    private JsonObject delete(User u, String ids) {
        Set<Integer> del = new HashSet<>();
        for (String s : (ids == null ? "" : ids).split(",")) if (!s.trim().isEmpty()) del.add(num(s.trim(), -1));
        int before = u.cart.size();
        u.cart.values().removeIf(line -> del.contains(line[0]));
        return u.cart.size() < before ? ok("删除成功", null) : fail("没有要删除的商品");
    }

    // ---- member ----

    private JsonObject member(User u) {
        int[] counts = new int[5];
        for (Order o : u.orders) counts[o.state]++;
        JsonObject m = cat.getAsJsonObject("member");
        String head = u.head.isEmpty() ? m.get("avatarhead").getAsString() : u.head;
        String name = u.name.startsWith("phone:") ? u.name.substring(6, 9) + "****" + u.name.substring(13) : u.nick;
        return obj("user_name", name, "nick_name", u.nick, "avatarhead", head, "jibie", m.get("jibie"), "level", 0,
                "tot_money", "0.00", "team_jiang", "0.00", "energy", "0", "award", 0, "tx_pwd_status", 0,
                "pay_ords", counts[0], "fa_ords", counts[1], "shou_ords", counts[2], "virtual_wait_evaluate", counts[3],
                "refund_ords", counts[4], "guo_open", m.get("guo_open"), "is_sign", 0, "continuous_signs", 0,
                "rz_status", "0", "tui_count", 0, "fx_kou", "0.0%", "xf_kui", "0.00%", "platforms", cat.get("platforms"));
    }

    private JsonObject share(User u) {
        JsonObject s = cat.getAsJsonObject("share").deepCopy();
        s.addProperty("shareAddress", s.remove("link").getAsString() + "?invite=" + Integer.toString(u.id, 36).toUpperCase());
        return s;
    }

    // ---- login ----

    private JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        long now = System.currentTimeMillis();
        Long last = sentAt.get(phone);
        if (last != null && now - last < RESEND_GAP) return fail("发送太频繁，请稍后再试");
        String code = String.format("%06d", RND.nextInt(1000000));
        // No SMS leaves the process: the code only goes to outbox, where lastCode reads it, and to
        // unused, where phoneLogin consumes it, though the reply tells the app it was sent.
        outbox.put(phone, code);
        unused.put(phone, code);
        sentAt.put(phone, now);
        return ok("验证码已发送", null);
    }

    private JsonObject phoneLogin(String phone, String code) {
        String sent = phone == null ? null : unused.get(phone);
        if (sent == null) return fail("请先获取验证码");
        if (System.currentTimeMillis() - sentAt.get(phone) > CODE_TTL) return fail("验证码已过期");
        if (!sent.equals(code)) return fail("验证码错误");
        unused.remove(phone);
        return ok("你已登录成功", login(user("phone:" + phone), 1));
    }

    private String authInfo() {
        return "apiname=com.alipay.account.auth&app_id=" + cat.getAsJsonObject("pay").get("alipay_app_id").getAsString()
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&target_id=" + hex(8) + "&auth_type=AUTHACCOUNT&sign_type=RSA2";
    }

    private JsonObject aliLogin(String result) {
        // Alipay is not asked to verify anything here: the user_id parsed from the posted result
        // string, or failing that the auth_code, becomes the account key directly, so the same
        // string always signs into the same User.
        String id = field(result, "user_id");
        if (id == null) id = field(result, "auth_code");
        if (id == null || id.isEmpty()) return fail("支付宝授权失败");
        return ok("你已登录成功", login(user("ali:" + id), 3));
    }

    private JsonObject wxLogin(Map<String, String> p) {
        // The WeChat uid, nickname, head image and sex are taken from the form as posted, without
        // any check against WeChat.
        String uid = p.get("uid");
        if (uid == null || uid.isEmpty()) {
            JsonObject o = fail("微信授权失败");
            o.add("data", obj("asstoken", "", "tx_pwd_status", 0, "login_type", 2, "login_num", 0, "user_headimg", ""));
            return o;
        }
        User u = user("wx:" + uid);
        if (p.get("nickname") != null) u.nick = p.get("nickname");
        if (p.get("user_headimg") != null) u.head = p.get("user_headimg");
        if (p.get("sex") != null) u.sex = p.get("sex");
        return ok("你已登录成功", login(u, 2));
    }

    private User user(String key) {
        User u = users.get(key);
        if (u == null) {
            u = new User();
            u.id = nextUser++;
            u.name = key;
            u.nick = "用户" + u.id;
            users.put(key, u);
        }
        return u;
    }

    private JsonObject login(User u, int type) {
        String token = hex(16);
        tokens.put(token, u);
        u.loginType = type;
        u.loginNum++;
        return obj("asstoken", token, "tx_pwd_status", 0, "login_type", type, "login_num", u.loginNum, "user_headimg", u.head);
    }

    // ---- pay ----

    private JsonObject payable(String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null) return obj("ret", "400", "mas", "订单不存在");
        if (o.state != 0) return obj("ret", "400", "mas", "订单已支付");
        return null;
    }

    private JsonObject alipayOrder(String orderId) {
        JsonObject refused = payable(orderId);
        if (refused != null) return refused;
        Map<String, String> m = new TreeMap<>();
        m.put("app_id", cat.getAsJsonObject("pay").get("alipay_app_id").getAsString());
        m.put("method", "alipay.trade.app.pay");
        m.put("charset", "utf-8");
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("biz_content", GSON.toJson(obj("out_trade_no", orderId, "total_amount", orders.get(orderId).amount, "subject", "订单" + orderId)));
        return obj("ret", "200", "info", query(m) + "&sign=" + sign(m));
    }

    private JsonObject wxPay(String orderId) {
        JsonObject refused = payable(orderId);
        if (refused != null) return refused;
        JsonObject pay = cat.getAsJsonObject("pay");
        Map<String, String> m = new TreeMap<>();
        m.put("appid", pay.get("wx_appid").getAsString());
        m.put("partnerid", pay.get("wx_partnerid").getAsString());
        // The prepay id is random hex made up here, not one issued by WeChat Pay.
        m.put("prepayid", "wx" + hex(14));
        m.put("package", "Sign=WXPay");
        m.put("noncestr", hex(16));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject info = GSON.toJsonTree(m).getAsJsonObject();
        info.addProperty("sign", sign(m));
        return obj("ret", "200", "info", info);
    }

    /** MD5 over the sorted parameters and the merchant key, as WeChat signs app parameters. */
    private String sign(Map<String, String> sorted) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((query(sorted) + "&key=" + cat.getAsJsonObject("pay").get("wx_key").getAsString()).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : d) s.append(String.format("%02X", b));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = obj("status", 0, "message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(String message) {
        return obj("status", 1, "message", message, "data", JsonNull.INSTANCE);
    }

    private static JsonObject notLoggedIn() {
        return obj("status", 401, "message", "请先登录", "data", JsonNull.INSTANCE);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", RND.nextInt(256)));
        return s.toString();
    }

    /** A value from an Alipay result string such as success=true&auth_code=…&result_code=200&user_id=…. */
    private static String field(String result, String name) {
        if (result == null) return null;
        for (String part : result.split("&")) {
            String[] kv = part.split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals(name)) return kv[1].replace("\"", "").trim();
        }
        return null;
    }

    private static String query(Map<String, String> m) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        return s.toString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        try {
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                String[] kv = part.split("=", 2);
                m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
