/*
 * Stacks a header, the content and a footer vertically and turns pulls and end-of-list scrolls
 * into refresh and load-more calls, without the library's sliding animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout v1: header, the one content child from XML, and footer stacked vertically;
 * a pull down of over 60dp at the top refreshes, a pull up of over 60dp at the bottom (or scrolling a
 * RecyclerView content to its end) loads more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;
    private final float threshold;
    private final int touchSlop;
    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true, refreshing, loading;
    private float downY;
    private int drag = NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is taken, and it becomes the content; the library also accepts
        // a header and a footer as XML children, up to three children in all.
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    /** Shown above the content while pulled or refreshing. */
    public SmartRefreshLayout setRefreshHeader(View header) {
        // Any View is taken here, where the library's setRefreshHeader requires a RefreshHeader.
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(header, null);
        return this;
    }

    /** Shown below the content while loading. */
    public SmartRefreshLayout setRefreshFooter(View footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(footer, null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Default true. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            show(header, "刷新完成");
            postDelayed(() -> {
                if (!refreshing && drag != PULL_DOWN) show(header, null);
            }, 300);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            show(footer, null);
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows one gesture; true while it is a pull this layout handles. */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == NONE && dy > touchSlop && refreshListener != null && !refreshing
                        && !content.canScrollVertically(-1)) {
                    drag = PULL_DOWN;
                } else if (drag == NONE && dy < -touchSlop && loadMoreEnabled && loadMoreListener != null
                        && !loading && !content.canScrollVertically(1)) {
                    drag = PULL_UP;
                }
                if (drag == PULL_DOWN) show(header, dy > threshold ? "释放立即刷新" : "下拉刷新");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (drag == PULL_DOWN) {
                    if (up && dy > threshold) {
                        refreshing = true;
                        show(header, "正在刷新...");
                        refreshListener.onRefresh(this);
                    } else {
                        show(header, null);
                    }
                } else if (drag == PULL_UP && up && -dy > threshold) {
                    startLoadMore();
                }
                boolean handled = drag != NONE;
                drag = NONE;
                return handled;
        }
        return drag != NONE;
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || loadMoreListener == null || loading) return;
        loading = true;
        show(footer, "正在加载...");
        loadMoreListener.onLoadMore(this);
    }

    /** Shows the header or footer with the given text, or hides it when text is null. */
    private static void show(View view, String text) {
        if (view == null) return;
        if (text != null && view instanceof TextView) ((TextView) view).setText(text);
        // Header and footer only appear or vanish here; in the library they slide in with the
        // finger and push the content along.
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
