/*
 * Backs the profile editor: a GET whose LoginUserInfoBean fills the form, a POST changing one
 * field by key and value, and the upload-target POST whose result is handed to the view's
 * uploadAvatar.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.profile.view.UpdateUserInfoNormalActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads the user's profile, changes one field at a time, and asks where to upload an avatar. */
public class UpdateInfoNormalPresenter extends BasePresenter<UpdateUserInfoNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getUserInfo(String id) {
        get("user/info", Map.of("userId", id), LoginUserInfoBean.class, view::bindUserInfo);
    }

    public void updateUserInfo(String id, String key, String value) {
        // A HashMap is built here instead of Map.of, so a null value is accepted instead of
        // throwing NullPointerException.
        Map<String, String> body = new HashMap<>();
        body.put("userId", id);
        body.put("key", key);
        body.put("value", value);
        post("user/update", body, BaseResponseBean.class, view::onUpdateSuccess);
    }

    public void preUploadFiles(String id, String scene, List<OssPreUploadFileBean> files) {
        // Same endpoint and body as the other preUpload calls; only the view callback differs.
        post("oss/preUpload", Map.of("userId", id, "scene", scene, "files", files), OssPreUploadResultBean.class, view::uploadAvatar);
    }
}
