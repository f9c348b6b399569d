/*
 * Wraps an inflated title bar with a text button on each side of the title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_wechat.xml. */
public final class LayoutTitleWechatBinding {
    private final View root;
    public final TextView btnLeft;
    public final TextView tvTitle;
    public final TextView btnRight;

    private LayoutTitleWechatBinding(View root) {
        this.root = root;
        // The generic field names hide the ids: btnLeft is btn_noChange and btnRight is
        // btn_change.
        btnLeft = root.findViewById(R.id.btn_noChange);
        tvTitle = root.findViewById(R.id.tv_title);
        btnRight = root.findViewById(R.id.btn_change);
    }

    public static LayoutTitleWechatBinding bind(View root) {
        return new LayoutTitleWechatBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
