/*
 * Shows one full-screen button; pressing it walks every conversation the chat SDK's chat manager
 * returns, deletes each, shows a toast and closes the screen.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.hyphenate.chat.EMClient;

import java.util.Map;

import unnamed.ToastUtil;

/** Deletes every local chat conversation, with its messages. */
public class ClearConversationActivity extends Activity {
    public Button clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearButton = new Button(this);
        clearButton.setText("清空聊天记录");
        // The deletions run one after another inside the click, before the toast.
        clearButton.setOnClickListener(v -> {
            for (Map.Entry<String, ?> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
                // The true argument removes the conversation's stored messages as well.
                EMClient.getInstance().chatManager().deleteConversation(entry.getKey(), true);
            }
            ToastUtil.showToastText(this, "聊天记录已清空");
            finish();
        });
        setContentView(clearButton);
    }
}
