/*
 * Wraps an included tip block holding one text view, text_unlock.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_unlock_tip.xml (included). */
public final class LayoutUnlockTipBinding {
    private final View root;
    public final TextView textUnlock;

    private LayoutUnlockTipBinding(View root) {
        this.root = root;
        textUnlock = root.findViewById(R.id.text_unlock);
    }

    /**
     * The root must be inflated already; a missing id leaves textUnlock null.
     */
    public static LayoutUnlockTipBinding bind(View root) {
        return new LayoutUnlockTipBinding(root);
    }

    public View getRoot() { return root; }
}
