/*
 * Binds a category entry: its picture goes into iv_sort, centre-cropped and cross-faded, and its
 * name goes into tv_sort. No child click targets are registered, so taps arrive only through the
 * adapter's item click listener.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.homepage.GoodCategoryLogoBean;
import com.taltevan.app.R;

public class HomeSortAdapter extends BaseQuickAdapter<GoodCategoryLogoBean, BaseViewHolder> {
    public HomeSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCategoryLogoBean item) {
        GlideArms.with(helper.itemView)
                .load(item.getCategory_pic())
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_sort));
        helper.setText(R.id.tv_sort,item.getCategory_name());
    }
}
