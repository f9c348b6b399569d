/*
 * Wraps an inflated title bar, holding a back image bound to iv_back and the title text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_iv.xml. */
public final class LayoutTitleIvBinding {
    private final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    private LayoutTitleIvBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleIvBinding bind(View root) {
        // Only looks views up, so the root must already be inflated.
        return new LayoutTitleIvBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
