/*
 * Shows one padded text line for customer service, with the intent's type extra in brackets.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Customer service contact, for the question type of extra "type". */
public class ClientServiceNormalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        // A missing extra appears as the text null, through string concatenation.
        text.setText("联系客服（" + getIntent().getStringExtra("type") + "）");
        setContentView(text);
    }
}
