/*
 * Changes the account password with an SMS code. initData shows the stored phone and wires the
 * three buttons. The send button starts a 60-second countdown on itself, ticking each second, and
 * asks the presenter for a code. handleSendCode keeps the returned message id. The commit button
 * validates the form and sends code, message id and new password, and handleUpdatePwd confirms and
 * closes.
 */
package com.raldera.bwsc.profile.view;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.profile.presenter.UpdatePwdNormalPresenter;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import unnamed.SendCodeTimer;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;
import unnamed.UpdatePwdNormalBinding;

public class UpdatePwdNormalActivity extends BaseNormalActivity<UpdatePwdNormalPresenter> {
    public UpdatePwdNormalBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(UpdatePwdNormalActivity.class);
    public String userId;
    /**
     * Null until handleSendCode runs; commit refuses while it is null, and each later send
     * overwrites it.
     */
    public String msgId;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = UpdatePwdNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public UpdatePwdNormalPresenter createPresenter() {
        return new UpdatePwdNormalPresenter();
    }

    public void reponseError(String responseError) {
        ToastUtil.showToastText(context, responseError);
    }

    public void handleSendCode(SendCodeBean bean) {
        msgId = bean.getData().getMsg_id();
        ToastUtil.showToastRes(this, R.string.code_sent);
    }

    /**
     * The bean is not read; any call here is treated as success.
     */
    public void handleUpdatePwd(UpdatePwdBean bean) {
        LOG.error("{ 修改密码的返回 }------请求成功");
        ToastUtil.showToastRes(UpdatePwdNormalActivity.this, R.string.done);
        finish();
    }

    @Override
    public void initData() {
        binding.titleBar.titleText.setText(R.string.change_password_title);
        binding.titleBar.backButton.setOnClickListener(this);
        binding.sendCodeButton.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        userId = UserInfoUtil.getUserId();
        binding.phoneText.setText(UserInfoUtil.getPhone());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_send) {
            //验证码倒计时
            new SendCodeTimer(binding.sendCodeButton, context, 60000, 1000).start();
            presenter.sendCode(userId);
        } else if (id == R.id.tv_commit) {
            //调用修改密码接口
            String code = binding.codeEdit.getText().toString().trim();
            String pwd = binding.pwdEdit.getText().toString().trim();
            String confirm = binding.confirmPwdEdit.getText().toString().trim();
            // Checks run in order: message id, code, password, confirmation, length, match, and
            // the first failure's toast is shown. For example, "abc12" typed in both fields passes
            // the empty checks but stops at the length check.
            if (msgId == null) {
                ToastUtil.showToastRes(this, R.string.get_code_first);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToastRes(this, R.string.enter_phone_code);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showToastRes(this, R.string.enter_password);
                return;
            }
            if (TextUtils.isEmpty(confirm)) {
                ToastUtil.showToastRes(this, R.string.enter_password);
                return;
            }
            // Length is measured after trimming, so "  abc12  " counts as 5 and is refused.
            if(pwd.length()< 6){
                ToastUtil.showToastRes(this, R.string.password_too_short);
                return;
            }
            if(!confirm.equals(pwd)){
                ToastUtil.showToastRes(this, R.string.password_differ);
                return;
            }
            // The confirmation is only compared locally and is not sent.
            presenter.updatePwd( code,msgId, pwd);
        }
    }

}
