/*
 * Binds the password change layout. inflate builds it without a parent. The constructor wraps the
 * title bar in its own binding and finds the phone text, the code, password and confirmation
 * fields, and the send and commit controls, once each by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/update_pwd_normal.xml. */
public final class UpdatePwdNormalBinding {
    private final View root;
    public final LayoutTitleBackBinding titleBar;
    public final TextView phoneText;
    public final EditText codeEdit;
    public final EditText pwdEdit;
    public final EditText confirmPwdEdit;
    public final TextView sendCodeButton;
    public final Button commitButton;

    private UpdatePwdNormalBinding(View root) {
        this.root = root;
        titleBar = LayoutTitleBackBinding.bind(root.findViewById(R.id.title_bar));
        phoneText = root.findViewById(R.id.tv_phone);
        codeEdit = root.findViewById(R.id.et_code);
        pwdEdit = root.findViewById(R.id.et_pwd);
        confirmPwdEdit = root.findViewById(R.id.et_confirm_pwd);
        // sendCodeButton is the tv_send view. As a TextView it can be handed to a SendCodeTimer.
        sendCodeButton = root.findViewById(R.id.tv_send);
        // Typed as Button, so the view under tv_commit must be a Button or a subclass; any other
        // type fails with a ClassCastException during construction.
        commitButton = root.findViewById(R.id.tv_commit);
    }

    public static UpdatePwdNormalBinding inflate(LayoutInflater inflater) {
        return new UpdatePwdNormalBinding(inflater.inflate(R.layout.update_pwd_normal, null, false));
    }

    public View getRoot() {
        return root;
    }
}
