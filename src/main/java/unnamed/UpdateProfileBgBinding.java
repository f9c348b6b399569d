/*
 * Binds the profile background layout's back button, background image and upload text. inflate
 * creates the tree without a parent, and the constructor looks up each view once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/update_profile_bg.xml. */
public final class UpdateProfileBgBinding {
    private final View root;
    public final ImageView backButton;
    public final ImageView bgImage;
    public final TextView uploadButton;

    private UpdateProfileBgBinding(View root) {
        this.root = root;
        // Field names differ from the ids: backButton is btn_bg_back, bgImage is img_bg and
        // uploadButton is tv_upload.
        backButton = root.findViewById(R.id.btn_bg_back);
        bgImage = root.findViewById(R.id.img_bg);
        uploadButton = root.findViewById(R.id.tv_upload);
    }

    public static UpdateProfileBgBinding inflate(LayoutInflater inflater) {
        return new UpdateProfileBgBinding(inflater.inflate(R.layout.update_profile_bg, null, false));
    }

    public View getRoot() { return root; }
}
