package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout v1: how the footer moves while pulled.
 */
public enum SpinnerStyle {
    Scale
}
