/*
 * Wraps an inflated title bar, holding a back image bound to img_back and the title text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_title_img.xml. */
public final class LayoutTitleImgBinding {
    private final View root;
    public final ImageView imgBack;
    public final TextView tvTitle;

    private LayoutTitleImgBinding(View root) {
        this.root = root;
        imgBack = root.findViewById(R.id.img_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleImgBinding bind(View root) {
        // Only looks views up, so the root must already be inflated.
        return new LayoutTitleImgBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
