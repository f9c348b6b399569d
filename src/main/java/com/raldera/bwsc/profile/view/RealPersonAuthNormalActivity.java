/*
 * Lets the user pick one photo, converts it to WebP, previews it and submits it for real-person
 * certification. Tapping submit first checks that a photo is chosen and that camera permission is
 * granted. It then hashes the file and asks the presenter for a pre-upload under
 * "certificationPhoto". handleUploadResult either takes a ready url from that result or uploads
 * the file through OssUploadHelper, and then calls submitCertification with imageUrl. imagePath
 * and imageUrl are shared across these steps; each failure path closes the loading dialog and
 * turns submit back on, and onUploadSuccess ends the screen.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UploadImageRequest;
import com.raldera.bwsc.profile.presenter.RealPersonAuthNormalPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import unnamed.ConfirmDialog;
import unnamed.FileUtil;
import unnamed.ImageTransformation;
import unnamed.LoadingDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.Md5Util;
import com.google.gson.Gson;
import unnamed.OssUploadHelper;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.PermissionX;
import unnamed.PictureSelectorHelper;
import unnamed.RealPersonAuthNormalBinding;
import unnamed.ToastUtil;
import com.google.gson.reflect.TypeToken;
import unnamed.UserInfoUtil;

/**
 * 真人认证。
 */
public class RealPersonAuthNormalActivity extends BaseNormalActivity<RealPersonAuthNormalPresenter> {

    private static final Logger logger = LoggerFactory.getLogger(RealPersonAuthNormalActivity.class);

    /**
     * Local path of the WebP copy of the picked photo. Null or empty means no photo is chosen. It
     * is also the key looked up in both pre-upload result maps.
     */
    private String imagePath;
    /**
     * URL of the stored photo that submitCertification sends. It is set either from the pre-upload
     * urls map or from the upload response.
     */
    private String imageUrl;
    /**
     * Replaced on every showLoadingDialog call, so dismissDialog only closes the most recent
     * dialog.
     */
    private LoadingDialog loadingDialog;

    private RealPersonAuthNormalBinding binding;

    /**
     * 关闭弹窗
     */
    @Override
    public void dismissDialogIfShowing() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissDialog();
        }
    }

    /**
     * 初始化视图并返回。
     */
    @Override
    public View createContentView() {
        binding = RealPersonAuthNormalBinding.inflate(getLayoutInflater());
        binding.titleBar.imgBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.imgAddPicture.setOnClickListener(this);
        /*
         add title
         */
        binding.titleBar.tvTitle.setText("真人认证");
        return binding.getRoot();
    }

    /**
     * Dismisses without checking isShowing. The null check covers the time before the first
     * upload, when no dialog has been created yet.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载中的弹窗
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // The dialog can't be cancelled by an outside touch or by back. The key listener below is
        // the only way out, and back finishes the whole activity.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((di, keyCode, event) -> onDialogKeyDown(di, keyCode, event));
    }

    @Override
    public RealPersonAuthNormalPresenter createPresenter() {
        return new RealPersonAuthNormalPresenter();
    }

    @Override
    public void initData() {

    }

    public void showToast(String msg) {
        ToastUtil.showToastText(context, msg);
    }

    /**
     * Returns true for back so the key is consumed after finish(). Other keys return false and
     * stay with the dialog.
     */
    private boolean onDialogKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Takes the pre-upload result for the single file in imagePath. Both the keys map and the urls
     * map are looked up by that path.
     */
    public void handleUploadResult(OssPreUploadResultBean bean) {
        Map<String, String> keysMap = bean.getKeys();
        Map<String, String> urlsMap = bean.getUrls();

        // With no keys the upload step is skipped: the url listed for imagePath becomes imageUrl
        // and the certification is submitted at once.
        if (keysMap == null || keysMap.isEmpty()) {
            imageUrl = urlsMap.get(imagePath);
            presenter.submitCertification(UserInfoUtil.getUserId(), new UploadImageRequest(imageUrl));
            return;
        }

        String key = keysMap.get(imagePath);
        // Uploads the file with the key for its path. Both callbacks post their UI work with
        // runOnUiThread, so views are touched on the main thread whichever thread the helper calls
        // back on.
        OssUploadHelper.uploadFile(imagePath, key, bean, new OssUploadHelper.OssUploadCallback() {
            @Override
            public void onSuccess(String response) {
                // The response is read as a flat JSON object of strings. Absent fields come back
                // null, which TextUtils.isEmpty treats as empty.
                Map<String, String> stringMap = new Gson().fromJson(response, new TypeToken<Map<String, String>>() {
                }.getType());
                String url = stringMap.get("url");
                String warn = stringMap.get("warn");
                String error = stringMap.get("error");
                String message = stringMap.get("message");
                String code = stringMap.get("code");
                // Only a non-empty url replaces imageUrl.
                if (!TextUtils.isEmpty(url)) {
                    imageUrl = url;
                    logger.error("-------url----------" + imageUrl);
                }
                // imageUrl is assigned before this post, so the submit inside handleResult sends
                // the new url.
                runOnUiThread(() -> handleResult(url, warn, error, code, message));
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> handleUploadFailure());
            }

            private void handleResult(String url, String warn, String error, String code, String message) {
                // The certification is submitted only for a stored photo: a url and neither warn
                // nor error. Otherwise the dialog closes and submit can be tapped again.
                if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(warn) && TextUtils.isEmpty(error)) {
                    presenter.submitCertification(UserInfoUtil.getUserId(), new UploadImageRequest(imageUrl));
                } else {
                    dismissDialog();
                    binding.tvSubmit.setEnabled(true);
                }
                // Warn and error show the same message, so a response with both shows it twice.
                // For example, {"url":"u","warn":"w"} closes the dialog, re-enables submit and
                // shows one toast.
                if (!TextUtils.isEmpty(warn)) {
                    showToast(getString(R.string.upload_head_image_not_legal));
                }
                if (!TextUtils.isEmpty(error)) {
                    showToast(getString(R.string.upload_head_image_not_legal));
                }
                // code is parsed as a decimal integer, and only 500 shows a toast. That toast uses
                // message, or the fallback text when message is empty; for example, code "500"
                // with no message shows the fallback.
                if (!TextUtils.isEmpty(code)) {
                    if (Integer.parseInt(code) == 500) {
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        } else {
                            showToast("未知错误");
                        }
                    }
                }
            }

            // Closes the dialog and re-enables submit but keeps imagePath, so the same photo can
            // be sent again.
            private void handleUploadFailure() {
                dismissDialog();
                binding.tvSubmit.setEnabled(true);
                showToast("图片上传失败！");
            }
        });
    }

    /**
     * 选择认证照片
     */
    public final void pickImage(@NonNull Context context) {
        // open picture selector
        PictureSelectorHelper.getInstance().setActivity(this);
        // The listener goes to the shared PictureSelectorHelper after setActivity(this). A cancel
        // leaves any earlier choice in imagePath untouched.
        PictureSelectorHelper.getInstance().startSelect(new PictureSelectorHelper.PicSelectorListener() {
            @Override
            public void onPicSelectorCancel() {
            }

            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectedMediaList) {
                // Only the first selected item is used; a null or empty list changes nothing.
                if (selectedMediaList != null && selectedMediaList.size() > 0) {
                    LocalMedia selectedMedia = selectedMediaList.get(0);
                    String path = selectedMedia.getPath();
                    logger.info("user selected {}", path);
                    // resolve the selected Uri to a file path, falling back to the original path
                    String actualPath = FileUtil.getPathFromUri(context, Uri.parse(path));
                    if (TextUtils.isEmpty(actualPath)) {
                        actualPath = path;
                    }
                    // From here on, the WebP file returned by Md5Util.toWebp is what gets
                    // previewed, hashed and uploaded, not the original file.
                    imagePath = Md5Util.toWebp(actualPath);
                    logger.info("converted to webp at {}", imagePath);
                    // dp2px(20) is cast to whole pixels for the transformation, with
                    // Color.TRANSPARENT as its colour argument.
                    ImageTransformation imageTransformation = new ImageTransformation((int) dp2px(20), Color.TRANSPARENT);
                    Glide.with(context)
                            .load(imagePath)
                            .transform(imageTransformation)
                            .into(binding.imgPicture);
                    // Hiding the add hint reveals the loaded preview; reponseError makes the hint
                    // visible again.
                    binding.layoutAddHint.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /*
             认证照上传
             */
            case R.id.img_add_picture:
                pickImage(this);
                break;
            /*
             提交
             */
            case R.id.tv_submit:
                // Null and empty both mean no photo, which includes the state right after
                // reponseError resets imagePath to "".
                if (imagePath == null || imagePath.isEmpty()) {
                    Toast.makeText(context, "请先选择一张照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean hasCameraPermission = PermissionX.isGranted(this, Manifest.permission.CAMERA);
                if (!hasCameraPermission) {
                    // Without camera permission, this click only starts the request and returns. A
                    // grant leads to onCameraPermissionResult, which starts the upload; when
                    // PermissionX forwards to settings, the denial dialog is shown.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.CAMERA)
                            .onForwardToSettings((scope, list) -> onCameraPermissionDenied(scope, list))
                            .request((allGranted, grantedList, deniedList) -> onCameraPermissionResult(allGranted, grantedList, deniedList));
                    return;
                }

                // Disabling submit blocks repeat uploads. A failed upload or reponseError turns it
                // back on.
                view.setEnabled(false);

                uploadCertificationPhoto();
                break;
            /*
             返回
             */
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a non-cancelable ConfirmDialog whose CameraDenyListener either opens app settings or
     * just closes it. The req and deniedPermissions parameters are not read.
     */
    private void onCameraPermissionDenied(ForwardScope req, List<String> deniedPermissions) {
        ConfirmDialog dialog = new ConfirmDialog(context, "使用相机权限被拒绝");
        dialog.setDialogListener(new CameraDenyListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts the upload only when the camera permission is granted. A denial does nothing further
     * here.
     */
    private void onCameraPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            uploadCertificationPhoto();
        }
    }

    /**
     * Receives the certification response; shows the under-review message and closes the screen.
     */
    public void onUploadSuccess(BaseResponseBean responseBean) {
        showToast("上传成功，正在审核中");
        finish();
    }

    /**
     * Clears the chosen photo and restores the placeholder image, so a new photo must be picked.
     * It then re-enables submit, shows the message and closes the loading dialog.
     */
    public void reponseError(String message) {
        imagePath = "";
        binding.layoutAddHint.setVisibility(View.VISIBLE);
        binding.imgPicture.setImageResource(R.drawable.picture_level_add);
        binding.tvSubmit.setEnabled(true);
        showToast(message);
        dismissDialog();
    }

    /**
     * The loading dialog opens first, so it covers both the pre-upload request and the upload that
     * follows.
     */
    public void uploadCertificationPhoto() {
        showLoadingDialog();

        String md5 = null;
        try {
            // Reads the file at imagePath to compute its Base64 MD5. If reading throws, md5 stays
            // null and the bean is built with null.
            md5 = BinaryUtil.calculateBase64Md5(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<OssPreUploadFileBean> fileList = new ArrayList<>();
        // A one-element list, matching handleUploadResult, which looks up only imagePath in the
        // result maps.
        fileList.add(new OssPreUploadFileBean(imagePath, md5, false));
        presenter.preUpload(UserInfoUtil.getUserId(), "certificationPhoto", fileList);
    }
}
