/*
 * Binds the real-person verification layout. inflate builds the tree with no parent, and the
 * constructor finds the title bar, the picture-add area, the picture preview, the hint layout and
 * the submit text by id. The title bar gets a binding of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/real_person_auth_normal.xml. */
public final class RealPersonAuthNormalBinding {
    private final View root;
    public final LayoutTitleImgBinding titleBar;
    /**
     * Typed as a plain View, so any view class under img_add_picture fits.
     */
    public final View imgAddPicture;
    public final ImageView imgPicture;
    public final LinearLayout layoutAddHint;
    public final TextView tvSubmit;

    private RealPersonAuthNormalBinding(View root) {
        this.root = root;
        titleBar = LayoutTitleImgBinding.bind(root.findViewById(R.id.title_bar));
        imgAddPicture = root.findViewById(R.id.img_add_picture);
        imgPicture = root.findViewById(R.id.img_picture);
        layoutAddHint = root.findViewById(R.id.layout_add_hint);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }

    public static RealPersonAuthNormalBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout params on the layout's root element are not applied; the
        // caller attaches root itself.
        return new RealPersonAuthNormalBinding(inflater.inflate(R.layout.real_person_auth_normal, null, false));
    }

    public View getRoot() { return root; }
}
