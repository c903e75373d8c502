/*
 * Settings screen with two switches that mirror the boolean preferences remind_switch and
 * speek_switch, both on by default. setupViews reads each stored value into its switch. It then
 * attaches a listener that writes every later change back and logs an analytics event named after
 * the key.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.base.BaseActivity;
import com.calvofen.dailyhabits.R;

import app.analytics.AnalyticsLogger;
import app.util.PreferenceHelper;

public class HabitsRemindActivity extends BaseActivity {

    @BindView(R.id.switch_top)
    public Switch switchTop;
    @BindView(R.id.ll_habits_remind)
    public LinearLayout llHabitsRemind;
    @BindView(R.id.switch_speek)
    public Switch switchSpeek;
    @BindView(R.id.ll_habits_speek)
    public LinearLayout llHabitsSpeek;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HabitsRemindActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_remind);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setupViews() {
        toolbarTitle.setText(R.string.settings_remind);
        // The checked state is set before the listener is attached, so loading the stored value
        // neither writes it back nor logs an event. The cast to Boolean relies on the key holding
        // a boolean, which is what the put calls below write.
        switchTop.setChecked((Boolean) PreferenceHelper.get(this, "remind_switch", true));
        switchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsLogger.logEvent("remind_switch", null);
                PreferenceHelper.put(HabitsRemindActivity.this, "remind_switch", isChecked);
            }
        });

        switchSpeek.setChecked((Boolean) PreferenceHelper.get(this, "speek_switch", true));
        switchSpeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsLogger.logEvent("speek_switch", null);
                PreferenceHelper.put(HabitsRemindActivity.this, "speek_switch", isChecked);
            }
        });
    }
}
