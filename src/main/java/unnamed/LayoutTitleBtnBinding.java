/*
 * Wraps an inflated title bar, holding a back image bound to btn_back and the title text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_btn.xml. */
public final class LayoutTitleBtnBinding {
    private final View root;
    public final ImageView btnBack;
    public final TextView tvTitle;

    private LayoutTitleBtnBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBtnBinding bind(View root) {
        // Only looks views up, so the root must already be inflated.
        return new LayoutTitleBtnBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
