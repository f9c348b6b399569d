/*
 * sendCode posts the phone to code/send and hands the answer, which carries msg_id, to onCodeSent.
 * bindPhone posts a BindPhoneBodyBean to user/bindPhone. getUserInfo reloads the user into
 * onPhoneBound.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.profile.view.BindPhoneNormalActivity;

import java.util.Map;

/** Sends a code to a phone, binds that phone with a password, and reloads the user. */
public class BindPhoneNormalPresenter extends BasePresenter<BindPhoneNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void sendCode(String phone) {
        post("code/send", Map.of("phone", phone), SendCodeBean.class, view::onCodeSent);
    }

    public void bindPhone(String id, BindPhoneBodyBean body) {
        // The user id travels in the query string appended to the path rather than in the JSON
        // body, and it is concatenated without URL encoding.
        post("user/bindPhone?userId=" + id, body, BindPhoneBean.class, view::onChangePasswordSuccess);
    }

    public void getUserInfo(String id) {
        get("user/info", Map.of("userId", id), LoginUserInfoBean.class, view::onPhoneBound);
    }
}
