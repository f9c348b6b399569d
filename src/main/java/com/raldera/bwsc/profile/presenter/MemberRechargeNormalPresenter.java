/*
 * getUserInfo and getCommodities load the user and the membership list for the fragment. The two
 * order calls post userId and goodsId and hand the answer to the matching pay starter: the WeChat
 * pay parameters, or the Alipay order string.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.view.MemberRechargeNormalFragment;

import java.util.Map;

/** Loads the user and the membership commodities, and creates membership orders. */
public class MemberRechargeNormalPresenter extends BasePresenter<MemberRechargeNormalFragment> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getUserInfo(String id) {
        get("user/info", Map.of("userId", id), LoginUserInfoBean.class, view::showUserInfo);
    }

    public void getCommodities(String id) {
        get("mall/member", Map.of("userId", id), MallCommoditiesBean.class, view::setCommodities);
    }

    /**
     * goodsId is a String while the commodity id is an int, so callers convert it; Map.of rejects
     * a null id or goodsId.
     */
    public void createWeChatOrder(String id, String goodsId) {
        post("order/wechat", Map.of("userId", id, "goodsId", goodsId), WeChatPayBean.class, view::startWeChatPay);
    }

    public void createAlipayOrder(String id, String goodsId) {
        post("order/alipay", Map.of("userId", id, "goodsId", goodsId), AlipayOrderBean.class, view::startAlipayPay);
    }
}
