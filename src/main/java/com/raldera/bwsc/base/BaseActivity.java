package com.raldera.bwsc.base;

/** The same screen base, under the name some screens use. */
public abstract class BaseActivity<P extends BasePresenter> extends BaseNormalActivity<P> {
}
