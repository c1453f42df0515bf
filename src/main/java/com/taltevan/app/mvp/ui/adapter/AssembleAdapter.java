/*
 * Binds PintuanGoodsListBean rows as image-only cells: only the medium cover image goes into
 * iv_photo, cross-faded in. The second constructor takes an initial list, which may be null.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.homepage.PintuanGoodsListBean;
import com.taltevan.app.R;

import java.util.List;

public class AssembleAdapter extends BaseQuickAdapter<PintuanGoodsListBean, BaseViewHolder> {

    public AssembleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AssembleAdapter(int layoutResId, @Nullable List<PintuanGoodsListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PintuanGoodsListBean item) {
        // Loading through the row's own view ties the request to that view. Calling into() on a
        // recycled iv_photo replaces the earlier row's pending load.
        GlideArms.with(helper.itemView)
                .load(item.getPic_cover_mid())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
