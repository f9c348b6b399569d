/*
 * Inflates the activity_update_wechat_num layout and binds its own title include and the single
 * number input.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_update_wechat_num.xml. */
public final class ActivityUpdateWechatNumBinding {
    private final View root;
    public final LayoutTitleWechatBinding titleBar;
    public final EditText etWechatNum;

    private ActivityUpdateWechatNumBinding(View root) {
        this.root = root;
        // The title bar uses LayoutTitleWechatBinding, a different include binding from the other
        // screens' title bars.
        titleBar = LayoutTitleWechatBinding.bind(root.findViewById(R.id.title_bar));
        etWechatNum = root.findViewById(R.id.et_wechat_num);
    }

    public static ActivityUpdateWechatNumBinding inflate(LayoutInflater inflater) {
        return new ActivityUpdateWechatNumBinding(inflater.inflate(R.layout.activity_update_wechat_num, null, false));
    }

    public View getRoot() {
        return root;
    }
}
