/*
 * Binds a phone number to the current user in two steps: a code request, then a bind request that
 * carries the code, a password and the message id returned by the first step. The presenter calls
 * back onCodeSent, which stores msgId and starts a countdown on the get-code view. The bind reply
 * arrives in onChangePasswordSuccess, which asks for fresh user info. That info reaches
 * onPhoneBound, which saves the guest flag and closes the screen.
 */
package com.raldera.bwsc.profile.view;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.profile.presenter.BindPhoneNormalPresenter;

import unnamed.ActivityBindPhoneNormalBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.SendCodeTimer;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

public class BindPhoneNormalActivity extends BaseNormalActivity<BindPhoneNormalPresenter> {
    public static final Logger logger = LoggerFactory.getLogger(BindPhoneNormalActivity.class);

    public ActivityBindPhoneNormalBinding binding;

    public String userId;
    /**
     * Message id from the most recently sent code; the bind button refuses to proceed while it is
     * null.
     */
    public String msgId;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityBindPhoneNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Reply to the bind request; fetching user info again lets onPhoneBound update the stored
     * guest flag.
     */
    public void onChangePasswordSuccess(BindPhoneBean result) {
        logger.error("{ 修改密码的返回 }------请求成功");
        this.presenter.getUserInfo(UserInfoUtil.getUserId());
    }

    public void onPhoneBound(LoginUserInfoBean result) {
        ToastUtil.showToastRes(this, R.string.done);
        UserInfoUtil.setGuest(result.getData().getUserMessage().isGuest());
        finish();
    }

    @Override
    public BindPhoneNormalPresenter createPresenter() {
        return new BindPhoneNormalPresenter();
    }

    public void onCodeSent(SendCodeBean result) {
        // 60000 ms in total with 1000 ms ticks gives a 60-step countdown on tvGetCode.
        new SendCodeTimer(this.binding.tvGetCode, this.context, 60000L, 1000L).start();
        this.msgId = result.getData().getMsg_id();
        ToastUtil.showToastRes(this, R.string.code_sent);
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText(R.string.bind_phone_title);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.btBind.setOnClickListener(this);
        userId = UserInfoUtil.getUserId();
    }

    /**
     * Server errors are shown to the user as text toasts.
     */
    public void reponseError(String errorMessage) {
        ToastUtil.showToastText(this.context, errorMessage);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_get_code) {
            String phone = this.binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastRes(this, R.string.enter_phone_code);
                return;
            }
            presenter.sendCode(phone);
        } else if (view.getId() == R.id.bt_bind) {

            String inputPhone = this.binding.etPhone.getText().toString().trim();
            String inputCode = this.binding.etCode.getText().toString().trim();
            String inputPwd = this.binding.etPassword.getText().toString().trim();

            // The checks run in the order phone, code requested, code, password, and the first
            // failure shows a toast and stops. The phone typed here is not put in the bind body,
            // which carries only msgId, the code and the password.
            if (TextUtils.isEmpty(inputPhone)) {
                ToastUtil.showToastRes(this, R.string.enter_phone_code);
                return;
            }

            if (msgId == null) {
                ToastUtil.showToastRes(this, R.string.get_code_first);
                return;
            }

            if (TextUtils.isEmpty(inputCode)) {
                ToastUtil.showToastRes(this, R.string.enter_code);
                return;
            }

            if (TextUtils.isEmpty(inputPwd)) {
                ToastUtil.showToastRes(this, R.string.enter_password);
                return;
            }

            BindPhoneBodyBean params = new BindPhoneBodyBean(msgId, inputCode, inputPwd);

            presenter.bindPhone(UserInfoUtil.getUserId(), params);
        }
    }
}
