/*
 * Lists category names for a left-hand sort column and highlights one row. The row at
 * currentPosition gets a visible check mark, a white background and amber text. Every other row
 * gets a hidden mark, a light grey background and near-black text.
 */
package com.taltevan.app.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.R;

public class SortPageLeftAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another position.
     */
    private int currentPosition;

    public SortPageLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.tv_left_name, item.getCategory_name());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position != currentPosition) {
            holder.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
            holder.getView(R.id.ll_item).setBackgroundColor(Color.argb(255, 245, 245, 245));
            ((TextView) holder.getView(R.id.tv_left_name)).setTextColor(Color.argb(255, 12, 11, 11));
        } else {
            holder.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_item).setBackgroundColor(Color.argb(255, 255, 255, 255));
            ((TextView) holder.getView(R.id.tv_left_name)).setTextColor(Color.parseColor("#F0AC1B"));
        }
    }

    /**
     * Only stores the index, so visible rows keep their old styling until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
