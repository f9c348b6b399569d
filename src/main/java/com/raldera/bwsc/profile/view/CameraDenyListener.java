/*
 * Serves as the button listener for the camera-denied ConfirmDialog. Confirm opens the app's
 * settings through FileUtil and then closes the dialog, while cancel only closes it.
 */
package com.raldera.bwsc.profile.view;

import unnamed.ConfirmDialog;
import unnamed.FileUtil;

public class CameraDenyListener implements ConfirmDialog.DialogListener {

    private final RealPersonAuthNormalActivity activity;
    private final ConfirmDialog dialog;

    public CameraDenyListener(RealPersonAuthNormalActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        FileUtil.openAppSettings(activity);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
