package com.raldera.bwsc.base;

/** Presenter of a screen that asks the server nothing. */
public class EmptyPresenter extends BasePresenter<Object> {
    @Override
    protected void onError(String message) {
    }
}
