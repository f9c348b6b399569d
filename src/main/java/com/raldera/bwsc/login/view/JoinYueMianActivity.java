package com.raldera.bwsc.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The join screen a logged-out user lands on; logging in itself is outside this module. */
public class JoinYueMianActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText("欢迎加入，请登录");
        setContentView(text);
    }
}
