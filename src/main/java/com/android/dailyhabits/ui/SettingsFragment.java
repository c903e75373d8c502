/*
 * Settings tab that opens the reminder, feedback and about screens, logging an analytics event for
 * each tap. On every visit start retitles the shared toolbar and hides the right button. The three
 * click listeners are wired only on the first visit.
 */
package com.android.dailyhabits.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.dailyhabits.base.BaseFragment;
import com.calvofen.dailyhabits.R;
import com.orhanobut.logger.Logger;

import app.analytics.AnalyticsLogger;

/**
 * 设置界面
 */
public class SettingsFragment extends BaseFragment{

    @BindView(R.id.tv_habitstip)
    public TextView tvHabitsTip;
    @BindView(R.id.tv_feedback)
    public TextView tvFeedback;
    @BindView(R.id.tv_about_us)
    public TextView tvAboutUs;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_settings,viewGroup,false);
    }

    @Override
    public void pause() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * The toolbar and right button are shared, so they are reset on every visit. The click
     * listeners are attached only once, guarded by viewsInitialized.
     */
    @Override
    public void start(){
        Logger.d("Settings");
        updateToolbar();
        if (!viewsInitialized){
            viewsInitialized = true;
            setupClickListeners();
        }
    }

    /**
     * Each listener starts its screen from the host activity and then logs a named event with no
     * value. All three rows follow the same pattern.
     */
    public void setupClickListeners() {
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开意见反馈界面
                FeedBackActivity.start(activity);
                AnalyticsLogger.logEvent("habits_feedback",null);
            }
        });

        tvHabitsTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开消息提醒界面
                HabitsRemindActivity.start(activity);
                AnalyticsLogger.logEvent("habits_remind",null);
            }
        });

        tvAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.start(activity);
                AnalyticsLogger.logEvent("habits_about",null);
            }
        });
    }

    /**
     * Casts the host to MainActivity for its toolbar, so this fragment only works inside that
     * activity.
     */
    public void updateToolbar(){
        ((MainActivity)activity).toolbarTitle.setText(getText(R.string.tab_settings));
        // RecordFragment and TodayFragment make this shared button visible, so hiding it here
        // keeps their share or filter action off the settings tab.
        rightButton.setVisibility(View.GONE);
    }
}
