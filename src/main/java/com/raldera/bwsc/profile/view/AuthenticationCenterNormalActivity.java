/*
 * Shows the current user's real-name, real-person and phone verification status and opens the
 * matching flow when a row is tapped. initData reads the user id, and onResume asks the presenter
 * for user info every time the screen returns. The reply lands in updateAuthenticationStatus,
 * which stores it in userInfo. onClick reads userInfo to decide whether a tap opens anything, so
 * taps made before the first reply do nothing.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.presenter.AuthenticationCenterNormalPresenter;

import unnamed.ActivityAuthenticationCenterNormalBinding;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/* 认证中心 */
public class AuthenticationCenterNormalActivity extends BaseNormalActivity<AuthenticationCenterNormalPresenter> {
    public ActivityAuthenticationCenterNormalBinding binding;
    public String userId;
    /**
     * Last server reply whose userMessage was non-null; null until that reply arrives.
     */
    public LoginUserInfoBean userInfo;

    @Override
    public void dismissDialogIfShowing() {
    }

    @Override
    public View createContentView() {
        binding = ActivityAuthenticationCenterNormalBinding.inflate(getLayoutInflater());

        binding.titleBar.ivBack.setOnClickListener(this);
        binding.rlRealNameAuth.setOnClickListener(this);
        binding.rlRealPersonAuth.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Fills the three status rows from server user data. If userMessage is null it returns early,
     * and the rows and the user info that the taps read stay as they were.
     */
    public void updateAuthenticationStatus(LoginUserInfoBean userData) {
        if (userData.getData().getUserMessage() == null) return;
        this.userInfo = userData;

        // Type 0 shows the go-verify text, 1 shows the under-review text, and 2 hides the text and
        // gives the row the verified background; any other value leaves the row unchanged.
        int authenticationType = userInfo.getData().getUserMessage().getAuthenticationType();
        if (authenticationType == 0) {
            binding.tvRealPersonStatus.setText("去认证");
        } else if (authenticationType == 1) {
            binding.tvRealPersonStatus.setText("审核中");
        } else if (authenticationType == 2) {
            binding.tvRealPersonStatus.setVisibility(View.INVISIBLE);
            binding.rlRealPersonAuth.setBackgroundResource(R.mipmap.bg_verified);
        }


        // The isAuthentication flag takes priority over realNameAuthStatus. Only when the flag is
        // false does the status string pick the label, and "pass" or any unlisted value leaves the
        // label as it was.
        if (userData.getData().getUserMessage().isAuthentication()) {
            binding.tvRealNameStatus.setVisibility(View.INVISIBLE);
            binding.rlRealNameAuth.setBackgroundResource(R.mipmap.bg_verified);
        } else {
            String realNameAuthStatus = userData.getData().getUserMessage().getRealNameAuthStatus();

            switch (realNameAuthStatus) {
                case "unknown":
                    binding.tvRealNameStatus.setText("去认证");
                    break;
                case "auditing":
                    binding.tvRealNameStatus.setText("审核中");
                    break;
                case "pass":
                    break;
            }


        }

        // A number longer than 11 characters counts as not yet bound. For example, 12 characters
        // shows the prompt, while 11 marks the row verified; onClick applies the same test before
        // opening BindPhoneNormalActivity.
        if (userData.getData().getUserMessage().getPhoneNumber().length() > 11) {
            binding.tvPhoneStatus.setText("去认证");
        } else {
            binding.tvPhoneStatus.setVisibility(View.INVISIBLE);
            binding.rlPhone.setBackgroundResource(R.mipmap.bg_verified);
        }
    }

    @Override
    public AuthenticationCenterNormalPresenter createPresenter() {
        return new AuthenticationCenterNormalPresenter();
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText("认证中心");
        userId = UserInfoUtil.getUserId();
    }

    public void reponseError(String errorMessage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the rows after the user comes back from one of the
        // verification screens.
        presenter.getUserInfo(userId);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_real_name_auth) {
            // Real-name verification requires real-person type 2 first; otherwise a toast appears.
            // A verified, auditing or pass state does nothing, so the flow opens only for the
            // remaining statuses.
            if (userInfo != null) {
                if (userInfo.getData().getUserMessage().getAuthenticationType() != 2) {
                    ToastUtil.showToastText(context, "未完成真人认证");
                    return;
                }

                if (userInfo.getData().getUserMessage().isAuthentication()) return;

                String realNameAuthStatus = userInfo.getData().getUserMessage().getRealNameAuthStatus();

                if (realNameAuthStatus.equals("auditing")) return;
                if (realNameAuthStatus.equals("pass")) return;

                openActivity(RealNameAuthNormalActivity.class);
            }
        } else if (view.getId() == R.id.rl_real_person_auth) {
            if (userInfo != null) {
                // Only type 0 opens the real-person flow; the under-review and verified types do
                // nothing.
                if (userInfo.getData().getUserMessage().getAuthenticationType() != 0) return;
                openActivity(RealPersonAuthNormalActivity.class);
            }
        } else if (view.getId() == R.id.rl_phone) {
            if (userInfo != null && userInfo.getData().getUserMessage().getPhoneNumber().length() > 11) {
                openActivity(BindPhoneNormalActivity.class);
            }
        }
    }
}
