/*
 * Shows the user's wealth level card and a four-column grid of levels. initData sets up the grid
 * and asks the presenter for "wealth" level info. showUserInfo keeps that info, fills the card and
 * requests the level list. showCharmLevels then fills the grid and reads the kept info to title
 * the user's level group. The order matters, because showCharmLevels reads userInfo, which
 * showUserInfo assigns before it requests the list.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.presenter.WealthLevelNormalPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityWealthLevelBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.CharmLevelAdapter;
import unnamed.UserInfoUtil;

public class WealthLevelNormalActivity extends BaseNormalActivity<WealthLevelNormalPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(WealthLevelNormalActivity.class);
    public String userId;
    public LoginUserInfoBean userInfo;
    public CharmLevelAdapter giftAdapter;
    public ActivityWealthLevelBinding binding;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityWealthLevelBinding.inflate(getLayoutInflater());
        // The back listener is set here, because this is where the binding is created.
        binding.titleBar.btnBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public WealthLevelNormalPresenter createPresenter() {
        return new WealthLevelNormalPresenter();
    }

    public final void initGiftList() {
        binding.giftHeader.ivIcon.setImageDrawable(getDrawable(R.mipmap.ic_gift));
        binding.giftHeader.tvTitle.setText("送礼物");
        // Four levels per row.
        binding.rvLevels.setLayoutManager(new GridLayoutManager(context, 4));
        giftAdapter = new CharmLevelAdapter(context);
        binding.rvLevels.setAdapter(giftAdapter);
    }

    //查看所有魅力等级
    public void showCharmLevels(CharmLevelBean bean) {
        // Maps each level id, as a string, to its title. A group id of 3 looks up the key "3", and
        // an id with no match yields null, which the TextView shows as empty.
        Map<String, String> levels = new HashMap();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Entries are appended to whatever the adapter already holds.
                giftAdapter.addData(new CharmLevelEntity(bean.getData().get(i), 1));
                levels.put(bean.getData().get(i).getId() + "", bean.getData().get(i).getTitle());
            }
        }
        giftAdapter.notifyDataSetChanged();

        // Without level info (no data in its reply) the card's group stays as it is.
        if (userInfo.getData() == null) return;
        // The group id of the user's current wealth level is matched against the level ids
        // collected above.
        int groupId = userInfo.getData().getWealth().getLevel().getGroupId();
        binding.levelCard.tvGroupTitle.setText(levels.get(groupId + ""));
        CharmLevelAdapter.setGroupIcon(this, groupId, binding.levelCard.groupBadge);
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText("我的财富等级");
        userId = UserInfoUtil.getUserId();
        initGiftList();
        presenter.getLevelInfo(userId, "wealth");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    //显示用户信息
    public void showUserInfo(LoginUserInfoBean loginBean) {
        // Stored before the list request so that showCharmLevels can read it when the list
        // arrives.
        userInfo = loginBean;
        presenter.getLevelList(userId);
        if (loginBean.getData() != null) {
            CharmLevelAdapter.setLevelIcon(this, loginBean.getData().getWealth().
                    getLevel().getId(), binding.levelCard.levelIcon);
            CharmLevelAdapter.setLevelBadge(this, loginBean.getData().getWealth().
                    getLevel().getId(), binding.levelCard.levelBadge);


            int value = loginBean.getData().getWealth().getValue();
            binding.levelCard.tvWealthValue.setText("财富值   " + value);
            binding.levelCard.tvLevel.setText("等级     " + loginBean.getData().getWealth().getLevel().getId());
            binding.levelCard.tvCurrentLevel.setText("Lv" + loginBean.getData().getWealth().getLevel().getId());
            // The next level is labeled as the current level id plus one, so Lv4 shows Lv5 next.
            binding.levelCard.tvNextLevel.setText("Lv" + (loginBean.getData().getWealth().getLevel().getId() + 1));
            // The remaining amount is the level's max minus the current value. A max of 1000 with
            // a value of 750 shows 250.
            binding.levelCard.tvUpgradeDistance.setText("距离升级还差:" + (loginBean.getData().getWealth().getLevel().getMax() - value));

            // A value above the level's max fills the bar completely.
            if (value > loginBean.getData().getWealth().getLevel().getMax()) {
                binding.levelCard.progressBar.setProgress(100);
            } else {
                // Progress is (value − min) / (max − min) × 100, truncated. With min 500, max 1000
                // and value 750, that gives 250 / 500 × 100 = 50. Doubles keep the division from
                // truncating to 0 before the multiply.
                double gained = value - loginBean.getData().getWealth().getLevel().getMin();
                double span = loginBean.getData().getWealth().getLevel().getMax() -
                        loginBean.getData().getWealth().getLevel().getMin();
                int progress = (int) (gained / span * 100);
                binding.levelCard.progressBar.setProgress(progress);
            }
        }
    }

    public void reponseError(String message) {

    }
}
