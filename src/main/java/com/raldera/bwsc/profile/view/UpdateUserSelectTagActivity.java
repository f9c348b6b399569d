/*
 * Builds a CheckBox per tag above a save button, ticks those named in the incoming extra, and on
 * save joins the ticked labels with commas and posts them as displayTag; the same list is returned
 * only after success, carried there in selected.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/**
 * Picks the user's tags, preselecting the comma-separated extra "displayTag" (tags outside TAGS are
 * offered too, so they are kept unless unticked). Saving stores them on
 * the server and returns them in the list extra "tag".
 */
public class UpdateUserSelectTagActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {
    public static final String[] TAGS = {"阳光", "幽默", "温柔", "运动", "旅行", "美食", "音乐", "电影"};
    /**
     * Kept in on-screen order; initData and onClick both walk it, so a box not in it is never
     * ticked or saved.
     */
    public final ArrayList<CheckBox> boxes = new ArrayList<>();
    public final ArrayList<String> selected = new ArrayList<>();
    public Button saveButton;

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(this);
        root.addView(saveButton);
        // The button is added first because addBox finds the layout through
        // saveButton.getParent().
        for (String tag : TAGS) addBox(tag);
        return root;
    }

    /** Adds a tag option above the save button. */
    private void addBox(String tag) {
        CheckBox box = new CheckBox(this);
        box.setText(tag);
        // After this add, index boxes.size() - 1 is the box's own position, just before the
        // button: with three boxes present, the fourth goes to index 3 and the button to 4.
        boxes.add(box);
        ((LinearLayout) saveButton.getParent()).addView(box, boxes.size() - 1);
    }

    @Override
    public void initData() {
        String displayTag = getIntent().getStringExtra("displayTag");
        ArrayList<String> old = new ArrayList<>();
        if (!TextUtils.isEmpty(displayTag)) old.addAll(Arrays.asList(displayTag.split(",")));
        // Unknown tags get their own box before the ticking pass, so they start ticked; a tag
        // repeated in the extra gets a box per occurrence.
        for (String tag : old) if (!Arrays.asList(TAGS).contains(tag)) addBox(tag);
        for (CheckBox box : boxes) box.setChecked(old.contains(box.getText().toString()));
    }

    @Override
    public void onClick(View v) {
        selected.clear();
        for (CheckBox box : boxes) if (box.isChecked()) selected.add(box.getText().toString());
        // With no box ticked an empty string is sent.
        presenter.updateUserInfo(UserInfoUtil.getUserId(), "displayTag", TextUtils.join(",", selected));
    }

    @Override
    public void onUpdateSuccess(BaseResponseBean response) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("tag", selected));
        finish();
    }

    @Override
    public void reponseError(String message) {
        ToastUtil.showToastText(this, message);
    }
}
