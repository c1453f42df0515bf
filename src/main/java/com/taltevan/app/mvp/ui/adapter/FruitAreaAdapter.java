/*
 * Binds ShopGoodsBean rows for a product list: centre-cropped medium cover, name, introduction,
 * promotion price and struck-through market price. Each row also shows either a cart icon or a
 * quantity widget, chosen from the item's have_num. The cart, add and reduce icons are child click
 * targets, so the owner handles them and must rebind the row for a changed count to appear.
 * onBindViewHolder runs the normal bind, then hides the separator on the last row.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;

public class FruitAreaAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {
    public FruitAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        GlideArms.with(helper.itemView)
                .load(item.getPic_cover_mid())
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_fruit_area_item));
        helper.setText(R.id.tv_product_name, item.getGoods_name())
                .addOnClickListener(R.id.iv_cart)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_reduce)
                .setText(R.id.tv_product_introduce, item.getIntroduction())
                .setText(R.id.tv_product_cut_price, item.getPromotion_price());

        TextView tv_product_original_price = helper.getView(R.id.tv_product_original_price);
        tv_product_original_price.setPaintFlags(tv_product_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_product_original_price.setText("￥" + item.getMarket_price());
        // A positive count shows ll_cart_widget with the number and hides iv_cart; zero or a
        // negative count does the reverse. Both branches set both views, which recycled rows need.
        // For example, with have_num 2 the widget shows "2"; if that view is later reused for an
        // item with 0, the cart icon comes back.
        if (item.getHave_num() > 0) {
            helper.getView(R.id.ll_cart_widget).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_cart).setVisibility(View.GONE);
            helper.setText(R.id.tv_number, String.valueOf(item.getHave_num()));

        } else {
            helper.getView(R.id.ll_cart_widget).setVisibility(View.GONE);
            helper.getView(R.id.iv_cart).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind calls convert first, so the separator choice made below is applied after
        // it and wins.
        super.onBindViewHolder(holder, position);
        // hide the separator below the last item
        if (mData.size() - 1 == position) {
            holder.getView(R.id.view_sp).setVisibility(View.GONE);
        } else {
            // The separator is shown again explicitly because a view that was last gets reused at
            // other positions. With five items, only position 4 hides it.
            holder.getView(R.id.view_sp).setVisibility(View.VISIBLE);
        }
    }
}
