/*
 * Binds each TempBean's time, title and content into a system-message row and shows an unread
 * marker only for items flagged as new.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.app.Bean.TempBean;
import com.taltevan.app.R;

public class SystemMessageAdapter extends BaseQuickAdapter<TempBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempBean item) {
        helper.setText(R.id.tv_system_message_time, item.getSystem_message_time())
                .setText(R.id.tv_system_message_title, item.getSystem_message_title())
                .setText(R.id.tv_system_message_content, item.getSystem_message_content());

        // Both branches set visibility because recycled rows would otherwise keep the marker from
        // a previous item.
        if (item.isNew()) {
            helper.getView(R.id.iv_system_message_tip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_system_message_tip).setVisibility(View.GONE);
        }
    }
}
