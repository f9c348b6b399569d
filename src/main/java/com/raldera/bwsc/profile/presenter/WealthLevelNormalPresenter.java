/*
 * Two GETs for the wealth-level screen: the user's level info for a given type, parsed as
 * LoginUserInfoBean, and the level list parsed as CharmLevelBean, each passed to its own view
 * method.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.view.WealthLevelNormalActivity;

import java.util.Map;

/** Loads the user's wealth level and the list of levels. */
public class WealthLevelNormalPresenter extends BasePresenter<WealthLevelNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    /**
     * Map.of throws if id or type is null.
     */
    public void getLevelInfo(String id, String type) {
        get("level/info", Map.of("userId", id, "type", type), LoginUserInfoBean.class, view::showUserInfo);
    }

    public void getLevelList(String id) {
        get("level/list", Map.of("userId", id), CharmLevelBean.class, view::showCharmLevels);
    }
}
