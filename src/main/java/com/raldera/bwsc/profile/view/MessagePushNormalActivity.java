/*
 * Runs a settings screen of eight notification toggles, each an ImageView whose selected state is
 * the on/off value. initData wires the listeners and asks the presenter for stored preferences,
 * which showPreferences copies onto the views. Each tap flips a view and sends its new state, with
 * a server key, to presenter.updatePreference. The views' selected states are the only local copy
 * of the preferences.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.profile.presenter.MessagePushNormalPresenter;

import unnamed.ActivityMessagePushBinding;
import unnamed.UserInfoUtil;

public class MessagePushNormalActivity
        extends BaseNormalActivity<MessagePushNormalPresenter> {

    public ActivityMessagePushBinding binding;

    public String userId;

    @Override
    public MessagePushNormalPresenter createPresenter() {
        return new MessagePushNormalPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityMessagePushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * No dialog is used on this screen, so there is nothing to dismiss.
     */
    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public void initData() {

        binding.layoutTitle
                .textTitle
                .setText(getString(R.string.str_message_push));

        binding.layoutTitle.linearTitleBack
                .setOnClickListener(this);

        binding.imageNewMessage.setOnClickListener(this);
        binding.imageSystemPush.setOnClickListener(this);
        binding.imageOfficial.setOnClickListener(this);
        binding.imageNote.setOnClickListener(this);
        binding.imageWeChatPush.setOnClickListener(this);
        binding.imageSound.setOnClickListener(this);
        binding.imageShock.setOnClickListener(this);
        binding.imageMsgTone.setOnClickListener(this);

        // Kept in a field because every later updatePreference call reuses it.
        userId = UserInfoUtil.getUserId();
        presenter.findPreference(userId);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.linearTitleBack) {

            finish();

        } else if (id == R.id.imageSystemPush) {

            // The view is flipped before its state is read, so the request carries the value after
            // the tap. For example, a selected view becomes unselected and sends false with
            // "pushInform".
            binding.imageSystemPush.setSelected(!binding.imageSystemPush.isSelected());
            updatePreference(binding.imageSystemPush.isSelected(), "pushInform");

        } else if (id == R.id.imageNewMessage) {

            binding.imageNewMessage.setSelected(!binding.imageNewMessage.isSelected());
            updatePreference(binding.imageNewMessage.isSelected(), "praiseWarn");

        } else if (id == R.id.imageMsgTone) {

            binding.imageMsgTone.setSelected(!binding.imageMsgTone.isSelected());
            updatePreference(binding.imageMsgTone.isSelected(), "chatMessage");

        } else if (id == R.id.imageSound) {

            binding.imageSound.setSelected(!binding.imageSound.isSelected());
            updatePreference(binding.imageSound.isSelected(), "sound");

        } else if (id == R.id.imageShock) {

            binding.imageShock.setSelected(!binding.imageShock.isSelected());
            updatePreference(binding.imageShock.isSelected(), "vibration");

        } else if (id == R.id.imageWeChatPush) {

            binding.imageWeChatPush.setSelected(!binding.imageWeChatPush.isSelected());
            updatePreference(binding.imageWeChatPush.isSelected(), "wxMessage");

        } else if (id == R.id.imageNote) {

            binding.imageNote.setSelected(!binding.imageNote.isSelected());
            updatePreference(binding.imageNote.isSelected(), "note");

        } else if (id == R.id.imageOfficial) {

            binding.imageOfficial.setSelected(!binding.imageOfficial.isSelected());
            updatePreference(binding.imageOfficial.isSelected(), "officialMessage");
        }
    }

    /**
     * Sends one key and value per tap, using the userId stored in initData.
     */
    public final void updatePreference(boolean flag, String key) {

        presenter.updatePreference(userId, flag, key);
    }

    public void showPreferences(FindPreferenceBean preferenceBean) {

        // When data is null, every toggle keeps its current state.
        if (preferenceBean.getData() != null) {

            FindPreferenceBean.DataDTO preferenceData = preferenceBean.getData();

            binding.imageSystemPush.setSelected(preferenceData.isPushInform());
            binding.imageNewMessage.setSelected(preferenceData.isPraiseWarn());
            binding.imageMsgTone.setSelected(preferenceData.isChatMessage());
            binding.imageSound.setSelected(preferenceData.isSound());
            binding.imageShock.setSelected(preferenceData.isVibration());
            binding.imageWeChatPush.setSelected(preferenceData.isWxMessage());
            binding.imageNote.setSelected(preferenceData.isNote());
            binding.imageOfficial.setSelected(preferenceData.isOfficialMessage());
        }
    }

    /**
     * Does nothing with msg, so a toggle stays flipped on screen whatever the server answers.
     */
    public void reponseError(String msg) {

    }
}
