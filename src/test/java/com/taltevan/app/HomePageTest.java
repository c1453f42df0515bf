/*
 * Drives MainActivity's home tab in Robolectric against the `server` fixture, checking what the
 * storefront shows and which screen or web address each tap opens. start() launches with or
 * without a login token and waits for the orchard list's nine rows and the notice ticker's three
 * entries, so every test begins with loaded data. Taps that open web pages are read back through
 * nextUrl(). Cart taps are checked against the local Room cart when logged out and against the
 * server's quantities when logged in.
 */
package com.taltevan.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.activity.MessageActivity;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.ui.Const;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab. Orchard rows: 0 苹果, 1 goods 1, 2 goods 2, 3 柑橘, 4 goods 3, 5 goods 4, 6 热带水果, 7 goods 5, 8 goods 6 (group-buy). */
public class HomePageTest extends ShopAppTest {
    private MainActivity main;
    /**
     * Kept alongside main so a test can drive lifecycle steps, as the unread-dot test does with
     * pause().resume().
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void showsTheStorefront() {
        start(null);
        assertEquals(Arrays.asList("苹果", "柑橘", "热带水果", "掌上国果"), texts(main.findViewById(R.id.tv_sort)));
        // The banner's RecyclerView is the first child of the R.id.recycler container, and two
        // banner pages are expected.
        assertEquals(2, ((RecyclerView) ((ViewGroup) main.findViewById(R.id.recycler)).getChildAt(0)).getAdapter().getItemCount());
        ViewGroup ticker = main.findViewById(R.id.upview1);
        // Children 0 and 2 are the ticker's first and last notices; child 1 is used by the ticker
        // click test.
        assertEquals("赣南脐橙新季上市", ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_title)).getText());
        assertEquals("商城上线啦，新用户注册即送优惠券", ((TextView) ticker.getChildAt(2).findViewById(R.id.tv_title)).getText());
        assertEquals(3, count(R.id.rv_hot));
        assertEquals(1, count(R.id.rv_assemble));
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_assemble).getVisibility());
        assertEquals(3, count(R.id.rv_bgj));
        assertEquals(View.VISIBLE, main.findViewById(R.id.all_bgj).getVisibility());
        List<String> orchard = texts(main.findViewById(R.id.rv_fruit_area));
        // Row 0 is the 苹果 header with its 查看更多 link and row 1 is that group's first goods, hence
        // the first six texts: header, link, name, subtitle and two prices.
        assertEquals(Arrays.asList("苹果", "查看更多", "烟台红富士 5斤", "脆甜多汁", "29.90", "￥39.90"), orchard.subList(0, 6));
        assertTrue(orchard.containsAll(Arrays.asList("柑橘", "热带水果", "赣南脐橙 5斤", "金钻凤梨 1个")));
        // A goods row starts with its quantity widget hidden behind the cart icon.
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_cart_widget).getVisibility());
        assertEquals(true, LiveDataBus.get().with("MINE_PAGE_FRAGMENT").getValue());
    }

    @Test
    public void unreadDotFollowsTheUsersNoticesAndGoesToMessages() throws IOException {
        String token = login();
        start(token);
        // The dot is polled because it appears only after the logged-in user's notices have
        // loaded.
        waitFor(() -> main.findViewById(R.id.iv_system_message_tip).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.ll_message));
        Intent message = nextStarted();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertTrue(message.getBooleanExtra("HAS_NOTICE", false));
        assertEquals(1709251200, message.getIntExtra("HAS_NOTICE_TIME", 0));
        // Marking notices 1 to 3 read on the server and then cycling pause/resume expects the page
        // to ask again on resume and hide the dot.
        for (int id = 1; id <= 3; id++) {
            server.markRead(token, id);
        }
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.iv_system_message_tip).getVisibility() == View.GONE);
    }

    @Test
    public void bannerOpensItsGoods() {
        start(null);
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.recycler)).getChildAt(0);
        // Banner page 0 is expected to open the detail page of goods 3.
        click(banner.getChildAt(0));
        assertEquals("https://www.mall.example/html-src/dist/#/goods-detail?goods_id=3", nextUrl());
    }

    @Test
    public void tickerOpensTheNoticeAndMoreOpensTheList() {
        start(null);
        // Ticker child 1 is the second notice, id 2, and the more link opens the notice list.
        click(((ViewGroup) main.findViewById(R.id.upview1)).getChildAt(1));
        assertEquals("https://www.mall.example/html-src/dist/#/notice-detail?id=2", nextUrl());
        click(main.findViewById(R.id.tv_tip_more));
        assertEquals("https://www.shop.example/html-src/dist/#/notice-list", nextUrl());
    }

    @Test
    public void categoryIconSearchesItsGoods() {
        start(null);
        // Category icon 1 is 柑橘, category 2. Its search carries both the id and the name as
        // key_word.
        click(((RecyclerView) main.findViewById(R.id.tv_sort)).getChildAt(1));
        assertEquals("https://www.shop.example/html-src/dist/#/search-result?category_id=2&key_word=柑橘", nextUrl());
    }

    @Test
    public void gameIconNeedsALogin() throws IOException {
        start(null);
        // Icon 3 is the fourth entry, 掌上国果. Without a stored token it only toasts and starts
        // nothing.
        click(((RecyclerView) main.findViewById(R.id.tv_sort)).getChildAt(3));
        assertEquals(main.getString(R.string.have_not_login), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A token written straight into MMKV is enough to count as logged in, and the game address
        // then carries it as asstoken.
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, "tok42");
        click(((RecyclerView) main.findViewById(R.id.tv_sort)).getChildAt(3));
        assertEquals("https://www.shop.example/GuoGuoGame/?asstoken=tok42", nextUrl());
    }

    @Test
    public void goodsListsOpenTheirPages() {
        start(null);
        // Each list maps its tapped index to goods: rv_hot index 1 opens goods 3, rv_assemble
        // index 0 opens goods 6, and rv_bgj index 2 opens goods 5.
        click(((RecyclerView) main.findViewById(R.id.rv_hot)).getChildAt(1));
        assertEquals("https://www.mall.example/html-src/dist/#/goods-detail?goods_id=3", nextUrl());
        click(((RecyclerView) main.findViewById(R.id.rv_assemble)).getChildAt(0));
        assertEquals("https://www.shop.example/html-src/dist/#/goods-detail?goods_id=6", nextUrl());
        click(((RecyclerView) main.findViewById(R.id.rv_bgj)).getChildAt(2));
        assertEquals("https://www.mall.example/html-src/dist/#/goods-detail?goods_id=5", nextUrl());
        // By the class comment, row 4 is goods 3 and row 3 is the 柑橘 header, whose tv_view_more
        // searches category 2.
        click(row(4));
        assertEquals("https://www.mall.example/html-src/dist/#/goods-detail?goods_id=3", nextUrl());
        click(row(3).findViewById(R.id.tv_view_more));
        assertEquals("https://www.mall.example/html-src/dist/#/search-result?category_id=2", nextUrl());
        click(main.findViewById(R.id.ll_hot_more));
        assertEquals("https://www.shop.example/html-src/dist/#/search-result?type=tuijian", nextUrl());
        click(main.findViewById(R.id.tv_pt_all));
        assertEquals("https://www.shop.example/html-src/dist/#/search-result?type=pintuan", nextUrl());
    }

    @Test
    public void loggedOutCartGoesToTheLocalDatabase() {
        ShopGoodsBeanDao dao = MyApplication.getInstance().getAppDB().shopGoodsBeanDao();
        ShopGoodsBean inCart = new ShopGoodsBean();
        inCart.setGoods_id(2);
        inCart.setHave_num(3);
        // Goods 2 is seeded with quantity 3 before launch, so the end of this test can check that
        // adding it again leaves 3.
        dao.insert(inCart);
        start(null);
        click(row(1).findViewById(R.id.iv_cart));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_cart_widget).getVisibility());
        // The first tap shows quantity 1 in the row at once. The database write and the 添加成功 text
        // are awaited because they arrive later.
        assertEquals("1", number(1));
        waitFor(() -> dao.getById(1) != null && texts(main.getWindow().getDecorView()).contains("添加成功"));
        assertEquals(1, dao.getById(1).getHave_num());
        click(row(1).findViewById(R.id.iv_add));
        assertEquals("2", number(1));
        assertEquals(2, dao.getById(1).getHave_num());
        assertEquals("修改商品数量成功", ShadowToast.getTextOfLatestToast());
        // Two reductions from 2 reach 0, which deletes the database entry and swaps the widget
        // back for the cart icon.
        click(row(1).findViewById(R.id.iv_reduce));
        click(row(1).findViewById(R.id.iv_reduce));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_cart).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_cart_widget).getVisibility());
        assertNull(dao.getById(1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // goods already in the local cart (say from the Sort tab) are not added twice
        click(row(2).findViewById(R.id.iv_cart));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("该商品已添加到购物车！"));
        // Still 3: the existing entry is neither incremented nor replaced.
        assertEquals(3, dao.getById(2).getHave_num());
    }

    @Test
    public void loggedInCartGoesToTheServer() throws IOException {
        String token = login();
        start(token);
        // Row 5 is goods 4 by the class comment, so serverQty(token, 4) follows each tap.
        assertEquals("加入购物车成功", toastAfter(row(5).findViewById(R.id.iv_cart)));
        assertEquals(1, serverQty(token, 4));
        // A successful server add sets cart_item_checked_changed to true.
        assertEquals(true, LiveDataBus.get().with("cart_item_checked_changed").getValue());
        assertEquals("修改成功", toastAfter(row(5).findViewById(R.id.iv_add)));
        assertEquals("2", number(5));
        assertEquals(2, serverQty(token, 4));
        toastAfter(row(5).findViewById(R.id.iv_reduce));
        toastAfter(row(5).findViewById(R.id.iv_reduce));
        assertEquals(0, serverQty(token, 4));
        assertEquals(View.VISIBLE, row(5).findViewById(R.id.iv_cart).getVisibility());
        // The logged-in path writes nothing to the local cart table.
        assertTrue(MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getAll().isEmpty());
        // a refusal (only 5 in stock) is shown and does not ask the cart to reload
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "5");
        // Both markers are reset first so the assertions after the refusal can tell that neither
        // was set by it.
        LiveDataBus.get().with("cart_item_checked_changed").setValue(false);
        MainActivity.IS_CART_FRAGMENT_FIRST = false;
        assertEquals("库存不足", toastAfter(row(5).findViewById(R.id.iv_cart)));
        assertEquals(false, LiveDataBus.get().with("cart_item_checked_changed").getValue());
        assertFalse(MainActivity.IS_CART_FRAGMENT_FIRST);
        // with the server out of reach, a failed add or change takes the loading dialog down again
        System.setProperty("shop.server", unreachable());
        click(row(1).findViewById(R.id.iv_cart));
        // Each wait passes only once loading() turns false after the failed call.
        waitFor(() -> !loading());
        click(row(1).findViewById(R.id.iv_add));
        waitFor(() -> !loading());
    }

    @Test
    public void groupBuyGoodsStayOutOfTheCart() {
        start(null);
        // Row 8 is goods 6, the group-buy goods. The tap toasts a refusal, keeps the cart icon and
        // leaves no local entry for goods 6.
        click(row(8).findViewById(R.id.iv_cart));
        assertEquals("拼团商品禁止添加购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(8).findViewById(R.id.iv_cart).getVisibility());
        waitFor(() -> true);
        assertNull(MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getById(6));
    }

    @Test
    public void topBarOpensSearchAndSignIn() {
        start(null);
        click(main.findViewById(R.id.ll_search_bar));
        assertEquals("https://www.shop.example/html-src/dist/#/search", nextUrl());
        click(main.findViewById(R.id.ll_sign));
        assertEquals("https://www.shop.example/html-src/dist/#/sign-in", nextUrl());
    }

    @Test
    public void backToTopShowsOnlyFarDown() {
        start(null);
        NestedScrollView page = main.findViewById(R.id.sv_home);
        View top = main.findViewById(R.id.iv_float);
        // Hidden at 900 and shown at 1100; once shown it stays at 1080, so the point that shows it
        // lies above 900.
        page.scrollTo(0, 900);
        assertEquals(View.GONE, top.getVisibility());
        page.scrollTo(0, 1100);
        assertEquals(View.VISIBLE, top.getVisibility());
        page.scrollTo(0, 1080);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        // The tap starts a smooth scroll. Idling the main looper for a second and calling
        // computeScroll lets it settle at 0, where the button hides again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.computeScroll();
        assertEquals(0, page.getScrollY());
        assertEquals(View.GONE, top.getVisibility());
    }

    private void start(String token) {
        controller = launch(token);
        main = controller.get();
        // Waiting for both counts means both the orchard and ticker data have arrived before any
        // test inspects the page.
        waitFor(() -> count(R.id.rv_fruit_area) == 9 && ((ViewGroup) main.findViewById(R.id.upview1)).getChildCount() == 3);
    }

    private int count(int recycler) {
        return ((RecyclerView) main.findViewById(recycler)).getAdapter().getItemCount();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here with a NullPointerException.
        return ((RecyclerView) main.findViewById(R.id.rv_fruit_area)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String number(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_number)).getText().toString();
    }

    private static String nextUrl() {
        // Reads the WEB_TARGET_URL extra of the intent that nextStarted() returns.
        return nextStarted().getStringExtra("WEB_TARGET_URL");
    }

    /**
     * Collects non-empty texts depth-first, parent first. It skips children that are not VISIBLE
     * but, unlike AppStart.collect, does not check the starting view's own visibility.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
