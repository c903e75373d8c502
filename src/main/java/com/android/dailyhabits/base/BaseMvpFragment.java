/*
 * Adds a presenter to BaseFragment. createPresenter builds it, and it is attached with this
 * fragment as its view before BaseFragment.onCreate, then detached in onDestroy before the base
 * teardown. A null presenter is skipped in both steps.
 */
package com.android.dailyhabits.base;

import android.os.Bundle;

import app.presenter.BasePresenter;
import app.status.StatusReporter;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends BaseFragment {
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
