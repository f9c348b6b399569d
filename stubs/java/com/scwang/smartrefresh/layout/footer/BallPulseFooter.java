package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout v1: the load-more footer, a text line instead of pulsing balls.
 */
public class BallPulseFooter extends TextView {
    private SpinnerStyle style = SpinnerStyle.Translate;

    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("正在加载...");
    }

    /** Sets how the footer moves while pulled; returns this. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        this.style = style;
        return this;
    }
}
