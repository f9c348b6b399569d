package com.tencent.mm.opensdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat open SDK's IWXAPI: WeChat is not here, so a pay request is answered
 * cancelled (-2) unless a test has asked for paid answers (0); one without a prepayId fails (-1).
 */
public class IWXAPI {
    private static volatile boolean answerPaid;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    IWXAPI() {
    }

    /** Only tests call this: later requests come back paid (true) or cancelled (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Posts the answer to handler on the main looper. */
    public boolean sendReq(PayReq req, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        if (req.prepayId == null || req.prepayId.isEmpty()) {
            resp.errCode = -1;
            resp.errStr = "prepayId missing";
        } else {
            resp.errCode = answerPaid ? 0 : -2;
        }
        MAIN.post(() -> handler.onResp(resp));
        return true;
    }
}
