package com.raldera.bwsc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Screen base: builds the presenter, sets the content view, then runs initData. On destroy it runs
 * the screen's teardown hook and detaches the presenter.
 */
public abstract class BaseNormalActivity<P extends BasePresenter> extends FragmentActivity implements View.OnClickListener {
    public Context context;
    public P presenter;

    public abstract P createPresenter();

    public abstract View createContentView();

    public abstract void initData();

    /** Teardown: close what the screen still shows. */
    public void dismissDialogIfShowing() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenter = createPresenter();
        presenter.attachView(this);
        setContentView(createContentView());
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissDialogIfShowing();
        presenter.detachView();
        super.onDestroy();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onClick(View v) {
    }
}
