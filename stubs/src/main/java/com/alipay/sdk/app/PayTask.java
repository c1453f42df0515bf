// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a pay service not served:
// pay answers as cancelled (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return AuthTask.result("6001", "用户取消");
    }
}
