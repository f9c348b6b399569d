package com.raldera.bwsc.base;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Presenter base: holds the attached view and hands each server answer back to it on the main
 * thread. Nothing reaches a view once it is detached.
 */
public abstract class BasePresenter<V> {
    protected V view;

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void detachView() {
        view = null;
    }

    /** Called with the server's message, or the network-error text, when a request fails. */
    protected abstract void onError(String message);

    /** POSTs {@code body} as JSON to {@code path}; a code-200 answer goes to {@code success}. */
    protected <T> void post(String path, Object body, Class<T> type, Consumer<T> success) {
        ApiClient.post(path, body, type, bean -> {
            if (view != null) success.accept(bean);
        }, message -> {
            if (view != null) onError(message);
        });
    }

    /** GETs {@code path} with {@code query}; a code-200 answer goes to {@code success}. */
    protected <T> void get(String path, Map<String, ?> query, Class<T> type, Consumer<T> success) {
        ApiClient.get(path, query, type, bean -> {
            if (view != null) success.accept(bean);
        }, message -> {
            if (view != null) onError(message);
        });
    }
}
