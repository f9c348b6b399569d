package com.raldera.bwsc.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** A user's personal page, opened with extras "userId" and "type" ("Other" for someone else's). */
public class PersonalCenterNormalActivity extends Activity {
    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText(("Other".equals(getIntent().getStringExtra("type")) ? "TA的主页" : "我的主页") + "\nID: " + userId);
        setContentView(text);
    }
}
