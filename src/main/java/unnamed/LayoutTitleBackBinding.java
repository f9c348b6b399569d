/*
 * Wraps an inflated title bar, holding its back image and title text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_back.xml. */
public final class LayoutTitleBackBinding {
    private final View root;
    public final ImageView backButton;
    public final TextView titleText;

    private LayoutTitleBackBinding(View root) {
        this.root = root;
        // Field names differ from the ids: backButton is img_back and titleText is tv_title.
        backButton = root.findViewById(R.id.img_back);
        titleText = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBackBinding bind(View root) {
        return new LayoutTitleBackBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
