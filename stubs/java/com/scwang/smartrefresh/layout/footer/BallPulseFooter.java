package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout v1: the load-more footer, a text line instead of pulsing balls.
 */
public class BallPulseFooter extends TextView {
    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("正在加载...");
    }

    /** How the footer moves while pulled; this footer is a still text line, so it keeps none. Returns this. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
