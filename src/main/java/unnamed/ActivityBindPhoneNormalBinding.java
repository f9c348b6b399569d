/*
 * Inflates the bind-phone layout and binds the phone, code and password inputs, the get-code text,
 * the bind button and the included title bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_bind_phone_normal.xml. */
public final class ActivityBindPhoneNormalBinding {
    private final View root;
    public final LayoutTitleIvBinding titleBar;
    public final EditText etPhone;
    public final EditText etCode;
    public final EditText etPassword;
    public final TextView tvGetCode;
    public final Button btBind;

    private ActivityBindPhoneNormalBinding(View root) {
        this.root = root;
        titleBar = LayoutTitleIvBinding.bind(root.findViewById(R.id.title_bar));
        etPhone = root.findViewById(R.id.et_phone);
        etCode = root.findViewById(R.id.et_code);
        etPassword = root.findViewById(R.id.et_password);
        // This field is read from id rl_get_code; the generic findViewById casts it to TextView,
        // so that view must be a TextView or a subclass, or ClassCastException is thrown.
        tvGetCode = root.findViewById(R.id.rl_get_code);
        btBind = root.findViewById(R.id.bt_bind);
    }

    public static ActivityBindPhoneNormalBinding inflate(LayoutInflater inflater) {
        return new ActivityBindPhoneNormalBinding(inflater.inflate(R.layout.activity_bind_phone_normal, null, false));
    }

    public View getRoot() {
        return root;
    }
}
