/*
 * Launch screen that never shows a layout of its own. It starts the main screen, or the basic
 * habits screen on a first launch, then finishes.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.PreferenceHelper;

/**
 * 应用程序入口界面
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored flag defaults to true, so a missing key counts as a first start.
        boolean isFirstStart = (Boolean) PreferenceHelper.get(this,"first_start",true);
        if (!isFirstStart){
            // 非第一次开启，打开主界面
            MainActivity.start(this);
        }else{
            // 第一次开启，打开基础习惯界面
            BaseHabitsActivity.start(this);
        }

        // 结束当前Activity
        finish();
    }
}
