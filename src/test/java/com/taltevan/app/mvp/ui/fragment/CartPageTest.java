/*
 * Exercises the Cart tab of MainActivity in two modes: logged out, with a local cart kept in the
 * app's database under one header, and logged in, with the server's cart grouped by shop. The
 * tests cover adding from the recommendations, selection and the total, quantity changes,
 * deletion, checkout, moving the local cart to the server after login, and the loading dialog.
 * Each test opens the tab with openCart and reads the list back through cart(), which flattens the
 * visible rows into one string. It acts on rows found by goods name through row and tap. Server
 * state is seeded with post and read back with serverCart, whose text maps goods id to number.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.app.R;
import com.taltevan.app.ShopAppTest;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.SectionAdapter;
import com.taltevan.app.ui.Const;
import com.taltevan.app.widget.ProgressDialogs;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartPageTest extends ShopAppTest {
    /**
     * Set by openCart, which every test calls first; the helpers below read both fields.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Starts the app (logged in when token is set) and opens the Cart tab once its recommendations show. */
    private void openCart(String token) {
        controller = launch(token);
        main = controller.get();
        // Clears the activities started during launch, so a later check of started activities sees
        // only what the cart opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.rb_cart).performClick();
        // Three laid-out recommendation rows mark the tab as loaded; tests tap them to add goods.
        waitFor(() -> list(R.id.rv_like) != null && list(R.id.rv_like).getChildCount() == 3);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    /** What the cart list shows: headers, and goods as name×number. */
    private String cart() {
        StringBuilder s = new StringBuilder();
        RecyclerView rv = list(R.id.rv_shop);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Header rows are CheckBoxes whose text is the shop name, or 购物车 for the local cart;
            // goods rows give name×number. So 2 of 阿克苏冰糖心 3斤 under 自营店 read as 自营店|阿克苏冰糖心 3斤×2.
            s.append(s.length() == 0 ? "" : "|").append(row instanceof CheckBox ? ((CheckBox) row).getText()
                    : text(row, R.id.tv_product_name) + "×" + text(row, R.id.tv_number));
        }
        return s.toString();
    }

    private void awaitCart(String expected) {
        try {
            // When waiting runs out with an AssertionError, the comparison is redone with
            // assertEquals so the failure shows both the expected and the actual cart text.
            waitFor(() -> cart().equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, cart());
        }
    }

    /** The row (cart or recommendation) showing these goods. */
    private View row(int list, String goods) {
        RecyclerView rv = list(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_product_name);
            // Rows without tv_product_name, such as headers, are skipped; only rows currently laid
            // out are searched.
            if (name != null && name.getText().toString().equals(goods)) return rv.getChildAt(i);
        }
        // The message carries the current cart text, to show what was on screen.
        throw new AssertionError("no row " + goods + " in " + cart());
    }

    private void tap(int list, String goods, int view) {
        click(row(list, goods).findViewById(view));
    }

    /** Binds the cart row to the goods or shop at position, as RecyclerView does with a recycled row. */
    private void rebind(View row, int position) {
        // Binding the holder to another position without moving the data imitates a recycled row;
        // selection has to follow the goods, not the view.
        RecyclerView rv = list(R.id.rv_shop);
        ((SectionAdapter) rv.getAdapter()).onBindViewHolder((BaseViewHolder) rv.getChildViewHolder(row), position);
        // Afterwards the list binds every row to its own position again, so later lookups by name
        // find the right rows.
        rv.getAdapter().notifyDataSetChanged();
        waitFor(() -> true);
    }

    private String total() {
        return ((TextView) main.findViewById(R.id.tv_total)).getText().toString();
    }

    private String toast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 删除 and confirms in the dialog. */
    private void deleteSelected() {
        main.findViewById(R.id.tv_delete_goods).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete_confirm).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /**
     * Searches the whole view tree for a TextView with exactly this text; a snackbar is not a
     * toast, so ShadowToast cannot see it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void loggedOutCartIsTheLocalOneUnderOneHeader() {
        openCart(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_balance).getVisibility());
        tap(R.id.rv_like, "赣南脐橙 5斤", R.id.iv_cart);
        awaitCart("购物车|赣南脐橙 5斤×1");
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_balance).getVisibility());
        // The local row for goods id 3 is stored with a count of 1.
        assertEquals(1, MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getById(3).getHave_num());
        // adding the same goods again is refused with a snackbar
        tap(R.id.rv_like, "赣南脐橙 5斤", R.id.iv_cart);
        waitFor(() -> shows(main.getWindow().getDecorView(), "该商品已添加到购物车！"));
        awaitCart("购物车|赣南脐橙 5斤×1");
    }

    @Test
    public void loggedInCartIsTheServerOneByShopAndOpensGoods() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "2", "num", "2");
        openCart(token);
        awaitCart("自营店|阿克苏冰糖心 3斤×2");
        tap(R.id.rv_like, "砂糖橘 3斤", R.id.iv_cart);
        assertEquals("加入购物车成功", toast());
        // The added goods belong to another shop, so they form a second group with its own header.
        awaitCart("自营店|阿克苏冰糖心 3斤×2|果园直供|砂糖橘 3斤×1");
        // Goods 2 keeps its 2 on the server, and goods 4 arrives with 1.
        assertEquals("{2=2, 4=1}", serverCart(token).toString());
        row(R.id.rv_shop, "砂糖橘 3斤").performClick();
        assertEquals("https://mall.example/html-src/dist/#/goods-detail?goods_id=4", openedWebPage());
        row(R.id.rv_like, "烟台红富士 5斤").performClick();
        assertEquals("https://mall.example/html-src/dist/#/goods-detail?goods_id=1", openedWebPage());
    }

    @Test
    public void selectedGoodsMakeTheTotal() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "1", "num", "2");
        post("Goods/addCart", "asstoken", token, "goods_id", "3", "num", "1");
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "1");
        openCart(token);
        awaitCart("自营店|烟台红富士 5斤×2|果园直供|赣南脐橙 5斤×1|砂糖橘 3斤×1");
        assertEquals("￥0", total());
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.cb_good);
        // The 2 selected of goods 1 alone make ￥59.80, so one costs ￥29.90.
        assertEquals("￥59.80", total());
        // a selected row recycled for unselected goods leaves its goods selected
        rebind(row(R.id.rv_shop, "烟台红富士 5斤"), 3);
        assertEquals("￥59.80", total());
        // a shop's header selects all its goods
        list(R.id.rv_shop).getChildAt(2).performClick();
        waitFor(() -> true);
        assertTrue(((CheckBox) row(R.id.rv_shop, "砂糖橘 3斤").findViewById(R.id.cb_good)).isChecked());
        assertEquals("￥95.20", total());
        // its header recycled for the other shop leaves this shop's goods selected
        rebind(list(R.id.rv_shop).getChildAt(2), 0);
        assertEquals("￥95.20", total());
        CheckBox all = main.findViewById(R.id.cb_cart_total);
        // Two clicks select all and then clear all, so nothing stays selected and the total falls
        // to ￥0.
        all.performClick();
        all.performClick();
        assertEquals("￥0", total());
        // select-all holds across the reload after a quantity change
        all.performClick();
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.iv_add);
        awaitCart("自营店|烟台红富士 5斤×3|果园直供|赣南脐橙 5斤×1|砂糖橘 3斤×1");
        // 3 × 29.90 = 89.70, plus the other shop's 35.40, gives ￥125.10, which proves every line
        // was still selected after the reload.
        assertEquals("￥125.10", total());
    }

    @Test
    public void quantityChangesOnTheServer() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "1", "num", "1");
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "5");
        openCart(token);
        awaitCart("自营店|烟台红富士 5斤×1|果园直供|砂糖橘 3斤×5");
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.iv_add);
        awaitCart("自营店|烟台红富士 5斤×2|果园直供|砂糖橘 3斤×5");
        assertEquals("修改成功", toast());
        // a refusal shows the server's reason and the cart stays as it is
        tap(R.id.rv_shop, "砂糖橘 3斤", R.id.iv_add);
        // Waits on this exact text, because the earlier success toast stays the latest until the
        // refusal arrives.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.rv_shop, "砂糖橘 3斤", R.id.iv_reduce);
        awaitCart("自营店|烟台红富士 5斤×2|果园直供|砂糖橘 3斤×4");
        // Goods 1 went from 1 to 2 and goods 4 from 5 to 4; the refused add changed nothing.
        assertEquals("{1=2, 4=4}", serverCart(token).toString());
    }

    @Test
    public void localQuantityAndDelete() {
        openCart(null);
        tap(R.id.rv_like, "烟台红富士 5斤", R.id.iv_cart);
        awaitCart("购物车|烟台红富士 5斤×1");
        tap(R.id.rv_like, "砂糖橘 3斤", R.id.iv_cart);
        awaitCart("购物车|烟台红富士 5斤×1|砂糖橘 3斤×1");
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.cb_good);
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.iv_add);
        awaitCart("购物车|烟台红富士 5斤×2|砂糖橘 3斤×1");
        // the local row stays selected across the reload, and the total follows it
        assertTrue(((CheckBox) row(R.id.rv_shop, "烟台红富士 5斤").findViewById(R.id.cb_good)).isChecked());
        // Only the selected 2 count: 2 × 29.90 = ￥59.80.
        assertEquals("￥59.80", total());
        // −1 at one removes the goods
        tap(R.id.rv_shop, "砂糖橘 3斤", R.id.iv_reduce);
        awaitCart("购物车|烟台红富士 5斤×2");
        // Goods 4 is removed from the local database, not kept at zero.
        assertNull(MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getById(4));
        // Deletes the only goods left, which are selected, so the empty view returns.
        deleteSelected();
        waitFor(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getAll().size());
    }

    @Test
    public void deleteSendsTheSelectedCartLines() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "1", "num", "1");
        post("Goods/addCart", "asstoken", token, "goods_id", "3", "num", "2");
        openCart(token);
        awaitCart("自营店|烟台红富士 5斤×1|果园直供|赣南脐橙 5斤×2");
        // nothing selected: nothing is sent
        deleteSelected();
        assertEquals("您还没有选中商品", toast());
        // cancel keeps everything
        tap(R.id.rv_shop, "赣南脐橙 5斤", R.id.cb_good);
        main.findViewById(R.id.tv_delete_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_cancel).performClick();
        assertEquals("{1=1, 3=2}", serverCart(token).toString());
        // Confirming now removes only the selected goods 3 line.
        deleteSelected();
        awaitCart("自营店|烟台红富士 5斤×1");
        assertEquals("删除成功", toast());
        assertEquals("{1=1}", serverCart(token).toString());
    }

    @Test
    public void checkoutOpensTheOrderWithTheSelectedGoods() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "1", "num", "2");
        post("Goods/addCart", "asstoken", token, "goods_id", "2", "num", "1");
        post("Goods/addCart", "asstoken", token, "goods_id", "3", "num", "1");
        openCart(token);
        awaitCart("自营店|烟台红富士 5斤×2|阿克苏冰糖心 3斤×1|果园直供|赣南脐橙 5斤×1");
        main.findViewById(R.id.tv_pay).performClick();
        // With nothing selected, checkout only shows a toast and starts no activity.
        waitFor(() -> true);
        assertEquals("您还未选中商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(R.id.rv_shop, "烟台红富士 5斤", R.id.cb_good);
        tap(R.id.rv_shop, "赣南脐橙 5斤", R.id.cb_good);
        main.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> true);
        // The order page gets buy_car_ids as pairs for the selected lines, here 1:2 and 3:1,
        // matching goods 1 ×2 and goods 3 ×1 in the server cart.
        assertEquals("https://mall.example/html-src/dist/#/ensure-order?type=1&buy_car_ids=1:2,3:1", openedWebPage());
    }

    @Test
    public void localCartMovesToTheServerAfterLogin() throws Exception {
        openCart(null);
        tap(R.id.rv_like, "赣南脐橙 5斤", R.id.iv_cart);
        awaitCart("购物车|赣南脐橙 5斤×1");
        tap(R.id.rv_shop, "赣南脐橙 5斤", R.id.iv_add);
        tap(R.id.rv_like, "烟台红富士 5斤", R.id.iv_cart);
        tap(R.id.rv_like, "砂糖橘 3斤", R.id.iv_cart);
        awaitCart("购物车|烟台红富士 5斤×1|赣南脐橙 5斤×2|砂糖橘 3斤×1");
        String token = login();
        // The server already holds one of goods 3, so the local two add up to three.
        post("Goods/addCart", "asstoken", token, "goods_id", "3", "num", "1");
        // all 5 砂糖橘 in stock are in the user's cart already: the server refuses the local one, which stays
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "5");
        // back from the login screen
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, token);
        // Pausing and resuming stands for the return; the cart then takes up the stored token and
        // pushes its local lines to the server.
        controller.pause().resume();
        // The cart now shows the server's lines: goods 3 at 1 + 2 = 3, and goods 4 at the server's
        // 5.
        awaitCart("果园直供|赣南脐橙 5斤×3|砂糖橘 3斤×5|自营店|烟台红富士 5斤×1");
        assertEquals("{1=1, 3=3, 4=5}", serverCart(token).toString());
        // Only the refused goods 4 remains in the local database; the accepted lines are gone from
        // it.
        assertEquals(4, MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getAll().get(0).getGoods_id());
        assertEquals(1, MyApplication.getInstance().getAppDB().shopGoodsBeanDao().getAll().size());
    }

    @Test
    public void failedRequestsTakeTheLoadingDialogDown() throws Exception {
        String token = login();
        post("Goods/addCart", "asstoken", token, "goods_id", "4", "num", "5");
        openCart(token);
        awaitCart("果园直供|砂糖橘 3斤×5");
        tap(R.id.rv_like, "砂糖橘 3斤", R.id.iv_cart);
        assertEquals("库存不足", toast());
        // The refusal has already taken the loading dialog down.
        assertFalse(loading());
        // From here on requests go to an unreachable server, and add, reduce and delete must each
        // end with the loading dialog gone.
        System.setProperty("shop.server", unreachable());
        tap(R.id.rv_like, "烟台红富士 5斤", R.id.iv_cart);
        waitFor(() -> !loading());
        tap(R.id.rv_shop, "砂糖橘 3斤", R.id.iv_reduce);
        waitFor(() -> !loading());
        tap(R.id.rv_shop, "砂糖橘 3斤", R.id.cb_good);
        deleteSelected();
        waitFor(() -> !loading());
    }

    @Test
    public void aLoadingDialogCancelledWithBackShowsOnTheNextScreen() {
        openCart(null);
        ProgressDialogs.showProgressDialog(main);
        // The first dialog is cancelled with Back and its activity destroyed. Showing the loading
        // dialog again must give one that is on screen and whose context wraps the new activity.
        ShadowDialog.getLatestDialog().onBackPressed();
        controller.pause().stop().destroy();
        MainActivity next = launch(null).get();
        ProgressDialogs.showProgressDialog(next);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertSame(next, ((ContextWrapper) shown.getContext()).getBaseContext());
    }
}
