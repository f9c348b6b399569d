/*
 * Sends one key/value profile change for a user id and reports through its own nested View, so any
 * screen implementing that interface can reuse the presenter.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;


import java.util.HashMap;
import java.util.Map;

/** Changes one profile field of the user (nickname, WeChat number, ...). */
public class UpdateUserInfoPresenter extends BasePresenter<UpdateUserInfoPresenter.View> {
    /**
     * Implementers receive the parsed response on success and the message passed to onError on
     * failure.
     */
    public interface View {
        void onUpdateSuccess(BaseResponseBean responseBean);

        void reponseError(String message);
    }

    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void updateUserInfo(String id, String key, String value) {
        Map<String, String> body = new HashMap<>();
        body.put("userId", id);
        body.put("key", key);
        body.put("value", value);
        post("user/update", body, BaseResponseBean.class, view::onUpdateSuccess);
    }
}
