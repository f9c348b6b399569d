/*
 * Serves the recharge list: a GET for the coin commodities of one platform, and two POSTs that
 * each create an order for a chosen goods id, one returning WeChatPayBean and one AlipayOrderBean,
 * each handed to the fragment's matching start method.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.view.RechargeListFragment;

import java.util.Map;

/** Loads the coin commodities of a platform and creates coin orders. */
public class RechargeList2Presenter extends BasePresenter<RechargeListFragment> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getCommodities(String id, String platform) {
        get("mall/gold", Map.of("userId", id, "platform", platform), GoldMallCommoditiesBean.class, view::onCommoditiesLoaded);
    }

    public void createWeChatOrder(String id, String goodsId) {
        post("order/wechat", Map.of("userId", id, "goodsId", goodsId), WeChatPayBean.class, view::startWeChatPayment);
    }

    /**
     * Same body as the other order call; only the endpoint, response type and callback differ.
     */
    public void createAlipayOrder(String id, String goodsId) {
        post("order/alipay", Map.of("userId", id, "goodsId", goodsId), AlipayOrderBean.class, view::startAlipayPayment);
    }
}
