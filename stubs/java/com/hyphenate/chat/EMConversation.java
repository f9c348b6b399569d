package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM SDK's EMConversation: a chat with one peer, named by its id. */
public class EMConversation {
    private final String id;

    public EMConversation(String id) {
        this.id = id;
    }
}
