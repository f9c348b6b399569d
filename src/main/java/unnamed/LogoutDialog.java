/*
 * A two-button prompt to log out. Logout and Cancel report to a DialogListener, which must dismiss
 * the dialog.
 */
package unnamed;

import android.content.Context;

/** Asks before logging out. */
public class LogoutDialog extends TwoButtonDialog {
    private DialogListener listener;

    public interface DialogListener {
        void onLogoutConfirm();

        void onCancel();
    }

    public LogoutDialog(Context context) {
        super(context, "确定退出登录吗？", "退出", "取消");
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        // Throws NullPointerException if setDialogListener was not called before the click.
        listener.onLogoutConfirm();
    }

    @Override
    void onCancelClick() {
        listener.onCancel();
    }
}
