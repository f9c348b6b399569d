/*
 * Displays the signed-in user's profile one row per field and saves each edit to the server as
 * soon as it is made. onResume asks the presenter for the profile, and bindUserInfo stores it and
 * fills every row; onClick ignores taps until that has happened. Picker rows write the picked
 * value into a field and its text view, then call presenter.updateUserInfo with a field name.
 * Nickname, signature and tag rows open other screens, and onActivityResult applies what comes
 * back. For the avatar, a cropped picture yields ossKey and goes through presenter.preUploadFiles
 * and then uploadAvatar; editType, ossKey, avatarUrl and the loading dialog are state that these
 * steps share.
 */
package com.raldera.bwsc.profile.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.profile.presenter.UpdateInfoNormalPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.FileUtil;
import com.google.gson.Gson;
import unnamed.LoadingDialog;
import unnamed.Md5Util;
import unnamed.OssUploadHelper;
import unnamed.PickerHelper;
import unnamed.PictureSelectorHelper;
import unnamed.ToastUtil;
import com.google.gson.reflect.TypeToken;
import unnamed.UpdateUserInfoBinding;
import unnamed.UserInfoUtil;
import unnamed.UserTagAdapter;

/**
 * The presenter comes from createPresenter; every network call goes through it, and results return
 * through bindUserInfo, uploadAvatar, onUpdateSuccess and reponseError.
 */
public class UpdateUserInfoNormalActivity extends BaseNormalActivity<UpdateInfoNormalPresenter> {
    public static final Logger LOGGER = LoggerFactory.getLogger(UpdateUserInfoNormalActivity.class);
    /**
     * Set in createContentView; every view in this class is reached through this binding.
     */
    public UpdateUserInfoBinding binding;
    /**
     * Read once in initData and passed as the first argument of every presenter call.
     */
    public String userId;
    /**
     * Derived from the picked image's path by Md5Util.toWebp. It is the lookup key into the
     * pre-upload result maps, the key for the upload, and the image that onUpdateSuccess reloads.
     */
    public String ossKey;
    /**
     * Comes from the server profile in bindUserInfo, or from the upload result or the pre-upload
     * url map after an avatar pick; it is the value saved for the "avatar" field.
     */
    public String avatarUrl;
    public String job;
    public String income;
    public String education;
    public String weight;
    public String height;
    public String emotionState;
    public String birthday;
    /**
     * Read in initData; a value of "1" selects the first job list in onClick, and any other value
     * selects the second.
     */
    public String gender;
    /**
     * Names the row edited most recently. The value "head" makes onResume skip the refetch and
     * makes onUpdateSuccess reload the avatar, and only a tap on another row that sets a different
     * value clears it.
     */
    public String editType;
    /**
     * This is the list handed to tagAdapter. It is always cleared and refilled in place, followed
     * by notifyDataSetChanged, and is never reassigned.
     */
    public final ArrayList<String> selectedTags = new ArrayList<>();
    public UserTagAdapter tagAdapter;
    /**
     * Replaced by a new dialog on each showLoading call, so dismissLoading only reaches the most
     * recent one.
     */
    public LoadingDialog loadingDialog;
    public final ArrayList<String> jobOptionsMale = new ArrayList<>();
    public final ArrayList<String> jobOptionsFemale = new ArrayList<>();
    public final ArrayList<String> incomeOptions = new ArrayList<>();
    public final ArrayList<String> educationOptions = new ArrayList<>();
    public final ArrayList<String> emotionOptions = new ArrayList<>();
    public final ArrayList<String> heightOptions = new ArrayList<>();
    public final ArrayList<String> weightOptions = new ArrayList<>();
    /**
     * Stays null until bindUserInfo receives a profile; onClick returns at once while it is null.
     */
    public LoginUserInfoBean userInfo;
    /**
     * Set as soon as a crop is picked. For a user whose sex is 2, a later avatar tap on this
     * screen is then refused with the review toast.
     */
    public boolean avatarPending = false;

    @Override
    public View createContentView() {
        binding = UpdateUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Wires every row to onClick and opens the loading dialog before the profile request that
        // onResume sends; bindUserInfo or reponseError closes it.
        binding.titleBar.titleText.setText("我的资料");
        gender = UserInfoUtil.getGender();
        userId = UserInfoUtil.getUserId();
        // The back arrow only finishes the activity; no unsaved state exists, because each field
        // is saved the moment it is chosen.
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.avatarRow.setOnClickListener(this);
        binding.voiceRow.setOnClickListener(this);
        binding.nicknameRow.setOnClickListener(this);
        binding.genderRow.setOnClickListener(this);
        binding.cityRow.setOnClickListener(this);
        binding.birthdayRow.setOnClickListener(this);
        binding.jobRow.setOnClickListener(this);
        binding.heightRow.setOnClickListener(this);
        binding.weightRow.setOnClickListener(this);
        binding.incomeRow.setOnClickListener(this);
        binding.educationRow.setOnClickListener(this);
        binding.emotionStateRow.setOnClickListener(this);
        binding.signRow.setOnClickListener(this);
        binding.tagRow.setOnClickListener(this);
        binding.wechatRow.setOnClickListener(this);
        binding.phoneRow.setOnClickListener(this);
        // Option lists and the tag list are built here, before any click can reach onClick,
        // because onClick and bindUserInfo rely on them.
        showLoading();
        initOptionData();
        initTagList();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Fills the fixed choices for each picker once. A job, income, education or emotion value from
     * the server that is not in these lists is still displayed, since bindUserInfo sets the text
     * directly.
     */
    public final void initOptionData() {
        // 男性职业
        jobOptionsMale.add("IT");
        jobOptionsMale.add("高管");
        jobOptionsMale.add("医生");
        jobOptionsMale.add("律师");
        jobOptionsMale.add("金融");
        jobOptionsMale.add("公务员");
        jobOptionsMale.add("健身教练");
        jobOptionsMale.add("建筑师");
        jobOptionsMale.add("游戏");
        jobOptionsMale.add("摄影师");
        jobOptionsMale.add("自由职业");

        // 女性职业
        jobOptionsFemale.add("护士");
        jobOptionsFemale.add("模特");
        jobOptionsFemale.add("空姐");
        jobOptionsFemale.add("老师");
        jobOptionsFemale.add("秘书");
        jobOptionsFemale.add("舞蹈演员");
        jobOptionsFemale.add("瑜伽教练");
        jobOptionsFemale.add("大学生");
        jobOptionsFemale.add("白领");
        jobOptionsFemale.add("家庭主妇");
        jobOptionsFemale.add("网红主播");
        jobOptionsFemale.add("公务员");
        jobOptionsFemale.add("会计");
        jobOptionsFemale.add("导游");
        jobOptionsFemale.add("设计师");
        jobOptionsFemale.add("自由职业");

        // 收入
        incomeOptions.add("5万以下");
        incomeOptions.add("5万~10万");
        incomeOptions.add("10万~20万");
        incomeOptions.add("20万~30万");
        incomeOptions.add("30万~50万");
        incomeOptions.add("50万~100万");
        incomeOptions.add("100万以上");

        // 学历
        educationOptions.add("初中");
        educationOptions.add("中专");
        educationOptions.add("高中");
        educationOptions.add("大专");
        educationOptions.add("本科");
        educationOptions.add("双学士");
        educationOptions.add("硕士");
        educationOptions.add("博士");

        // 情感状态
        emotionOptions.add("单身");
        emotionOptions.add("恋爱中");
        emotionOptions.add("离异");
        emotionOptions.add("丧偶");
        emotionOptions.add("已婚");
        emotionOptions.add("保密");
        // 体重30-100
        weightOptions.add("30kg以下");
        for (int i = 30; i < 101; i++) {
            weightOptions.add(i + "kg");
        }
        weightOptions.add("100kg以上");
        // 身高 150-200
        for (int i = 150; i < 201; i++) {
            heightOptions.add(i + "cm");
        }
    }

    /**
     * The row id travels through the picker callback to applyOption, which uses it to choose which
     * field the picked text belongs to.
     */
    public final void showOptionPicker(String title, List<String> options,int selectId) {
        PickerHelper.getInstance().showOptionPicker(context, title, options, result -> applyOption(selectId, result));
    }

    /**
     * Each branch updates the field, the row text and its colour, then sends the same string to
     * the server under a fixed field name. For example, picking "本科" with R.id.rl_education sends
     * ("education", "本科"). The ids are distinct, so at most one branch runs.
     */
    private void applyOption(int selectId, String result) {
        if (selectId == R.id.rl_job) {
            job = result;
            binding.jobText.setText(result);
            binding.jobText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "job", job);
        }
        if (selectId == R.id.rl_income) {
            income = result;
            binding.incomeText.setText(result);
            binding.incomeText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "income", income);
        }
        if (selectId == R.id.rl_emotion_state) {
            emotionState = result;
            binding.emotionStateText.setText(result);
            binding.emotionStateText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "emotionState", emotionState);
        }
        if (selectId == R.id.rl_education) {
            education = result;
            binding.educationText.setText(result);
            binding.educationText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "education", education);
        }
        if (selectId == R.id.rl_height) {
            height = result;
            binding.heightText.setText(result);
            binding.heightText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "height", height);
        }
        if (selectId == R.id.rl_weight) {
            weight = result;
            binding.weightText.setText(result);
            binding.weightText.setTextColor(getResources().getColor(R.color.text_filled));
            presenter.updateUserInfo(userId, "weight", weight);
        }
    }

    /**
     * The date string is whatever form PickerHelper delivers; applyBirthday saves it as-is under
     * "birthday".
     */
    public final void showBirthdayPicker() {
        PickerHelper.getInstance().showDatePicker(context, this::applyBirthday);
    }

    private void applyBirthday(String date) {
        birthday = date;
        binding.birthdayText.setText(date);
        binding.birthdayText.setTextColor(ContextCompat.getColor(this, R.color.text_filled));
        presenter.updateUserInfo(userId, "birthday", birthday);
    }

    @Override
    public void onClick(View v) {
        if (userInfo == null) {
            return;
        }
        // Fetched once so that the voice, signature and tag branches can check their review flags
        // and read displayTag.
        LoginUserInfoBean.DataDTO.UserMessageDTO user = userInfo.getData().getUserMessage();
        int vid = v.getId();
        if (vid == R.id.rl_avatar) {
            // When isUpdateState is false, the avatar cannot be changed by anyone; for sex 2 it is
            // also blocked after one pick on this screen.
            if (userInfo != null && !userInfo.getData().isUpdateState()) {
                showToast("头像正在审核中，暂不能修改~");
                return;
            }
            if (userInfo.getData().getUserMessage().getSex() == 2) {
                if (avatarPending) {
                    showToast("头像正在审核中，暂不能修改~");
                    return;
                }
            }
            // Set before the picker opens, so the onResume that follows the picker returning skips
            // the profile fetch and keeps the local preview.
            editType = "head";
            // The selector singleton is told which activity to use before each selection starts.
            PictureSelectorHelper.getInstance().setActivity(this);
            PictureSelectorHelper.getInstance().startSelect(new PictureSelectorHelper.PicSelectorListener() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                    // Only the first selected item is used; its cropped path drives both the
                    // instant Glide preview and the upload key.
                    avatarPending = true;
                    String avatarPath = result.get(0).getCutPath();
                    LOGGER.error("-------带裁剪的图片-------" + avatarPath);
                    Glide.with(UpdateUserInfoNormalActivity.this)
                            .load(result.get(0).getCutPath())
                            .into(binding.avatarImage);
                    // When the cropped path is not a content Uri that FileUtil can resolve, the
                    // raw cropped path is used instead.
                    String path = FileUtil.getPathFromUri(context, Uri.parse(avatarPath));
                    if (TextUtils.isEmpty(path)) {
                        path = avatarPath;
                    }
                    ossKey = Md5Util.toWebp(path);
                    // If the MD5 calculation throws, md5Base64 stays null and the pre-upload
                    // request is still sent with a null hash.
                    String md5Base64 = null;
                    try {
                        md5Base64 = BinaryUtil.calculateBase64Md5(ossKey);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<OssPreUploadFileBean> fileBeans = new ArrayList<>();
                    fileBeans.add(new OssPreUploadFileBean(ossKey, md5Base64));
                    // This dialog stays open until uploadAvatar, onUpdateSuccess or reponseError
                    // dismisses it.
                    showLoading();
                    presenter.preUploadFiles(userId, "avatar", fileBeans);
                }

                @Override
                public void onPicSelectorCancel() {

                }
            });
        } else if (vid == R.id.rl_voice) {
            // A false voice flag means the recording is under review, and the row is locked;
            // bindUserInfo shows the same state as hint text.
            if (!user.isVoiceSignaturesFlag()) {
                showToast("语音签名正在审核中，暂不能修改~");
                return;
            }
            editType = "voice";
            openActivity(UpdateRecordVoiceNormalActivity.class);
        } else if (vid == R.id.rl_nickname) {
            editType = "nickname";
            Intent intent = new Intent(context, UpdateNicknameNormalActivity.class);
            // Request code 4 is matched in onActivityResult, which reads the "nickname" extra.
            startActivityForResult(intent, 4);
        } else if (vid == R.id.rl_gender) {
            showToast("性别不可更改");
        } else if (vid == R.id.rl_birthday) {
            showBirthdayPicker();
        } else if (vid == R.id.rl_job) {
            // A fresh list is built on each tap so the picker never holds either stored option
            // list directly.
            List<String> jobOptions = new ArrayList<>();
            if (gender.equals("1")) {
                jobOptions.addAll(jobOptionsMale);
            } else {
                jobOptions.addAll(jobOptionsFemale);
            }
            showOptionPicker("请选择您的职业", jobOptions, R.id.rl_job);
        } else if (vid == R.id.rl_income) {
            showOptionPicker("请选择您的年收入", incomeOptions, R.id.rl_income);
        } else if (vid == R.id.rl_emotion_state) {
            showOptionPicker("请选择您的情感状态", emotionOptions, R.id.rl_emotion_state);
        } else if (vid == R.id.rl_education) {
            showOptionPicker("请选择您的学历", educationOptions, R.id.rl_education);
        } else if (vid == R.id.rl_height) {
            showOptionPicker("请选择您的身高", heightOptions, R.id.rl_height);
        } else if (vid == R.id.rl_weight) {
            showOptionPicker("请选择您的体重", weightOptions, R.id.rl_weight);
        } else if (vid == R.id.rl_sign) {
            if (!user.isSignatureFlag()) {
                showToast("个性签名正在审核中，暂不能修改~");
                return;
            }
            editType = "sign";
            // Request code 3 is matched in onActivityResult, which reads the "sign" extra.
            startActivityForResult(new Intent(context, UpdateSignNormalActivity.class), 3);
        }  else if (vid == R.id.rl_mytag) {
            editType = "mytag";
            Intent intent = new Intent(context, UpdateUserSelectTagActivity.class);
            // The current tags go to the selector as the raw comma-separated string; the choice
            // comes back under request code 2 as a "tag" string list.
            intent.putExtra("displayTag", user.getDisplayTag());
            startActivityForResult(intent, 2);
        } else if (vid == R.id.rl_wechat) {
            openActivity(UpdateWechatNumNormalActivity.class);
        } else if (vid == R.id.rl_phone) {
            // Only a number longer than 11 characters opens the binding screen, the same test
            // bindUserInfo uses to show the placeholder; a normal 11-digit number does nothing
            // here.
            if (userInfo.getData().getUserMessage().getPhoneNumber().length() > 11) {
                startActivity(new Intent(this, BindPhoneNormalActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is refetched on every resume except after an avatar pick. A refetch would
        // rebind the server avatar over the local crop preview. editType keeps "head" until the
        // voice, nickname, signature or tag row is tapped, so later resumes skip the fetch too.
        if (TextUtils.isEmpty(editType)) {
            presenter.getUserInfo(userId);
        } else {
            if (!editType.equals("head")) {
                presenter.getUserInfo(userId);
            }
        }
    }

    @Override
    public void dismissDialogIfShowing() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                dismissLoading();
            }
        }
        presenter.detachView();
    }

    /**
     * The dialog cannot be dismissed by touch or back; instead onDialogKey turns a back press into
     * finishing the whole activity.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setOnKeyListener(this::onDialogKey);
    }

    /**
     * Returning true consumes the back key after finish; other keys return false and reach the
     * dialog as usual.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs after every field update, not only after the avatar is saved. Because editType keeps
     * "head" until another editing row is tapped, a later job change also reloads the avatar from
     * ossKey; isDestroyed prevents loading into a finished activity.
     */
    public void onUpdateSuccess(BaseResponseBean bean) {
        dismissLoading();
        if (!TextUtils.isEmpty(editType) && editType.equals("head") && !isDestroyed()) {
            OssUploadHelper.loadImage(this, ossKey, R.mipmap.avatar_placeholder, R.mipmap.avatar_placeholder, binding.avatarImage);
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToastText(context, msg);
    }

    /**
     * Any presenter failure closes the dialog and shows the server or client message as a toast.
     */
    public void reponseError(String error) {
        dismissLoading();
        showToast(error);
    }

    /**
     * A wrapping row flexbox lets tags of different widths flow onto several lines.
     */
    public final void initTagList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.tagRecyclerView.setLayoutManager(layoutManager);
        tagAdapter = new UserTagAdapter(context, R.layout.item_user_tag, selectedTags);
        binding.tagRecyclerView.setAdapter(tagAdapter);
        // Tapping the tag area opens the same selector as the tag row, using the displayTag from
        // the profile stored by bindUserInfo.
        binding.tagRecyclerView.setOnClickListener(this::openTagSelector);
    }

    private void openTagSelector(View v) {
        Intent intent = new Intent(context, UpdateUserSelectTagActivity.class);
        intent.putExtra("displayTag", userInfo.getData().getUserMessage().getDisplayTag());
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen left without a result returns no data, and the rows stay as they are.
        if (data == null) return;
        // The list is cleared first. Views switch to the tag list only when at least one tag
        // returns; with none, the list is empty but visibility and the adapter are left as they
        // were.
        if (requestCode == 2) {
            ArrayList<String> tag = data.getStringArrayListExtra("tag");
            selectedTags.clear();
            if (tag != null && tag.size() > 0) {
                binding.tagHintText.setVisibility(View.GONE);
                binding.tagHintIcon.setVisibility(View.GONE);
                binding.tagRecyclerView.setVisibility(View.VISIBLE);
                selectedTags.addAll(tag);
                tagAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 3) {
            // An empty signature leaves the row untouched; a non-empty one hides the hint and
            // shows the text.
            String sign = data.getStringExtra("sign");
            if (!TextUtils.isEmpty(sign)) {
                binding.signHintText.setVisibility(View.GONE);
                binding.signText.setText(sign);
            }
        }
        if (requestCode == 4) {
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.nicknameText.setText(nickname);
            }
        }
    }

    /**
     * An empty or missing keys map means the server needs no upload for this file, so the url
     * stored under ossKey in urls is saved straight away. Otherwise the upload key for ossKey is
     * used to send the file.
     */
    public void uploadAvatar(OssPreUploadResultBean resultBean) {
        Map<String, String> keys = resultBean.getKeys();
        Map<String, String> urls = resultBean.getUrls();
        if (keys == null || keys.isEmpty()) {
            dismissLoading();
            avatarUrl = urls.get(ossKey);
            presenter.updateUserInfo(userId, "avatar", avatarUrl);
            return;
        }
        String uploadKey = keys.get(ossKey);
        // Both callbacks post to the UI thread with runOnUiThread before touching the dialog,
        // toasts or presenter.
        OssUploadHelper.uploadFile(ossKey, uploadKey, resultBean, new OssUploadHelper.OssUploadCallback() {
            @Override
            public void onSuccess(String response) {
                // The response is read as a flat JSON object of strings; any of url, warn, error,
                // message or code may be absent and then reads as null.
                Map<String, String> result = new Gson().fromJson(response, new TypeToken<Map<String, String>>() {
                }.getType());
                String url = result.get("url");
                String warn = result.get("warn");
                String error = result.get("error");
                String message = result.get("message");
                String code = result.get("code");
                // avatarUrl is assigned before the hop to the UI thread, and handleResult saves
                // this field rather than the url parameter.
                if (!TextUtils.isEmpty(url)) {
                    avatarUrl = url;
                    LOGGER.error("-------url----------" + url);
                }
                runOnUiThread(() -> handleResult(url, warn, error, code, message));
            }

            @Override
            public void onFailure() {
                runOnUiThread(this::handleFailure);
            }

            private void handleFailure() {
                dismissLoading();
                showToast("图片上传失败！");
            }

            private void handleResult(String url, String warn, String error, String code, String message) {
                // The avatar field is saved only for a stored picture: a url and neither warn nor
                // error. Otherwise the dialog closes.
                if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(warn) && TextUtils.isEmpty(error)) {
                    presenter.updateUserInfo(userId, "avatar", avatarUrl);
                } else {
                    dismissLoading();
                }
                // Warn and error produce the same toast, so a response carrying both shows it
                // twice.
                if (!TextUtils.isEmpty(warn)) {
                    showToast(getString(R.string.picture_not_allowed));
                }
                if (!TextUtils.isEmpty(error)) {
                    showToast(getString(R.string.picture_not_allowed));
                }
                // Of all numeric codes, only 500 leads to a toast: the server message, or the
                // fixed fallback text when the message is empty.
                if (!TextUtils.isEmpty(code)) {
                    int errorCode = Integer.parseInt(code);
                    if (errorCode == 500) {
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        } else {
                            showToast("未知错误");
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog first in every case. A null profile leaves any earlier userInfo in place
     * and only shows a toast.
     */
    public void bindUserInfo(LoginUserInfoBean userInfo) {
        dismissLoading();
        if (userInfo == null) {
            showToast(getString(R.string.user_info_failed));
            return;
        }
        this.userInfo = userInfo;
        LoginUserInfoBean.DataDTO.UserMessageDTO user = userInfo.getData().getUserMessage();
        // The server avatar replaces any local preview. This is why onResume skips this fetch
        // while editType is "head".
        avatarUrl = user.getAvatar();
        OssUploadHelper.loadImage(this, user.getAvatar(), R.mipmap.avatar_default, R.mipmap.avatar_default, binding.avatarImage);
        binding.nicknameText.setText(user.getNickName());
        binding.birthdayText.setText(user.getBron());
        // Sex 1 shows the first label; every other value shows the second and also fills the
        // WeChat row, which is set only in this branch.
        if (user.getSex() == 1) {
            binding.genderText.setText("男");
        } else {
            binding.genderText.setText("女");
            binding.wechatText.setText(user.getWxNum());
        }
        binding.cityText.setText(user.getLastCity());
        // A phone value longer than 11 characters counts as not yet set, so placeholder text and
        // an arrow are shown. INVISIBLE rather than GONE keeps the arrow's space in the row.
        if (!TextUtils.isEmpty(user.getPhoneNumber()) && user.getPhoneNumber().length() > 11) {
            binding.phoneText.setText("待完善");
            binding.phoneText.setTextColor(getResources().getColor(R.color.text_hint));
            binding.phoneArrow.setVisibility(View.VISIBLE);
        } else {
            binding.phoneText.setTextColor(getResources().getColor(R.color.text_filled));
            binding.phoneText.setText(user.getPhoneNumber());
            binding.phoneArrow.setVisibility(View.INVISIBLE);
        }
        // The voice row has three states: under review, recorded (a non-empty voiceSignatures) or
        // not recorded.
        if (!user.isVoiceSignaturesFlag()) {
            binding.voiceText.setTextColor(getResources().getColor(R.color.text_hint));
            binding.voiceText.setText("审核中");
        } else {
            if (!TextUtils.isEmpty(user.getVoiceSignatures())) {
                binding.voiceText.setTextColor(getResources().getColor(R.color.text_filled));
                binding.voiceText.setText("已录制");
            } else {
                binding.voiceText.setTextColor(getResources().getColor(R.color.text_hint));
                binding.voiceText.setText("去录制");
            }
        }
        // Height and weight are nullable non-string values; concatenating them with "" shows them
        // as plain text, for example 170 becomes "170".
        if (user.getHeight() != null) {
            binding.heightText.setText(user.getHeight() + "");
            binding.heightText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.heightText.setText(getString(R.string.not_filled_in));
            binding.heightText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (user.getWeight() != null) {
            binding.weightText.setText(user.getWeight() + "");
            binding.weightText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.weightText.setText(getString(R.string.not_filled_in));
            binding.weightText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (!TextUtils.isEmpty(user.getEmotionState())) {
            binding.emotionStateText.setText(user.getEmotionState());
            binding.emotionStateText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.emotionStateText.setText(getString(R.string.not_filled_in));
            binding.emotionStateText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (!TextUtils.isEmpty(user.getEducation())) {
            binding.educationText.setText(user.getEducation());
            binding.educationText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.educationText.setText(getString(R.string.not_filled_in));
            binding.educationText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            binding.incomeText.setText(user.getIncome());
            binding.incomeText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.incomeText.setText(getString(R.string.not_filled_in));
            binding.incomeText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (!TextUtils.isEmpty(user.getJob())) {
            binding.jobText.setText(user.getJob());
            binding.jobText.setTextColor(getResources().getColor(R.color.text_filled));
        } else {
            binding.jobText.setText(getString(R.string.not_filled_in));
            binding.jobText.setTextColor(getResources().getColor(R.color.text_hint));
        }
        // During signature review the hint shows the review text, and any existing signature is
        // still shown below it.
        if (!user.isSignatureFlag()) {
            binding.signHintText.setVisibility(View.VISIBLE);
            binding.signHintText.setText("审核中");
            if (!TextUtils.isEmpty(user.getSignature())) {
                binding.signText.setVisibility(android.view.View.VISIBLE);
                binding.signText.setText(user.getSignature());
            } else {
                binding.signText.setVisibility(android.view.View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(user.getSignature())) {
                binding.signHintText.setVisibility(android.view.View.GONE);
                binding.signText.setVisibility(android.view.View.VISIBLE);
                binding.signText.setText(user.getSignature());
            } else {
                binding.signHintText.setVisibility(View.VISIBLE);
                binding.signHintText.setTextColor(getResources().getColor(R.color.text_hint));
                binding.signText.setVisibility(android.view.View.GONE);
                binding.signHintText.setText(getString(R.string.not_filled_in));
            }
        }
        // The tag string is split on commas, so "a,b,c" yields three tags; String.split drops
        // trailing empty pieces, so "a,b," yields two.
        if (!TextUtils.isEmpty(user.getDisplayTag())) {
            binding.tagHintText.setVisibility(View.GONE);
            binding.tagHintIcon.setVisibility(View.GONE);
            binding.tagRecyclerView.setVisibility(View.VISIBLE);
            selectedTags.clear();
            String[] tags = user.getDisplayTag().split(",");
            Collections.addAll(selectedTags, tags);
            tagAdapter.notifyDataSetChanged();
        } else {
            binding.tagHintText.setVisibility(View.VISIBLE);
            binding.tagHintText.setTextColor(getResources().getColor(R.color.text_hint));
            binding.tagRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public UpdateInfoNormalPresenter createPresenter() {
        return new UpdateInfoNormalPresenter();
    }
}
