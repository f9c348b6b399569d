package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.FooterStyle;

/**
 * Stand-in for SmartRefreshLayout v1: the load-more footer, a text line instead of pulsing balls.
 */
public class BallPulseFooter extends TextView {
    private FooterStyle style = FooterStyle.TRANSLATE;

    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("正在加载...");
    }

    /** Sets the footer style (setSpinnerStyle); returns this. */
    public BallPulseFooter l(FooterStyle style) {
        this.style = style;
        return this;
    }
}
