/*
 * Edits the user's WeChat number. initData reads the user id, and the change button sends the
 * trimmed input to the presenter under the field key "wxNum". When onUpdateSuccess is called, the
 * screen returns the same value to its caller in the "wechat" extra with RESULT_OK. The no-change
 * button and the back key close the screen with RESULT_CANCELED and no data.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;

import unnamed.ActivityUpdateWechatNumBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.UserInfoUtil;

public class UpdateWechatNumNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements
        UpdateUserInfoPresenter.View {
    public static final Logger LOG = LoggerFactory.getLogger(UpdateWechatNumNormalActivity.class);
    public String userId;
    public ActivityUpdateWechatNumBinding binding;
    public String wechatNum;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateWechatNumBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText("修改微信号");
        binding.titleBar.btnLeft.setOnClickListener(this);
        binding.titleBar.btnRight.setOnClickListener(this);
        // Read once at setup, so initData must run before any change click sends it.
        userId = UserInfoUtil.getUserId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_noChange:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_change:
                // Kept in a field so that onUpdateSuccess returns exactly what was sent. Trimming
                // turns "  abc " into "abc".
                wechatNum = binding.etWechatNum.getText().toString().trim();
                presenter.updateUserInfo(userId, "wxNum", wechatNum);
                break;
        }
    }

    @Override
    public void onUpdateSuccess(BaseResponseBean response) {
        Intent intent = new Intent();
        // Callers read the saved number from the "wechat" extra.
        intent.putExtra("wechat", wechatNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The back key release cancels the result before the superclass handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
