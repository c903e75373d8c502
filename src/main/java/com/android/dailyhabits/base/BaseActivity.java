/*
 * Base for the app's activities. onCreate registers the activity with PresenterRegistry, and with
 * StatusReporter when enabled, then calls the subclass's initData and setupViews in that order;
 * onDestroy undoes both registrations. setContentView places each screen's layout below a shared
 * toolbar whose navigation button calls onBackPressed. Status messages arrive through
 * onReceiveMsgMainThread and are passed on to onMessage.
 */
package com.android.dailyhabits.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.calvofen.dailyhabits.R;

import app.habits.common.presenter.PresenterRegistry;
import app.status.ResultCode;
import app.status.StatusReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageButton toolbarRightButton;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterRegistry.register(this);
        if (isEventBusEnabled()) {
            StatusReporter.register(this);
        }
        // Registration comes first, so initData and setupViews already run as a registered
        // activity.
        initData(savedInstanceState);
        setupViews();
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setupViews();

    // Wraps the given layout inside the shared toolbar layout
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.base_activity);
        toolbar = findView(R.id.toolbar);
        toolbarTitle = findView(R.id.txt_toolbar_title);
        toolbarRightButton = findView(R.id.toolbar_btn_right);
        setSupportActionBar(toolbar);
        // The action bar's own title is switched off only when the layout has a txt_toolbar_title
        // view, so the two titles are not both drawn.
        if (toolbarTitle != null && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final ViewStub content_viewStub = findViewById(R.id.content_viewStub);
        // The screen's layout replaces the stub, so its views can only be found after this
        // inflate.
        content_viewStub.setLayoutResource(layoutResID);
        content_viewStub.inflate();
    }


    @Override
    public void onDestroy() {
        PresenterRegistry.unregister(this);
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (isEventBusEnabled()) {
            StatusReporter.unregister(this);
        }
    }

    public <M extends View> M findView(int viewId) {
        return findViewById(viewId);
    }


    // Hides the soft keyboard when the screen is touched
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed. When a view has
        // focus, this returns whether the keyboard was hidden and skips the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    //****EventBus 相关****
    public boolean isEventBusEnabled() {
        // This returns false, so subclasses override it to receive status messages. The value is
        // read in both onCreate and onDestroy, so it must not change between them or registration
        // and unregistration will not match.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(ResultCode customMessageInfo) {
        // Null messages are dropped; any other message reaches onMessage on the main thread, and
        // by default onMessage does nothing.
        if (customMessageInfo != null) {
            onMessage(customMessageInfo);
        }
    }

    public void onMessage(ResultCode customMessageInfo) {
    }

}
