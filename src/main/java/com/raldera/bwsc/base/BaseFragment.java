package com.raldera.bwsc.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Fragment base: the presenter is made and attached on attach, and detached on destroy. */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public Context context;
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
