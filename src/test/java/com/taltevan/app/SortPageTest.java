/*
 * Tests the sort tab: listing categories and their goods, switching category, the pages opened by
 * goods and top bar entries, and adding to the cart. Adding is tested logged out, into the app's
 * local database through ShopGoodsBeanDao, and logged in, into the server cart. start opens the
 * tab and waits for three laid-out category rows, because left, right and names read only rows
 * RecyclerView has created. Results are read back from the database, from the server through
 * serverQty, from the cart_item_checked_changed bus key, and from toasts or on-screen texts.
 */
package com.taltevan.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.activity.MessageActivity;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sort tab. Categories: 苹果 (goods 1, 2), 柑橘 (3, 4), 热带水果 (5, 6 group-buy). */
public class SortPageTest extends ShopAppTest {
    private MainActivity main;

    @Test
    public void showsCategoriesAndTheFirstOnesGoods() {
        start(null);
        // Names come from laid-out rows in child order.
        assertEquals(Arrays.asList("苹果", "柑橘", "热带水果"), names(R.id.rv_left, R.id.tv_left_name));
        assertEquals(Arrays.asList("烟台红富士 5斤", "阿克苏冰糖心 3斤"), names(R.id.rv_right, R.id.tv_product_name));
        assertEquals(View.VISIBLE, left(0).findViewById(R.id.iv_checked).getVisibility());
        // Showing the tab clears its first-load flag.
        assertFalse(MainActivity.IS_SORT_FRAGMENT_FIRST);
    }

    @Test
    public void pickingACategoryShowsItsGoods() {
        start(null);
        // Picking the third category replaces the right-hand list and moves the check mark to it.
        click(left(2));
        assertEquals(Arrays.asList("海南贵妃芒 2斤", "金钻凤梨 1个"), names(R.id.rv_right, R.id.tv_product_name));
        assertEquals(View.VISIBLE, left(2).findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.INVISIBLE, left(0).findViewById(R.id.iv_checked).getVisibility());
    }

    @Test
    public void goodsAndTopBarOpenTheirPages() {
        start(null);
        // The second goods row opens the detail page for goods 2.
        click(right(1));
        assertEquals("https://www.mall.example/html-src/dist/#/goods-detail?goods_id=2", nextStarted().getStringExtra("WEB_TARGET_URL"));
        // The top bar opens search, sign-in and the message centre; the centre opened from here
        // carries no HAS_NOTICE extra.
        click(visible(R.id.ll_search_bar));
        assertEquals("https://www.mall.example/html-src/dist/#/search", nextStarted().getStringExtra("WEB_TARGET_URL"));
        click(visible(R.id.ll_sign));
        assertEquals("https://www.mall.example/html-src/dist/#/sign-in", nextStarted().getStringExtra("WEB_TARGET_URL"));
        click(visible(R.id.ll_message));
        Intent message = nextStarted();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertFalse(message.hasExtra("HAS_NOTICE"));
    }

    @Test
    public void loggedOutAddGoesToTheLocalDatabaseOnce() {
        start(null);
        ShopGoodsBeanDao dao = MyApplication.getInstance().getAppDB().shopGoodsBeanDao();
        // Logged out, the cart icon stores goods 1 with quantity 1 in the local database.
        click(right(0).findViewById(R.id.iv_cart));
        // The success text is searched for anywhere in the window's view tree, not as a toast.
        waitFor(() -> dao.getById(1) != null && texts(main.getWindow().getDecorView()).contains("添加成功"));
        assertEquals(1, dao.getById(1).getHave_num());
        // A second tap on the same goods shows an already-added text and leaves a single stored
        // row.
        click(right(0).findViewById(R.id.iv_cart));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("该商品已添加到购物车！"));
        assertEquals(1, dao.getAll().size());
        // group-buy goods are refused before anything is stored
        click(left(2));
        // Goods 6, the group-buy item in the third category, is refused with a toast.
        click(right(1).findViewById(R.id.iv_cart));
        assertEquals("拼团商品禁止添加购物车", ShadowToast.getTextOfLatestToast());
        // A condition that is already true just idles the main looper once, so queued work runs
        // before the database is checked.
        waitFor(() -> true);
        assertNull(dao.getById(6));
    }

    @Test
    public void loggedInAddGoesToTheServer() throws IOException {
        String token = login();
        start(token);
        // Logged in, the add goes to the server: goods 2 has quantity 1 there, the bus key is set,
        // and nothing is stored locally.
        assertEquals("加入购物车成功", toastAfter(right(1).findViewById(R.id.iv_cart)));
        assertEquals(1, serverQty(token, 2));
        assertEquals(true, LiveDataBus.get().with("cart_item_checked_changed").getValue());
        assertTrue(MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getAll().isEmpty());
        // a refusal (only 5 in stock) is shown and does not ask the cart to reload
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "5");
        // Both signals are reset first, so the checks afterwards show that the refusal left them
        // alone.
        LiveDataBus.get().with("cart_item_checked_changed").setValue(false);
        MainActivity.IS_CART_FRAGMENT_FIRST = false;
        click(left(1));
        assertEquals("库存不足", toastAfter(right(1).findViewById(R.id.iv_cart)));
        assertEquals(false, LiveDataBus.get().with("cart_item_checked_changed").getValue());
        assertFalse(MainActivity.IS_CART_FRAGMENT_FIRST);
        // The server still holds exactly the 5 added directly.
        assertEquals(5, serverQty(token, 4));
    }

    private void start(String token) {
        main = launch(token).get();
        click(main.findViewById(R.id.rb_sort));
        // Waits for three laid-out children rather than three adapter items, because left and
        // right look up view holders.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_left)).getChildCount() == 3);
    }

    private View left(int position) {
        // Throws when the position has no view holder yet.
        return ((RecyclerView) main.findViewById(R.id.rv_left)).findViewHolderForAdapterPosition(position).itemView;
    }

    private View right(int position) {
        return ((RecyclerView) main.findViewById(R.id.rv_right)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The top bar view of the shown tab (every tab has one). */
    private View visible(int id) {
        // Finds the fragment tagged "tab" plus the sort button's id and searches only that
        // fragment's view.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + R.id.rb_sort).getView().findViewById(id);
    }

    private List<String> names(int recycler, int text) {
        RecyclerView list = main.findViewById(recycler);
        List<String> out = new ArrayList<>();
        // Reads only children that are laid out, so rows off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(text)).getText().toString());
        }
        return out;
    }

    /**
     * Collects the texts of the view and all its descendants depth first, each parent before its
     * children.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
