/*
 * Inflates the authentication-center layout and binds three rows, for real name, real person and
 * phone, with their three status texts, plus the included title bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_authentication_center_normal.xml. */
public final class ActivityAuthenticationCenterNormalBinding {
    private final View root;
    public final LayoutTitleIvBinding titleBar;
    public final RelativeLayout rlRealNameAuth;
    public final RelativeLayout rlRealPersonAuth;
    public final RelativeLayout rlPhone;
    public final TextView tvRealNameStatus;
    public final TextView tvRealPersonStatus;
    public final TextView tvPhoneStatus;

    private ActivityAuthenticationCenterNormalBinding(View root) {
        this.root = root;
        // The title bar is an included layout, so its own views are bound by
        // LayoutTitleIvBinding.bind on the view with id title_bar.
        titleBar = LayoutTitleIvBinding.bind(root.findViewById(R.id.title_bar));
        rlRealNameAuth = root.findViewById(R.id.rl_real_name_auth);
        rlRealPersonAuth = root.findViewById(R.id.rl_real_person_auth);
        rlPhone = root.findViewById(R.id.rl_phone);
        // Each findViewById result is cast to the field's type by the generic return, so a view of
        // another class under that id throws ClassCastException here.
        tvRealNameStatus = root.findViewById(R.id.tv_real_name_status);
        tvRealPersonStatus = root.findViewById(R.id.tv_real_person_status);
        tvPhoneStatus = root.findViewById(R.id.tv_phone_status);
    }

    public static ActivityAuthenticationCenterNormalBinding inflate(LayoutInflater inflater) {
        return new ActivityAuthenticationCenterNormalBinding(inflater.inflate(R.layout.activity_authentication_center_normal, null, false));
    }

    public View getRoot() {
        return root;
    }
}
