/*
 * Keeps the signed-in user's fields as strings and flags in one private preferences file, reached
 * through the application instance. saveLoginInfo stores the whole login answer as JSON together
 * with fields read from it. The getters read single keys back and return null for any key never
 * written, and clearUserInfo drops the user keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raldera.bwsc.base.BaseApplication;
import com.raldera.bwsc.bean.LoginUserInfoBean;

/** The signed-in user's local record, kept in the SharedPreferences file "user_info". */
public final class UserInfoUtil {

    /**
     * The file is looked up on every call, so BaseApplication's instance must exist before any
     * method here runs.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, null);
    }

    private static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a put already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return get("userId");
    }

    /** "1" male, "2" female. */
    public static String getGender() {
        return get("gender");
    }

    public static String getPhone() {
        return get("phone");
    }

    public static String getPaySource() {
        return get("paySource");
    }

    public static void setPaySource(String source) {
        put("paySource", source);
    }

    public static String getPayType() {
        return get("payType");
    }

    public static void setPayType(String type) {
        put("payType", type);
    }

    public static String getPushSetting() {
        return get("pushSetting");
    }

    public static void setPushSetting(String value) {
        put("pushSetting", value);
    }

    /** A guest account has no bound phone. */
    public static boolean isPhoneUnbound() {
        // Defaults to false, so with no stored flag the phone counts as bound.
        return prefs().getBoolean("guest", false);
    }

    public static void setGuest(boolean guest) {
        prefs().edit().putBoolean("guest", guest).apply();
    }

    /** Stores the login answer and the user fields read from it; null forgets the stored answer only. */
    public static void saveLoginInfo(LoginUserInfoBean bean) {
        // A null bean removes only login_info; userId, gender, phone and guest stay as they were.
        if (bean == null) {
            prefs().edit().remove("login_info").apply();
            return;
        }
        // getData() and the user message must both be non-null here.
        LoginUserInfoBean.DataDTO.UserMessageDTO user = bean.getData().getUserMessage();
        // All five keys go into one editor and land together in a single apply. Numbers are stored
        // as text: an id of 1001 becomes "1001".
        prefs().edit()
                .putString("login_info", new Gson().toJson(bean))
                .putString("userId", String.valueOf(user.getId()))
                .putString("gender", String.valueOf(user.getSex()))
                .putString("phone", user.getPhoneNumber())
                .putBoolean("guest", user.isGuest())
                .apply();
    }

    /**
     * login_info, pushSetting and accountTipTime are left in place.
     */
    public static void clearUserInfo() {
        prefs().edit().remove("userId").remove("gender").remove("phone").remove("guest")
                .remove("paySource").remove("payType").apply();
    }

    /**
     * Stored as a long under accountTipTime; this class has no getter for it.
     */
    public static void setAccountTipTime(long time) {
        prefs().edit().putLong("accountTipTime", time).apply();
    }
}
