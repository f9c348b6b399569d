/*
 * Edits the signature in a form built in code: the save click trims the text and posts it as the
 * signature field through UpdateUserInfoPresenter, and only the success callback returns it to the
 * caller and closes. The sign field carries the text from click to callback.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;

import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/** Edits the signature: saves it on the server and returns it in extra "sign". */
public class UpdateSignNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {
    public EditText signEdit;
    public Button saveButton;
    /**
     * Holds the text last sent, so the returned extra matches what the server got even if the box
     * is edited later.
     */
    public String sign = "";

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        signEdit = new EditText(this);
        signEdit.setHint("个性签名");
        saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(this);
        root.addView(signEdit);
        root.addView(saveButton);
        return root;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // An empty box is sent as an empty signature.
        sign = signEdit.getText().toString().trim();
        presenter.updateUserInfo(UserInfoUtil.getUserId(), "signature", sign);
    }

    @Override
    public void onUpdateSuccess(BaseResponseBean response) {
        setResult(RESULT_OK, new Intent().putExtra("sign", sign));
        finish();
    }

    @Override
    public void reponseError(String message) {
        // On failure the screen stays open, so the user can save again.
        ToastUtil.showToastText(this, message);
    }
}
