/*
 * Two-step password change: sendCode posts the user id and gives the view a SendCodeBean, then
 * updatePwd posts the entered code, a msgId and the new password without any user id.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.profile.view.UpdatePwdNormalActivity;

import java.util.Map;

/** Sends a code to the user's phone and changes the password with it. */
public class UpdatePwdNormalPresenter extends BasePresenter<UpdatePwdNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void sendCode(String id) {
        post("user/pwdCode", Map.of("userId", id), SendCodeBean.class, view::handleSendCode);
    }

    public void updatePwd(String code, String msgId, String pwd) {
        // Map.of throws NullPointerException if code, msgId or pwd is null.
        post("user/updatePwd", Map.of("code", code, "msgId", msgId, "password", pwd), UpdatePwdBean.class, view::handleUpdatePwd);
    }
}
