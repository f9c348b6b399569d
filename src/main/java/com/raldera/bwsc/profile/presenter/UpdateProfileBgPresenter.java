/*
 * Two steps for a new profile background: preUpload gives the upload targets to
 * handleUploadResult, then updateBackground stores a url under the user id. The presenter keeps
 * nothing between the calls, so the url arrives only through the second call's argument.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.profile.view.UpdateProfileBgActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Asks where to upload a profile background and stores its url. */
public class UpdateProfileBgPresenter extends BasePresenter<UpdateProfileBgActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void preUpload(String id, String scene, List<OssPreUploadFileBean> files) {
        post("oss/preUpload", Map.of("userId", id, "scene", scene, "files", files), OssPreUploadResultBean.class, view::handleUploadResult);
    }

    public void updateBackground(String id, String url) {
        // A HashMap accepts a null url, which Map.of would reject.
        Map<String, String> body = new HashMap<>();
        body.put("userId", id);
        body.put("url", url);
        post("user/background", body, BaseResponseBean.class, view::handleUpdateResponse);
    }
}
