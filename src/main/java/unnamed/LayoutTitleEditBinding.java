/*
 * Wraps an inflated title bar with a text action on each side of the title.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_edit.xml. */
public final class LayoutTitleEditBinding {
    private final View root;
    public final TextView tvLeft;
    public final TextView tvTitle;
    public final TextView tvRight;

    private LayoutTitleEditBinding(View root) {
        this.root = root;
        // The field names are generic while the ids are not: tvLeft is tv_cancel and tvRight is
        // tv_modify.
        tvLeft = root.findViewById(R.id.tv_cancel);
        tvTitle = root.findViewById(R.id.tv_title);
        tvRight = root.findViewById(R.id.tv_modify);
    }

    public static LayoutTitleEditBinding bind(View root) {
        return new LayoutTitleEditBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
