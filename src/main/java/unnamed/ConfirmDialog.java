/*
 * Defines ConfirmDialog, a prompt with Go to settings and Cancel buttons that report to a
 * DialogListener. It also defines TwoButtonDialog, which builds a message above two equal buttons
 * in code and sends each click to an abstract hook. Subclasses only pass the texts to the
 * constructor and implement onConfirmClick and onCancelClick. Neither the hooks nor the base
 * dismiss the dialog, so the listener must call dismiss. The listener must also be set before the
 * first click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Prompt that sends the user to the app's settings ("去设置") or lets it go ("取消"). */
public class ConfirmDialog extends TwoButtonDialog {
    private DialogListener listener;

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The message is the caller's; only the two button labels are fixed.
     */
    public ConfirmDialog(Context context, String message) {
        super(context, message, "去设置", "取消");
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        // Throws NullPointerException when no listener was set.
        listener.onConfirm();
    }

    @Override
    void onCancelClick() {
        listener.onCancel();
    }
}

/**
 * What every two-button prompt here shows: a message (android.R.id.message) over a cancel
 * (android.R.id.button2) and a confirm (android.R.id.button1) button. Clicks only reach the
 * subclass; the listeners dismiss.
 */
abstract class TwoButtonDialog extends Dialog {
    final TextView message;
    final TextView confirmButton;
    final TextView cancelButton;

    /**
     * Builds the whole view tree before setContentView, and requests the no-title feature first
     * because that must come before content is set.
     */
    TwoButtonDialog(Context context, String text, String confirmText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One 16 dp padding, e.g. 32 px at density 2, goes on all sides of the message and both
        // buttons.
        int pad = FileUtil.dp2px(context, 16);
        message = label(context, android.R.id.message, text, pad);
        // Platform ids button2 for cancel and button1 for confirm let code find the buttons as
        // with a standard alert.
        cancelButton = label(context, android.R.id.button2, cancelText, pad);
        confirmButton = label(context, android.R.id.button1, confirmText, pad);
        // Each click only calls the subclass hook; it does not dismiss.
        cancelButton.setOnClickListener(v -> onCancelClick());
        confirmButton.setOnClickListener(v -> onConfirmClick());
        LinearLayout buttons = new LinearLayout(context);
        // Zero width with weight 1 gives each button exactly half the row, with cancel on the left
        // and confirm on the right.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Makes a centred, padded text view with the given id, used for both the message and the
     * buttons.
     */
    private static TextView label(Context context, int id, String text, int pad) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    abstract void onConfirmClick();

    abstract void onCancelClick();
}
