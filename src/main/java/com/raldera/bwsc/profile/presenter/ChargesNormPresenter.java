/*
 * Gets charge/standard with the user id as the query and hands the parsed prices per message, per
 * voice minute and per video minute to onChargeStandardLoaded; failures show through reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.profile.view.ChargesNormActivity;

import java.util.Map;

/** Loads the coin prices of messages and calls. */
public class ChargesNormPresenter extends BasePresenter<ChargesNormActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getChargeStandard(String id) {
        get("charge/standard", Map.of("userId", id), ChargeStandardBean.class, view::onChargeStandardLoaded);
    }
}
