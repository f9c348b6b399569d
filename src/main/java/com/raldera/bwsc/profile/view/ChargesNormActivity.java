/*
 * Shows the current user's price per message, per voice-call minute and per video-call minute.
 * initData asks the presenter for the charge standard, and the reply fills the three labels in
 * onChargeStandardLoaded.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.profile.presenter.ChargesNormPresenter;

import unnamed.ActivityChargesNormBinding;
import unnamed.UserInfoUtil;

/* 收费标准 */
public class ChargesNormActivity extends BaseNormalActivity<ChargesNormPresenter> {
    public ActivityChargesNormBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityChargesNormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void onChargeStandardLoaded(ChargeStandardBean chargeBean) {
        // With null data, the labels keep their layout text. Each price is the server value
        // followed by a unit, so a value of 10 shows as 10金币/条.
        if (chargeBean.getData() != null) {
            this.binding.tvMessagePrice.setText(chargeBean.getData().getPerMessage() + "金币/条");
            this.binding.tvVoicePrice.setText(chargeBean.getData().getPerVoiceCallMinute() + "金币/分钟");
            this.binding.tvVideoPrice.setText(chargeBean.getData().getPerVideoCallMinute() + "金币/分钟");
        }
    }

    @Override
    public ChargesNormPresenter createPresenter() {
        return new ChargesNormPresenter();
    }

    @Override
    public void initData() {
        this.binding.titleBar.tvTitle.setText("收费标准");
        this.binding.titleBar.ivBack.setOnClickListener(view -> onBackClick(view));
        this.presenter.getChargeStandard(UserInfoUtil.getUserId());
    }

    public void reponseError(String errorMessage) {
    }

    @Override
    public void onClick(View view) {
    }
}
