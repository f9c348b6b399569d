/*
 * Settings screen. initData wires every row and button to one onClick, which opens sub-screens,
 * shows web pages through ShowHtmlActivity, clears the cache, flips the push preference, or starts
 * an account flow. The btn_logout button leads to account cancellation: CancelAccountDialog, then
 * presenter.cancelAccount. The btn_exit button leads to logout: LogoutDialog, preceded by
 * BindPhoneTipDialog when the phone is unbound, then presenter.logout. handleLogoutResponse and
 * onLogoutConfirm both clear stored user info, restart at JoinYueMianActivity in a fresh task and
 * log out through DemoHelper. handleLogoutResponse also deletes every chat conversation. The
 * dialogs are held in fields so their callbacks can dismiss them.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.easeim.DemoHelper;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.profile.presenter.UserSettingNormalPresenter;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityUserSettingBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.BindPhoneTipDialog;
import unnamed.CancelAccountDialog;
import unnamed.FileUtil;
import unnamed.LogoutDialog;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

public class UserSettingNormalActivity extends BaseNormalActivity<UserSettingNormalPresenter> implements
        CancelAccountDialog.DialogListener,
        LogoutDialog.DialogListener {
    public static final Logger LOG = LoggerFactory.getLogger(UserSettingNormalActivity.class);
    public CancelAccountDialog confirmDialog;
    public LogoutDialog logoutDialog;
    public BindPhoneTipDialog accountDialog;
    public String userId;
    public ActivityUserSettingBinding binding;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Cached for the presenter calls made on account cancellation and logout.
        userId = UserInfoUtil.getUserId();
        binding.titleBar.tvTitle.setText(R.string.settings_title);
        binding.titleBar.btnBack.setOnClickListener(this);
        binding.llVip.setOnClickListener(this);
        binding.itemUpdatePwd.setOnClickListener(this);
        binding.itemMessagePushSet.setOnClickListener(this);
        binding.itemFaq.setOnClickListener(this);
        binding.itemAbout.setOnClickListener(this);
        binding.itemPrivacy.setOnClickListener(this);
        binding.itemClear.setOnClickListener(this);
        binding.itemProtol.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.itemBlockList.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.itemClearMessage.setOnClickListener(this);
        // The push preference is stored as a string: "1" means on, and empty means off.
        // TextUtils.isEmpty also treats null as off, and the button's selected state mirrors this
        // value.
        String pushSetVal = UserInfoUtil.getPushSetting();
        binding.btnSetting.setSelected(!TextUtils.isEmpty(pushSetVal));
    }

    @Override
    public UserSettingNormalPresenter createPresenter() {
        return new UserSettingNormalPresenter();
    }

    @Override
    public void onClick(View v) {
        // A single handler compares the clicked view's id against each control in turn.
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.ll_vip) {
            openActivity(ChargesNormActivity.class);
        } else if (id == R.id.item_update_pwd) {
            openActivity(UpdatePwdNormalActivity.class);
        } else if (id == R.id.item_message_push_set) {
            openActivity(MessagePushNormalActivity.class);
        } else if (id == R.id.item_faq) {//常见问题
            // ShowHtmlActivity takes the page address in "strHtml" and the heading in "title". The
            // privacy and agreement rows below use the same pattern with URLs from string
            // resources.
            Intent intent = new Intent(context, ShowHtmlActivity.class);
            intent.putExtra("strHtml", "https://www.help.example/common_problem-mobile.html");
            intent.putExtra("title", "常见问题");
            startActivity(intent);
        } else if (id == R.id.item_about) {
            openActivity(AboutUsNormalActivity.class);
        } else if (id == R.id.item_privacy) {//隐私政策
            Intent intent = new Intent(context, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.privacy_url));
            intent.putExtra("title", "用户隐私政策");
            startActivity(intent);
        } else if (id == R.id.item_clear) {//清理缓存
            // Stays null if clearAllCache throws, and then no success toast is shown.
            String clearSize = null;
            try {
                // clearAllCache returns the freed size as text, which is placed straight into the
                // toast.
                clearSize = FileUtil.clearAllCache();//清除缓存
                showToast("已经成功清理" + clearSize + "缓存");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.item_protol) {//用户协议

            Intent intent = new Intent(context, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.agreement_url));
            intent.putExtra("title", "用户使用协议");
            startActivity(intent);
        } else if (id == R.id.btn_logout) {
            // This button opens the account-cancellation confirmation. Its confirm callback,
            // onCancelAccountConfirm, calls presenter.cancelAccount.
            showConfirmDialog();
        } else if (id == R.id.item_block_list) {//黑名单列表
            openActivity(BlockListNormalActivity.class);
        } else if (id == R.id.btn_exit) {
            // With no bound phone, the tip dialog comes first. From there the user can continue to
            // the logout dialog or go to bind a phone.
            if (UserInfoUtil.isPhoneUnbound())
                showAccountDialog();
            else
                showLogoutDialog();
        } else if (id == R.id.btn_setting) {
            // The selected state means push is on. A click on a selected button stores "" and then
            // deselects it; a click on an unselected button stores "1" and then selects it. The
            // stored value and the view stay in step.
            if (binding.btnSetting.isSelected())
                UserInfoUtil.setPushSetting("");
            else
                UserInfoUtil.setPushSetting("1");
            binding.btnSetting.setSelected(!binding.btnSetting.isSelected());
        } else if(id == R.id.item_clearMessage){
            Intent intent = new Intent(context, ClearConversationActivity.class);
            startActivity(intent);
        }
    }

    public void showConfirmDialog() {
        // A new dialog is built on each call and replaces the reference held in the field.
        confirmDialog = new CancelAccountDialog(context);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setDialogListener(this);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    public void dismissConfirmDialog() {
        // Null until the dialog has been shown once, so dismissing before that does nothing.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onCancelAccountConfirm() {
        presenter.cancelAccount(userId);
    }

    public void handleLogoutResponse(BaseResponseBean response) {
        dismissConfirmDialog();
        // Each conversation is deleted by its key. Passing true to deleteConversation also removes
        // that conversation's stored messages.
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();

        //获取Map的Entry对象
        Set<Map.Entry<String, EMConversation>> entries = map.entrySet();
        Iterator<Map.Entry<String, EMConversation>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, EMConversation> next = iterator.next();
            EMClient.getInstance().chatManager().deleteConversation(next.getKey(), true);
        }

        // Stored user info is cleared before the login screen starts.
        UserInfoUtil.clearUserInfo();
        Intent intent = new Intent(context, JoinYueMianActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to settings after logging out.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        DemoHelper.getInstance().logout();
    }

    public void showLogoutDialog() {
        logoutDialog = new LogoutDialog(context);
        logoutDialog.setCanceledOnTouchOutside(false);
        logoutDialog.setDialogListener(this);
        logoutDialog.setCancelable(true);
        logoutDialog.show();
    }

    public void dismissLogoutDialog() {
        // There is no null check here. This relies on being called only from onLogoutConfirm and
        // onCancel, which are callbacks of a dialog that showLogoutDialog created.
        logoutDialog.dismiss();
    }

    public void showAccountDialog() {
        // The tip time is recorded on every call, even when the dialog is already visible.
        UserInfoUtil.setAccountTipTime(System.currentTimeMillis());
        // The dialog is built and given its listener only once, then reused on later calls.
        if (accountDialog == null) {
            accountDialog = new BindPhoneTipDialog(this);
            accountDialog.setCanceledOnTouchOutside(false);
            accountDialog.setDialogListener(new BindPhoneTipDialog.DialogListener() {
                @Override
                public void onContinueLogout() {
                    accountDialog.dismiss();
                    showLogoutDialog();
                }

                @Override
                public void onBindPhone() {
                    accountDialog.dismiss();
                    startActivity(new Intent(UserSettingNormalActivity.this, BindPhoneNormalActivity.class));
                }
            });
            accountDialog.setCancelable(true);
        }

        // Prevents a second show() while the dialog is already on screen.
        if (!accountDialog.isShowing()) {
            accountDialog.show();
        }
    }

    public final void showToast(String msg) {
        ToastUtil.showToastText(context, msg);
    }

    @Override
    public void onLogoutConfirm() {
        dismissLogoutDialog();
        // Read before clearUserInfo runs below, so the presenter gets the value from before the
        // stored info is wiped.
        boolean phoneUnbound = UserInfoUtil.isPhoneUnbound();
        presenter.logout(userId, phoneUnbound);
        UserInfoUtil.clearUserInfo();
        Intent intent = new Intent(context, JoinYueMianActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The saved login info is also reset to null, in addition to the clearUserInfo call.
        UserInfoUtil.saveLoginInfo(null);
        DemoHelper.getInstance().logout();
    }

    @Override
    public void onCancel() {
        dismissLogoutDialog();
    }

    @Override
    public void onCancelAccountDismiss() {
        dismissConfirmDialog();
    }

    public void reponseError(String message) {

    }
}
