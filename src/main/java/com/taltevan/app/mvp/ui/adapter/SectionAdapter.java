/*
 * Renders a cart list grouped by shop. Header rows carry a shop checkbox, and item rows carry a
 * goods checkbox, an image, a name, a count and a promotion price. Ticking a header copies its
 * state into every item whose group tag equals the header text, publishes the value on the
 * cart_item_checked_changed bus channel, then redraws the list. Ticking an item updates only its
 * bean and publishes the same event. Selection lives in MySection and ShopGoodsBean, not in the
 * views, so rebinding restores it.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.ui.adapter.section.MySection;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    /**
     * @param layoutResId        The layout resource id of each item.
     * @param sectionHeadResId   The section head layout id for each item
     * @param data               The sections to show
     */
    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MySection item) {
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the previous row's callback and toggle its group.
        holder.setText(R.id.cb_shop_name, item.header)
                .setOnCheckedChangeListener(R.id.cb_shop_name, null)
                .setChecked(R.id.cb_shop_name, item.isTitleSelected())
                .setOnCheckedChangeListener(R.id.cb_shop_name, (buttonView, isChecked) -> {
                    item.setTitleSelected(isChecked);
                    // Items link to a header only by string equality, so two headers with the same
                    // text toggle each other's items.
                    for (MySection section : mData) {
                        if (!section.isHeader && section.getGroupTag().equals(item.header)) {
                            section.t.setSelected(isChecked);
                        }
                    }

                    LiveDataBus.get().with("cart_item_checked_changed").setValue(isChecked);

                    // Posting defers the full refresh until after the checkbox callback returns,
                    // so the item rows repaint with their new state.
                    new Handler().post(this::notifyDataSetChanged);
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ShopGoodsBean goodsBean = item.t;
        GlideArms.with(helper.itemView).load(goodsBean.getPic_cover_mid()).into((ImageView) helper.getView(R.id.iv_fruit_area_item));
        // Clicks on iv_cart, iv_add and iv_reduce are routed to the adapter's child click
        // listener, and cb_good gets the same clear-then-set guard as the header.
        helper.setText(R.id.tv_product_name, goodsBean.getGoods_name())
                .addOnClickListener(R.id.iv_cart)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_reduce)
                .setOnCheckedChangeListener(R.id.cb_good, null)
                .setChecked(R.id.cb_good, goodsBean.isSelected())
                .setOnCheckedChangeListener(R.id.cb_good, (buttonView, isChecked) -> {
                    goodsBean.setSelected(isChecked);
                    LiveDataBus.get().with("cart_item_checked_changed").setValue(isChecked);
                })
                .setText(R.id.tv_number, String.valueOf(goodsBean.getHave_num()))
                .setText(R.id.tv_product_cut_price, goodsBean.getPromotion_price());
        // Both branches set visibility because recycled rows would otherwise keep the previous
        // item's badge.
        if (goodsBean.getIs_hot() == 1) {
            helper.getView(R.id.iv_bkzj).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_bkzj).setVisibility(View.GONE);
        }
    }
}
