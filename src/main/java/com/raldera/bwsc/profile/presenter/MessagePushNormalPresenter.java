/*
 * Two calls to the preference endpoints: findPreference GETs the user's push switches and passes
 * the parsed FindPreferenceBean on, and updatePreference POSTs one switch change as a key with its
 * boolean flag.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.profile.view.MessagePushNormalActivity;

import java.util.Map;

/** Loads and changes the user's message-push switches. */
public class MessagePushNormalPresenter extends BasePresenter<MessagePushNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void findPreference(String id) {
        get("preference/find", Map.of("userId", id), FindPreferenceBean.class, view::showPreferences);
    }

    public void updatePreference(String id, boolean flag, String key) {
        // Map.of rejects nulls, so a null id or key throws NullPointerException before any request
        // is made.
        post("preference/update", Map.of("userId", id, "flag", flag, "key", key), BaseResponseBean.class, bean -> {
        });
    }
}
