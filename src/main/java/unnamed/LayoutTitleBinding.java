/*
 * Wraps an inflated title bar, holding its back area (a LinearLayout) and title text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title.xml. */
public final class LayoutTitleBinding {
    private final View root;
    public final LinearLayout linearTitleBack;
    public final TextView textTitle;

    private LayoutTitleBinding(View root) {
        this.root = root;
        // The back target is the whole layout, not an image; a missing id leaves it null.
        linearTitleBack = root.findViewById(R.id.linearTitleBack);
        textTitle = root.findViewById(R.id.textTitle);
    }

    public static LayoutTitleBinding bind(View root) {
        return new LayoutTitleBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
