/*
 * Builds a vertical layout in code: a title from the intent's title extra, then a WebView under it
 * that loads the strHtml extra.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the web page of extra "strHtml" under the title of extra "title". */
public class ShowHtmlActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(40, 30, 40, 30);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra("title"));
        root.addView(title);
        webView = new WebView(this);
        // MATCH_PARENT height in the vertical layout gives the WebView all the space left under
        // the title.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // loadUrl treats the extra as an address to fetch, not as markup.
        webView.loadUrl(getIntent().getStringExtra("strHtml"));
        setContentView(root);
    }
}
