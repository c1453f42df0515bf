/*
 * Binds a sectioned list of HomeSection entries. The base class sends each entry to convertHead or
 * convert by its isHeader flag and inflates sectionHeadResId or layoutResId to match. Header
 * entries show a section name and a view-more click target. Other entries show the wrapped
 * ShopGoodsBean with the same cart-icon-or-count logic as FruitAreaAdapter. onBindViewHolder then
 * hides the separator of a product row that sits directly above a header.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;
import com.taltevan.app.mvp.ui.adapter.section.HomeSection;

import java.util.List;

public class HomeSectionAdapter extends BaseSectionQuickAdapter<HomeSection, BaseViewHolder> {
    public HomeSectionAdapter(int layoutResId, int sectionHeadResId, List<HomeSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeSection item) {
        // item.header holds the section title. The view-more tap is reported as a child click, so
        // the owner decides where it leads.
        helper.setText(R.id.tv_area_name, item.header);
        helper.addOnClickListener(R.id.tv_view_more);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSection item) {
        // Non-header entries carry their goods in t; a null t would fail on the next call.
        ShopGoodsBean shopGoodsBean = item.t;
        GlideArms.with(helper.itemView)
                .load(shopGoodsBean.getPic_cover_mid())
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_fruit_area_item));
        helper.setText(R.id.tv_product_name, shopGoodsBean.getGoods_name())
                .addOnClickListener(R.id.iv_cart)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_reduce)
                .setText(R.id.tv_product_introduce, shopGoodsBean.getIntroduction())
                .setText(R.id.tv_product_cut_price, shopGoodsBean.getPromotion_price());

        TextView tv_product_original_price = helper.getView(R.id.tv_product_original_price);
        tv_product_original_price.setPaintFlags(tv_product_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_product_original_price.setText("￥" + shopGoodsBean.getMarket_price());
        // Same cart-icon-or-count switch as FruitAreaAdapter, setting both views in each branch so
        // recycled rows are reset.
        if (shopGoodsBean.getHave_num() > 0) {
            helper.getView(R.id.ll_cart_widget).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_cart).setVisibility(View.GONE);
            helper.setText(R.id.tv_number, String.valueOf(shopGoodsBean.getHave_num()));

        } else {
            helper.getView(R.id.ll_cart_widget).setVisibility(View.GONE);
            helper.getView(R.id.iv_cart).setVisibility(View.VISIBLE);
        }



    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs after convert or convertHead, so the separator choice below overrides whatever the
        // bound layout had.
        super.onBindViewHolder(holder, position);
        // hide the separator of an item that is followed by a section header
        if (position < mData.size() - 2 && mData.get(position + 1).isHeader) {
            // getView returns null when the holder's layout has no view_sp, as a header layout may
            // not, hence the null checks on both branches.
            View view = holder.getView(R.id.view_sp);
            if (view != null)
                view.setVisibility(View.GONE);
        } else if (holder.getView(R.id.view_sp) != null) {
            // Otherwise the separator is shown, which resets recycled rows. With six entries,
            // position 2 hides its line when entry 3 is a header; positions 4 and 5 fail position
            // < 4 and always take this branch.
            holder.getView(R.id.view_sp).setVisibility(View.VISIBLE);
        }

    }
}
