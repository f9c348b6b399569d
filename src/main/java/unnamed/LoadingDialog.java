/*
 * A dialog built in code, showing a spinner and the text "加载中..." in one row with no title. It has
 * no methods beyond the constructor, so callers show and dismiss it themselves.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with "加载中..." while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = FileUtil.dp2px(context, 16);
        TextView text = new TextView(context);
        text.setText("加载中...");
        // Only left padding, to space the text from the spinner; the row's own padding frames
        // both.
        text.setPadding(pad, 0, 0, 0);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        root.addView(text);
        setContentView(root);
    }
}
