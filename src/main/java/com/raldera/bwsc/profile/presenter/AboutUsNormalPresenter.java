/*
 * Sends the installed versionName as the version query of a GET to app/version. A code-200 answer
 * goes to the screen's onVersionChecked, and failures go to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.profile.view.AboutUsNormalActivity;

import java.util.Map;
import java.util.Objects;

/** Asks the server whether a newer app version than the installed one exists. */
public class AboutUsNormalPresenter extends BasePresenter<AboutUsNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void checkVersion(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, version becomes null, and Objects.toString then sends
            // an empty value instead, because Map.of rejects null.
            version = null;
        }
        get("app/version", Map.of("version", Objects.toString(version, "")), CheckVersion2Bean.class, view::onVersionChecked);
    }
}
