/*
 * Fetches user/info for the given id and passes the parsed LoginUserInfoBean to
 * updateAuthenticationStatus; failures go to reponseError. BasePresenter drops both once the
 * screen is detached. A null id throws in Map.of before any request is made.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.view.AuthenticationCenterNormalActivity;

import java.util.Map;

/** Loads the user whose verification states the authentication center shows. */
public class AuthenticationCenterNormalPresenter extends BasePresenter<AuthenticationCenterNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getUserInfo(String id) {
        get("user/info", Map.of("userId", id), LoginUserInfoBean.class, view::updateAuthenticationStatus);
    }
}
