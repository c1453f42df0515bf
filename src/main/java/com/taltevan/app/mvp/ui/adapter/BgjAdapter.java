/*
 * Binds ShopGoodsBean rows as image-only cells, loading the small cover into iv_photo with a
 * cross-fade. No text and no click targets are bound.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;

public class BgjAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {

    public BgjAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        // Uses the small cover, where FruitAreaAdapter and HomeSectionAdapter use the medium one.
        GlideArms.with(helper.itemView)
                .load(item.getPic_cover_small())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
