package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM SDK's EMClient: the IM service is not here; the session lives in memory. */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile boolean loggedIn = true;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void logout(boolean unbindToken) {
        loggedIn = false;
    }

    public boolean isLoggedInBefore() {
        return loggedIn;
    }
}
