/*
 * Receives WeChat's payment response. handle() passes each incoming intent, from onCreate or
 * onNewIntent, to the application's WeChat API, which calls onResp. The result becomes a
 * ResultBean, which is broadcast as a JSON string in the "json" extra of an intent with action
 * "json", and then the screen closes.
 */
package com.taltevan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.taltevan.app.Bean.ResultBean;
import com.taltevan.app.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果: WeChat starts this screen with the pay result. It is handed to the web page
 * through the "json" broadcast that WebViewActivityOriginal listens for, as pay_callback data.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the API does not accept closes the screen at once.
        if (!MyApplication.getInstance().getWX_API().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ResultBean resultBean = new ResultBean();
        // Only ERR_OK counts as paid. Cancel and every other error code map to status "0".
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        resultBean.status = paid ? "1" : "0";
        resultBean.msg = paid ? "支付成功" : "支付失败";
        sendBroadcast(new Intent("json").putExtra("json", new Gson().toJson(resultBean)));
        finish();
    }
}
