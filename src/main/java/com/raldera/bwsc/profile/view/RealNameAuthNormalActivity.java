/*
 * Shows only a fixed, padded title text; it reads no extras and sends no requests.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Real-name authentication, opened from the authentication center. */
public class RealNameAuthNormalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // setPadding takes pixels, so the inset varies with screen density.
        text.setPadding(40, 40, 40, 40);
        text.setText("实名认证");
        setContentView(text);
    }
}
