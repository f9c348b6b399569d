/*
 * Lets the user replace the profile background picture, first showing the picture passed in the
 * "path" extra. The upload button opens a picker, previews the cropped pick and asks the presenter
 * to pre-upload its WebP copy with a Base64 MD5 checksum. handleUploadResult takes the pre-upload
 * result. It either reuses a URL already returned for the object key or uploads the file with the
 * returned key, then asks the presenter to update the background. handleUpdateResponse reports the
 * outcome and closes the screen. The callbacks share the loading dialog and the objectKey and
 * uploadedUrl fields, so objectKey must be set by the picker before handleUploadResult runs.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.profile.presenter.UpdateProfileBgPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoadingDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.OssUploadHelper;
import unnamed.FileUtil;
import com.google.gson.Gson;
import unnamed.Md5Util;
import unnamed.UpdateProfileBgBinding;
import unnamed.PictureSelectorHelper;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

public class UpdateProfileBgActivity extends BaseActivity<UpdateProfileBgPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(UpdateProfileBgActivity.class);
    public UpdateProfileBgBinding binding;
    public String picturePath;
    /**
     * Created anew by each showLoading; dismissLoading and reponseError dereference it, so they
     * expect showLoading to have run first.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set for each pick; it is both the key into the pre-upload maps and the local file path
     * handed to the uploader.
     */
    public String objectKey;
    public String userId;
    /**
     * Filled either from the pre-upload URL map or from the upload reply, and then sent to
     * updateBackground.
     */
    public String uploadedUrl;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = UpdateProfileBgBinding.inflate(getLayoutInflater());
        binding.backButton.setOnClickListener(this);
        binding.uploadButton.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * 关闭加载进度条
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 显示加载进度条
     */
    public void showLoading() {
        // Each call builds a fresh dialog and replaces the reference, so dismissLoading only
        // closes the latest one.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public UpdateProfileBgPresenter createPresenter() {
        return new UpdateProfileBgPresenter();
    }

    @Override
    public void initData() {
        userId = UserInfoUtil.getUserId();
        Intent intent = getIntent();
        picturePath = intent.getStringExtra("path");
        // The same placeholder resource is passed for both image slots, so a missing or failed
        // path still shows it.
        OssUploadHelper.loadImage(context, picturePath, R.mipmap.bg_placeholder, R.mipmap.bg_placeholder, binding.bgImage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bg_back) {
            finish();
        } else if (id == R.id.tv_upload) {
            // The dialog stays up from here until picker cancel, upload failure, a refused upload,
            // reponseError or handleUpdateResponse.
            showLoading();
            // The picker helper is a shared instance, so it is bound to this activity before every
            // selection.
            PictureSelectorHelper.getInstance().setActivity(this);
            PictureSelectorHelper.getInstance().startSelect(new PictureSelectorHelper.PicSelectorListener() {
                @Override
                public void onPicSelectorCancel() {
                    //图片选择取消
                    dismissLoading();
                }

                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> medias) {
                    // Only the first selected item is used, by its crop path.
                    String path = medias.get(0).getCutPath();
                    OssUploadHelper.loadImage(UpdateProfileBgActivity.this, path, R.mipmap.bg_placeholder, R.mipmap.bg_placeholder, binding.bgImage);
                    // Turns a URI-style path into a file path; when that yields nothing, the raw
                    // crop path is used as is.
                    String realPath = FileUtil.getPathFromUri(context, Uri.parse(path));
                    if (TextUtils.isEmpty(realPath)) {
                        realPath = path;
                    }
                    // The object key is the path of the WebP copy, which is hashed, previewed and
                    // uploaded; the pre-upload reply maps are both looked up by this key.
                    objectKey = Md5Util.toWebp(realPath);
                    String md5 = null;
                    try {
                        // The checksum is taken over the file at that path. If it throws, the bean
                        // is still sent with a null checksum.
                        md5 = BinaryUtil.calculateBase64Md5(objectKey);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<OssPreUploadFileBean> listFile = new ArrayList<>();
                    listFile.add(new OssPreUploadFileBean(objectKey, md5));
                    // One file is sent, tagged "backgroundPhoto".
                    presenter.preUpload(userId, "backgroundPhoto", listFile);
                }
            });
        }
    }

    public void handleUploadResult(OssPreUploadResultBean bean) {
        Map<String, String> keysMap = bean.getKeys();
        Map<String, String> urlsMap = bean.getUrls();
        if (keysMap == null || keysMap.isEmpty()) {
            //无需上传时直接使用返回的url
            uploadedUrl = urlsMap.get(objectKey);
            presenter.updateBackground(userId, uploadedUrl);
        } else {
            // With keys present, the upload key is the entry for this objectKey; the local file at
            // objectKey is what gets uploaded.
            String uploadKey = keysMap.get(objectKey);
            OssUploadHelper.uploadFile(objectKey, uploadKey, bean, new OssUploadHelper.OssUploadCallback() {
                private void handleUploadFailure() {
                    dismissLoading();
                    showToastFrom(UpdateProfileBgActivity.this, "图片上传失败！");
                }

                private void handleResult(String url, String warn, String error, String message, String code) {
                    // The background update is requested only for a stored picture: a url and
                    // neither warn nor error. Otherwise the dialog closes.
                    if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(warn) && TextUtils.isEmpty(error))
                        presenter.updateBackground(userId, uploadedUrl);
                    else
                        dismissLoading();
                    if (!TextUtils.isEmpty(warn))
                        showToastFrom(UpdateProfileBgActivity.this, getString(R.string.picture_not_allowed));
                    if (!TextUtils.isEmpty(error))
                        showToastFrom(UpdateProfileBgActivity.this, getString(R.string.picture_not_allowed));
                    if (!TextUtils.isEmpty(code)) {
                        // Only code 500 shows the server message, or fallback text when the
                        // message is empty; other codes add no toast.
                        if (Integer.parseInt(code) == 500) {
                            if (!TextUtils.isEmpty(message)) {
                                showToastFrom(UpdateProfileBgActivity.this, message);
                            } else
                                showToastFrom(UpdateProfileBgActivity.this, "未知错误");
                        }
                    }
                }

                @Override
                public void onSuccess(String body) {
                    Gson gson = new Gson();
                    Map<String, String> hashMap = new HashMap<>();
                    // The body is read as one flat JSON object, and each named field comes back
                    // null when absent.
                    hashMap = gson.fromJson(body, hashMap.getClass());
                    String url = hashMap.get("url");
                    String warn = hashMap.get("warn");
                    String error = hashMap.get("error");
                    String message = hashMap.get("message");
                    String code = hashMap.get("code");
                    if (!TextUtils.isEmpty(url)) {
                        // Stored on the callback's thread before the UI post, so handleResult sees
                        // it.
                        uploadedUrl = url;
                        LOG.error("-------url----------" + url);
                    }
                    // Dialog and toast work is posted to the main thread via runOnUiThread.
                    runOnUiThread(() -> handleResult(url, warn, error, message, code));
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> handleUploadFailure());
                }
            });
        }
    }

    /**
     * Closes the dialog, toasts success only for code 200, and finishes the screen in either case.
     */
    public void handleUpdateResponse(BaseResponseBean bean) {
        dismissLoading();
        if (bean.getCode() == 200) {
            showToast("背景图片修改成功！");
        } else {
            showToast("操作失败！");
        }
        finish();
    }

    public final void showToast(String text) {
        ToastUtil.showToastText(context, text);
    }

/**
 * Only closes the dialog; no message is shown and the screen stays open for another try.
 */
public void reponseError(String message) {
    if (loadingDialog.isShowing())
        dismissLoading();
}

/**
 * Static entry used by the anonymous upload callback to reach this activity's toast.
 */
public static void showToastFrom (UpdateProfileBgActivity activity, String text){
    activity.showToast(text);
}
}
