/*
 * Binds TuijianGoodsListBean rows as image-only cells, loading the small cover into iv_photo
 * centre-cropped and cross-faded. The second constructor takes an initial list, which may be null.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.homepage.TuijianGoodsListBean;
import com.taltevan.app.R;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<TuijianGoodsListBean, BaseViewHolder> {

    public HotAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HotAdapter(int layoutResId, @Nullable List<TuijianGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianGoodsListBean item) {
        // centerCrop fills iv_photo and trims the overflow, whereas AssembleAdapter loads without
        // cropping.
        GlideArms.with(helper.itemView)
                .load(item.getPic_cover_small())
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
