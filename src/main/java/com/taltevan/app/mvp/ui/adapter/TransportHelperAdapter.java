/*
 * Fills transport-helper rows with the time, title and content strings of each TempBean, reading
 * the same getters as the system-message list but writing into its own views.
 */
package com.taltevan.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.app.Bean.TempBean;
import com.taltevan.app.R;

public class TransportHelperAdapter extends BaseQuickAdapter<TempBean, BaseViewHolder> {

    public TransportHelperAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempBean item) {
        // Unlike the system-message rows, no unread marker is set here.
        helper.setText(R.id.tv_transport_helper_time, item.getSystem_message_time())
                .setText(R.id.tv_transport_helper_title, item.getSystem_message_title())
                .setText(R.id.tv_transport_helper_content, item.getSystem_message_content());
    }
}
