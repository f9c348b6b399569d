/*
 * Two separate POSTs for the certification photo: preUpload sends the file descriptions and the
 * view's handleUploadResult receives the upload targets, and submitCertification sends the image
 * request, reporting to onUploadSuccess.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UploadImageRequest;
import com.raldera.bwsc.profile.view.RealPersonAuthNormalActivity;

import java.util.List;
import java.util.Map;

/** Asks where to upload the certification photo and submits it for review. */
public class RealPersonAuthNormalPresenter extends BasePresenter<RealPersonAuthNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void preUpload(String id, String scene, List<OssPreUploadFileBean> files) {
        post("oss/preUpload", Map.of("userId", id, "scene", scene, "files", files), OssPreUploadResultBean.class, view::handleUploadResult);
    }

    public void submitCertification(String id, UploadImageRequest request) {
        // The id is appended to the path as a query parameter while the request object is the
        // body; string concatenation turns a null id into the text null.
        post("user/certification?userId=" + id, request, BaseResponseBean.class, view::onUploadSuccess);
    }
}
