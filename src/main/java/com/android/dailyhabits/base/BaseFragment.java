/*
 * Base for the app's fragments. onCreate hides the toolbar right button of a hosting MainActivity
 * and registers with StatusReporter when enabled. onCreateView inflates the subclass layout and
 * binds its annotated views, and onActivityCreated then calls initData. onDestroy releases the
 * view bindings and the StatusReporter registration.
 */
package com.android.dailyhabits.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.dailyhabits.ui.MainActivity;

import app.presenter.Lifecycle;
import app.status.ResultCode;
import app.status.StatusReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements Lifecycle {
    public Activity activity;
    public Unbinder unbinder;
    public View rootView;
    public boolean viewsInitialized;
    public ImageButton rightButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (activity instanceof MainActivity) {
            // Each fragment starts with the host's right button hidden, so a subclass that needs
            // the button must make it visible after this runs.
            rightButton = ((MainActivity) activity).toolbarRightButton;
            rightButton.setVisibility(View.GONE);
        }
        if (isEventBusEnabled()) {
            StatusReporter.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createContentView(inflater, container);
        // The unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so rootView and the bound views are ready when it
        // reads them.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        if (isEventBusEnabled()) {
            StatusReporter.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The root view is hidden whenever the menu is marked invisible and shown again when it is
        // visible. Before the view exists, only the menu flag changes.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }


    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Status messages are off by default; a subclass returns true here to receive them through
     * onMessage.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(ResultCode customMessageInfo) {
        if (customMessageInfo != null) {
            onMessage(customMessageInfo);
        }
    }

    public void onMessage(ResultCode customMessageInfo) {
    }
}
