/*
 * Edits the user's nickname and shows a live character count out of 5. tv_modify sends the trimmed
 * text to the presenter as the "nickname" field, and a successful update returns that text to the
 * caller. Cancel and the back key return an empty nickname instead. Every exit uses result code 4,
 * so the caller tells a change from a cancel by the extra's content.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.UpdateNicknameBinding;
import unnamed.UserInfoUtil;

//修改昵称
public class UpdateNicknameNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {

    private static final Logger logger = LoggerFactory.getLogger(UpdateNicknameNormalActivity.class);

    private UpdateNicknameBinding binding;
    private String userId;
    /**
     * Trimmed text from the last modify tap, kept so that onUpdateSuccess returns exactly the
     * value that was sent.
     */
    private String nickname;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = UpdateNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText("修改昵称");
        binding.titleBar.tvLeft.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);

        userId = UserInfoUtil.getUserId();
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 5; for example, three characters give 3/5. The
                // text itself is not limited here.
                binding.tvCount.setText(s.length() + "/5");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onUpdateSuccess(BaseResponseBean responseBean) {
        Intent intent = new Intent();
        intent.putExtra("nickname", nickname);
        // Result code 4, with the nickname that was sent as the extra.
        setResult(4, intent);
        finish();
    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Intent intent = new Intent();
                // An empty nickname extra marks a cancel, because the result code is 4 just as on
                // success.
                intent.putExtra("nickname", "");
                setResult(4, intent);
                finish();
                break;
            case R.id.tv_modify:
                // Leading and trailing spaces are never sent, and an entry of only spaces is sent
                // as an empty string.
                nickname = binding.etNickname.getText().toString().trim();
                //修改昵称
                presenter.updateUserInfo(userId, "nickname",nickname );
                break;
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key up returns the same empty result as cancel before finishing; super.onKeyUp
        // still runs afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("nickname", "");
            setResult(4, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
