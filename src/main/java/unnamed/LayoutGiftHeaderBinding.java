/*
 * Wraps an included gift header, holding its icon and title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_gift_header.xml (included). */
public final class LayoutGiftHeaderBinding {
    private final View root;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    private LayoutGiftHeaderBinding(View root) {
        this.root = root;
        // A missing id leaves the field null; nothing here checks it.
        ivIcon = root.findViewById(R.id.iv_gift_icon);
        tvTitle = root.findViewById(R.id.tv_gift_title);
    }

    public static LayoutGiftHeaderBinding bind(View root) {
        return new LayoutGiftHeaderBinding(root);
    }

    public View getRoot() { return root; }
}
