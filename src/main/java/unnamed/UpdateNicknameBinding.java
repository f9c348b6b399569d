/*
 * Binds the nickname editing layout. inflate builds it without a parent, and the constructor wraps
 * the title bar in its own binding and finds the nickname field and the character count text by
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/update_nickname.xml. */
public final class UpdateNicknameBinding {
    private final View root;
    public final LayoutTitleEditBinding titleBar;
    public final EditText etNickname;
    public final TextView tvCount;

    private UpdateNicknameBinding(View root) {
        this.root = root;
        titleBar = LayoutTitleEditBinding.bind(root.findViewById(R.id.title_bar));
        etNickname = root.findViewById(R.id.et_nickname);
        tvCount = root.findViewById(R.id.tv_count);
    }

    public static UpdateNicknameBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the caller must attach root itself.
        return new UpdateNicknameBinding(inflater.inflate(R.layout.update_nickname, null, false));
    }

    public View getRoot() {
        return root;
    }
}
