/*
 * A two-button prompt to delete the account. Its Delete and Cancel buttons report to a
 * DialogListener, which must also dismiss the dialog.
 */
package unnamed;

import android.content.Context;

/** Asks before deleting the account. */
public class CancelAccountDialog extends TwoButtonDialog {
    private DialogListener listener;

    public interface DialogListener {
        void onCancelAccountConfirm();

        void onCancelAccountDismiss();
    }

    public CancelAccountDialog(Context context) {
        super(context, "注销后账号数据将被清除，确定注销吗？", "注销", "取消");
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        // setDialogListener must run before the user can click; with no listener set, either
        // button throws NullPointerException.
        listener.onCancelAccountConfirm();
    }

    @Override
    void onCancelClick() {
        listener.onCancelAccountDismiss();
    }
}
