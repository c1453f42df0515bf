/*
 * Binds system notices into rows. The creation timestamp is formatted through Utils.stampToTime,
 * the notice title is shown as the content, and an unread marker appears when is_read is 0.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.R;
import com.taltevan.app.utils.Utils;

import timber.log.Timber;

public class SystemTipAdapter extends BaseQuickAdapter<SystemTipBean, BaseViewHolder> {

    public SystemTipAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemTipBean item) {
        String time;
        // Any exception while formatting is logged, and the time label is left blank instead of
        // failing the bind.
        try {
            time = Utils.stampToTime(item.getCreate_time());
        } catch (Exception e) {
            Timber.e(e.toString());
            time = "";
        }
        helper.setText(R.id.tv_system_tip_time, time)
                .setText(R.id.tv_system_tip_content, item.getNotice_title());

        // Only 0 counts as unread; any other value hides the marker.
        if (item.getIs_read() == 0) {
            helper.getView(R.id.iv_system_tip_tip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_system_tip_tip).setVisibility(View.GONE);
        }
    }
}
