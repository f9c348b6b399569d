package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Recording of the voice signature, opened from the profile editor. */
public class UpdateRecordVoiceNormalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText("录制语音签名");
        setContentView(text);
    }
}
