package com.raldera.bwsc.easeim;

import com.hyphenate.chat.EMClient;

/** The app's entry to the IM service. */
public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /** Ends the IM session of the logged-out user. */
    public void logout() {
        EMClient.getInstance().logout(true);
    }
}
