/*
 * Dialog that parses a share JSON into a CenterShareBean when it is constructed, then fills the
 * title, description, address and logo views from it in onCreate.
 */
package com.taltevan.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.R;

/**
 * Face-to-face share: shows the share card (logo, title, description and link) so the person
 * next to you can open the link.
 */
public class ShowShareToOtherDialog extends Dialog {

    private final CenterShareBean bean;

    public ShowShareToOtherDialog(Context context, String json) {
        super(context);
        // Parsed once in the constructor, so the JSON is not kept and new content needs a new
        // dialog.
        bean = new Gson().fromJson(json, CenterShareBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_to_other);
        setCanceledOnTouchOutside(true);
        // With no parsed bean, the views keep the layout's own content.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_share_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_share_descript)).setText(bean.getDescript());
        ((TextView) findViewById(R.id.tv_share_address)).setText(bean.getShareAddress());
        ImageView logo = findViewById(R.id.iv_share_logo);
        Glide.with(logo).load(bean.getLogo()).into(logo);
    }
}
