/*
 * Inflates the user-settings layout and binds a button-style title include, a VIP block, eleven
 * TextView rows and buttons for the settings entries, logout and exit, and a settings ImageView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_user_setting.xml. */
public final class ActivityUserSettingBinding {
    private final View root;
    public final LayoutTitleBtnBinding titleBar;
    public final LinearLayout llVip;
    public final TextView itemUpdatePwd;
    public final TextView itemMessagePushSet;
    public final TextView itemFaq;
    public final TextView itemAbout;
    public final TextView itemPrivacy;
    public final TextView itemClear;
    public final TextView itemProtol;
    public final TextView btnLogout;
    public final TextView itemBlockList;
    public final TextView btnExit;
    public final TextView itemClearMessage;
    public final ImageView btnSetting;

    private ActivityUserSettingBinding(View root) {
        this.root = root;
        // The title bar include is bound through LayoutTitleBtnBinding, unlike the LayoutTitleIv
        // title bars of other screens.
        titleBar = LayoutTitleBtnBinding.bind(root.findViewById(R.id.title_bar));
        llVip = root.findViewById(R.id.ll_vip);
        itemUpdatePwd = root.findViewById(R.id.item_update_pwd);
        itemMessagePushSet = root.findViewById(R.id.item_message_push_set);
        itemFaq = root.findViewById(R.id.item_faq);
        itemAbout = root.findViewById(R.id.item_about);
        itemPrivacy = root.findViewById(R.id.item_privacy);
        itemClear = root.findViewById(R.id.item_clear);
        itemProtol = root.findViewById(R.id.item_protol);
        // btnLogout and btnExit are TextView fields, so the cast from findViewById succeeds only
        // if those ids hold TextView-type views.
        btnLogout = root.findViewById(R.id.btn_logout);
        itemBlockList = root.findViewById(R.id.item_block_list);
        btnExit = root.findViewById(R.id.btn_exit);
        // itemClearMessage and itemClear are separate rows, under ids item_clearMessage and
        // item_clear.
        itemClearMessage = root.findViewById(R.id.item_clearMessage);
        btnSetting = root.findViewById(R.id.btn_setting);
    }

    public static ActivityUserSettingBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached, as the parent is null and attachToRoot false.
        return new ActivityUserSettingBinding(inflater.inflate(R.layout.activity_user_setting, null, false));
    }

    public View getRoot() {
        return root;
    }
}
