package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask: the billing service is not rebuilt here, so an order comes
 * back unpaid (cancelled by the user) unless a test has asked for paid answers.
 */
public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Only tests call this: later orders come back paid (true) or cancelled (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** The SDK's answer map: resultStatus, memo, result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (orderInfo == null || orderInfo.isEmpty()) {
            return answer("4000", "订单支付失败", "");
        }
        return answerPaid ? answer("9000", "", orderInfo) : answer("6001", "用户中途取消", "");
    }

    private static Map<String, String> answer(String status, String memo, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("memo", memo);
        map.put("result", result);
        return map;
    }
}
