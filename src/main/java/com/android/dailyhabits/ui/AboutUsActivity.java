/*
 * Shows the app name with its installed version and opens two HTML pages bundled in the app's
 * assets. initData sets the layout that setupViews then searches with findView.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.dailyhabits.base.BaseActivity;
import com.calvofen.dailyhabits.R;

/**
 * 关于我们: the app's name and version, and the privacy policy and user agreement pages.
 */
public class AboutUsActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void setupViews() {
        toolbarTitle.setText(R.string.settings_about);
        // If the package lookup fails, version stays empty and the text reads the app name
        // followed by a single space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tvVersion = findView(R.id.tv_version);
        tvVersion.setText(getString(R.string.app_name) + " " + version);
        findView(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page comes from the app's assets folder, and the string resource gives the
                // title; the agreement link below works the same way with its own page.
                WebViewActivity.start(AboutUsActivity.this, getString(R.string.privacy_policy), "file:///android_asset/ys.html");
            }
        });
        findView(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutUsActivity.this, getString(R.string.user_agreement), "file:///android_asset/xy.html");
            }
        });
    }
}
