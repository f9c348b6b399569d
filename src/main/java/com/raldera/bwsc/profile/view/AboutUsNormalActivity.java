/*
 * Shows the about screen with the app's version name, opens the store listing, and runs an update
 * check that either shows a toast or opens an UpdateDialog. A tap on the check row asks the
 * presenter to check the version, and its reply arrives in onVersionChecked. When an update is
 * flagged, showUpdateDialog builds the dialog and stores it in updateDialog, which the download,
 * permission and activity-result callbacks use later, so those callbacks expect showUpdateDialog
 * to have run first. Storage permission is requested through PermissionX, and the back key closes
 * the whole activity while the dialog is up.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.profile.presenter.AboutUsNormalPresenter;

import java.util.List;

import unnamed.ActivityAboutUsNormalBinding;
import unnamed.FileUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import unnamed.ToastUtil;
import unnamed.UpdateDialog;

public class AboutUsNormalActivity extends BaseNormalActivity<AboutUsNormalPresenter> implements UpdateDialog.DownloadListener {
    public static final Logger logger = LoggerFactory.getLogger(AboutUsNormalActivity.class);

    /**
     * Key listener for the update dialog. Back finishes the activity instead of only closing the
     * dialog, and returning true consumes the event; any other key returns false, so the dialog
     * handles it as usual.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Handlers passed to PermissionX for its explain-reason and forward-to-settings steps; both
     * bodies are empty, so those steps do nothing on this screen.
     */
    public static void onExplainPermissionReason(ExplainScope scope, List deniedList, boolean beforeRequest) {
    }

    public static void onPermissionDenied(ForwardScope scope, List deniedList) {
    }

    /**
     * Result of the storage request. Any granted permission starts the download in the dialog, and
     * any denied permission finishes the activity.
     */
    private void onStoragePermissionResult(boolean allGranted, List granted, List denied) {
        if (granted.size() > 0) {
            updateDialog.startDownload();
        }
        if (denied.size() > 0) {
            finish();
        }
    }

    public ActivityAboutUsNormalBinding binding;
    /**
     * Set by showUpdateDialog and null until an update has been offered; dismissDialog,
     * requestStoragePermission and onActivityResult call methods on it directly.
     */
    public UpdateDialog updateDialog;

    /**
     * The null check covers a screen where no update was ever offered, so no dialog was created.
     */
    @Override
    public void dismissDialogIfShowing() {
        if (this.updateDialog != null) {
            this.dismissDialog();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityAboutUsNormalBinding.inflate(getLayoutInflater());
        binding.backView.setOnClickListener(this);
        binding.rlMarket.setOnClickListener(this);
        binding.rlCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Reply to the presenter's version check. If updateFlag is true, the dialog opens with the
     * package URL, the must-update value and the update text; if it is false, only a
     * latest-version toast appears.
     */
    public void onVersionChecked(CheckVersion2Bean checkVersionBean) {
        if (checkVersionBean.getData().getUpdateFlag()) {
            this.showUpdateDialog(checkVersionBean.getData().getPackageUrl(), checkVersionBean.getData().getIsMust(), checkVersionBean.getData().getUpdateText());
        } else {
            this.showToast("已是最新版本");
        }
    }

    public void dismissDialog() {
        this.updateDialog.dismiss();
    }

    /**
     * Builds a new dialog on each call and replaces the stored one. Taps outside can't cancel it,
     * and back presses are routed to onDialogKey.
     */
    public void showUpdateDialog(String downloadUrl, String mandatoryUpdate, String updateDescription) {
        this.updateDialog = new UpdateDialog(this.context, downloadUrl, mandatoryUpdate, updateDescription,AboutUsNormalActivity.this);
        this.updateDialog.setCanceledOnTouchOutside(false);
        this.updateDialog.setDownClickListener(this);
        this.updateDialog.show();
        this.updateDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    @Override
    public AboutUsNormalPresenter createPresenter() {
        return new AboutUsNormalPresenter();
    }

    /**
     * With no network, as reported by FileUtil, it only shows a toast. Otherwise it sends a
     * market: view intent, but only if some installed app resolves it, so on a device without one
     * nothing happens; any exception from building or starting the intent is dropped.
     */
    public final void openAppMarket() {
        if (!FileUtil.isNetworkAvailable(this.context)) {
            this.showToast(this.getString(R.string.no_network));
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.example.app");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                this.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        binding.tvTitle.setText(this.getString(R.string.about_title));
        // The version line is the prefix string followed by the version name that FileUtil reads
        // for this context.
        binding.tvVersion.setText(this.getString(R.string.version_prefix) + FileUtil.getVersionName(this.context));
    }

    public void reponseError(String errorMessage) {
    }

    public void showToast(String toastMessage) {
        ToastUtil.showToastText(this.context, toastMessage);
    }

    @Override
    public void onActivityResult(int requestId, int resultCode, Intent data) {
        super.onActivityResult(requestId, resultCode, data);
        // Handles request code 1 on Android 11 or later. Both outcomes hand control back to the
        // dialog through onManageStorageResult; the branch only adds a log line when all-files
        // access was granted.
        if (requestId == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                logger.error("执行获取权限成功的回调");

                updateDialog.onManageStorageResult();
            }else {
                updateDialog.onManageStorageResult();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_view) {
            finish();
        } else if (view.getId() == R.id.rl_market) {
            openAppMarket();
        } else if (view.getId() == R.id.rl_check) {
            presenter.checkVersion(this.context);
        }
    }

    @Override
    public void onDownloadClick(String downloadUrl) {
        this.dismissDialog();
    }

    @Override
    public void requestStoragePermission() {
        // If write permission is already held, the download starts at once. Otherwise the outcome
        // arrives in onStoragePermissionResult.
        if (FileUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateDialog.startDownload();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> onExplainPermissionReason(scope, deniedList, beforeRequest))
                    .onForwardToSettings((scope, deniedList) -> onPermissionDenied(scope, deniedList))
                    .request((allGranted, granted, denied) -> onStoragePermissionResult(allGranted, granted, denied));
        }
    }
}
