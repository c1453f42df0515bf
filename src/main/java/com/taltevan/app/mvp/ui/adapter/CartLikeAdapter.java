/*
 * Binds a ShopGoodsBean into a product row: small cover, name, introduction, promotion price and a
 * struck-through market price. The cart, add and reduce icons are registered as child click
 * targets. Unlike FruitAreaAdapter, it never switches between the cart icon and a count widget.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;

public class CartLikeAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {
    public CartLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {


        GlideArms.with(helper.itemView)
                .load(item.getPic_cover_small())
                .into((ImageView) helper.getView(R.id.iv_cart_like));
        // Clicks on these three ids go to whatever child click listener the owner sets; the
        // adapter itself does nothing on a click.
        helper.setText(R.id.tv_product_name, item.getGoods_name())
                .addOnClickListener(R.id.iv_cart)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_reduce)
                .setText(R.id.tv_product_introduce, item.getIntroduction())
                .setText(R.id.tv_product_cut_price, item.getPromotion_price());

        TextView tv_product_original_price = helper.getView(R.id.tv_product_original_price);
        // OR-ing keeps the view's existing paint flags. Repeating this on a recycled view changes
        // nothing, because the bit is already set.
        tv_product_original_price.setPaintFlags(tv_product_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the market price gets the ￥ prefix; the promotion price is shown exactly as the
        // bean returns it.
        tv_product_original_price.setText("￥" + item.getMarket_price());

    }
}
