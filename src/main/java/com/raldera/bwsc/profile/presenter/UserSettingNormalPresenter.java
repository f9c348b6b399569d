/*
 * Account cancellation uses the inherited post and reports to the view, while logout calls
 * ApiClient.post directly.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.ApiClient;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.view.UserSettingNormalActivity;

import java.util.Map;

/** Cancels the user's account, and tells the server about a logout. */
public class UserSettingNormalPresenter extends BasePresenter<UserSettingNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void cancelAccount(String id) {
        // The cancel response goes to the view's handleLogoutResponse.
        post("user/cancel", Map.of("userId", id), BaseResponseBean.class, view::handleLogoutResponse);
    }

    public void logout(String id, boolean unbound) {
        // Its own empty success and failure handlers are passed, so neither outcome reaches the
        // view.
        ApiClient.post("user/logout", Map.of("userId", id, "unbound", unbound), BaseResponseBean.class, bean -> {
        }, message -> {
        });
    }
}
