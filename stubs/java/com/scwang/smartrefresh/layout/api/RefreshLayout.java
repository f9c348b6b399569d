package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout v1: the refresh layout as its listeners see it.
 */
public interface RefreshLayout {
    /** Ends the refresh after {@code delayed} ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after {@code delayed} ms. */
    RefreshLayout finishLoadMore(int delayed);
}
