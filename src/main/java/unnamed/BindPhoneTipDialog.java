package unnamed;

import android.content.Context;

/** Warns a user without a bound phone before logout: bind one ("去绑定") or log out anyway ("继续退出"). */
public class BindPhoneTipDialog extends TwoButtonDialog {
    private DialogListener listener;

    public interface DialogListener {
        void onContinueLogout();

        void onBindPhone();
    }

    public BindPhoneTipDialog(Context context) {
        super(context, "您还未绑定手机号，退出后将无法找回账号", "去绑定", "继续退出");
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        listener.onBindPhone();
    }

    @Override
    void onCancelClick() {
        listener.onContinueLogout();
    }
}
