/*
 * Adds a presenter to BaseActivity. createPresenter builds it, and it is attached with this
 * activity as its view before BaseActivity.onCreate, so initData and setupViews can use it.
 * onDestroy detaches it before the base teardown runs.
 */
package com.android.dailyhabits.base;

import android.os.Bundle;

import app.presenter.BasePresenter;
import app.status.StatusReporter;

public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView((V) this);
        if (isEventBusEnabled())
            StatusReporter.register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        if (isEventBusEnabled())
            StatusReporter.unregister(this);
        super.onDestroy();
    }

    public abstract T createPresenter();

}
