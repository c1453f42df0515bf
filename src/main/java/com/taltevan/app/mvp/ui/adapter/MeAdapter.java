/*
 * Binds MeBean entries as an icon in iv, loaded with no transition or cropping, plus a name in
 * tv_name. Nothing else is set, so all other row content comes from the layout passed to the
 * constructor.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.taltevan.app.Bean.MeBean;
import com.taltevan.app.R;

public class MeAdapter extends BaseQuickAdapter<MeBean, BaseViewHolder> {


    public MeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBean item) {
        GlideArms.with(helper.itemView)
                .load(item.getImg())
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.getName());
    }
}
