/*
 * Starts payments with two SDKs and routes each outcome back. aliPay runs the blocking Alipay call
 * on a new thread and posts the result map to the main thread. There onAliResult maps resultStatus
 * onto the one PayCallback held by the singleton. weChatPay copies the server's order data into a
 * PayReq and turns the response's errCode into an EventBus event. setPayCallback must have been
 * called before an Alipay result arrives, because onAliResult calls the callback directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands orders to the pay SDKs. Alipay answers reach the PayCallback set last, on the main thread;
 * WeChat answers are posted on the default EventBus as a ResultEvent.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Shared by every caller of the singleton. Each setPayCallback replaces the previous listener,
     * so only the last one set receives Alipay results.
     */
    private PayCallback callback;

    public interface PayCallback {
        void onSuccess(AliResultBean bean);

        /** The payment is still being confirmed (8000, 6004). */
        default void onPending(String msg) {
        }

        /**
         * Unless it is overridden, a cancel is reported to onFailure with the memo text.
         */
        default void onCancel(String desc) {
            onFailure(desc);
        }

        void onFailure(String error);
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setPayCallback(PayCallback callback) {
        this.callback = callback;
    }

    /** Pays the signed Alipay order string off the main thread. */
    public static void aliPay(Activity activity, String orderInfo) {
        // payV2 blocks until the user leaves the pay flow, so it runs on its own thread rather
        // than the caller's.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // The result goes back through the main handler so the callbacks may update views.
            MAIN.post(() -> INSTANCE.onAliResult(result));
        }).start();
    }

    private void onAliResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        String memo = result.get("memo");
        switch (status) {
            case "9000":
                // Only status 9000 builds an AliResultBean, carrying the status, the raw result
                // string and the memo.
                callback.onSuccess(new AliResultBean(status, result.get("result"), memo));
                break;
            // 8000 and 6004 share the pending path. 6001 is a cancel, and every other status,
            // listed or not, goes to onFailure.
            case "8000":
            case "6004":
                callback.onPending(memo);
                break;
            case "6001":
                callback.onCancel(memo);
                break;
            default:
                callback.onFailure(memo);
        }
    }

    public void weChatPay(Activity activity, WeChatPayBean bean) {
        // Each PayReq field is copied unchanged from the order data. appid is used both in the
        // request and to create the API object.
        WeChatPayBean.DataDTO order = bean.getData();
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        // The response's errCode is wrapped in a ResultEvent and posted on the default EventBus,
        // so WeChat results reach event subscribers and not the PayCallback.
        WXAPIFactory.createWXAPI(activity, order.getAppid())
                .sendReq(req, resp -> EventBus.getDefault().post(new ResultEvent(resp.errCode)));
    }
}
