// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a pay service not served:
// pay answers as cancelled (unpaid); only test code may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** Test hook only: nothing in the app calls it. */
    public static void answerPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return paidForTests ? AuthTask.result("9000", "") : AuthTask.result("6001", "用户取消");
    }
}
