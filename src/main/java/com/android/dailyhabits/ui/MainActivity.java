/*
 * Hosts the app's four tabs (today, habits, record and settings) as pages of a ViewPager driven by
 * a RadioGroup. A page change checks the radio button at the same index, calls start() on the
 * selected page if it is a Lifecycle, and calls pause() on the other pages. Checking a radio
 * button moves the pager to that button's index. A status message with code 2 jumps to the record
 * page. The fragments list order must match the RadioGroup's child order, because both directions
 * map by index.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.base.BaseActivity;
import com.calvofen.dailyhabits.R;

import app.presenter.Lifecycle;
import app.status.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fragment_vp)
    public ViewPager fragmentVp;
    @BindView(R.id.tabs_rg)
    public RadioGroup tabsRg;

    public List<Fragment> fragments;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        fragments = new ArrayList<>(4);
        Fragment today = TodayFragment.newInstance();
        Fragment habits = HabitsFragment.newInstance();
        Fragment record = RecordFragment.newInstance();
        Fragment settings = SettingsFragment.newInstance();
        fragments.add(today);
        fragments.add(habits);
        fragments.add(record);
        fragments.add(settings);
        FragmentsAdapter mAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        fragmentVp.setAdapter(mAdapter);
        fragmentVp.addOnPageChangeListener(pageChangeListener);

        tabsRg.setOnCheckedChangeListener(checkedChangeListener);
        // An offscreen limit of 4 keeps all four pages alive, since any page has at most three
        // others. HabitsFragment's one-time recycler setup therefore survives tab switches.
        fragmentVp.setOffscreenPageLimit(4);
    }

    @Override
    public void setupViews() {

    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ((RadioButton) tabsRg.getChildAt(position)).setChecked(true);
            dispatchPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Fragments that do not implement Lifecycle are skipped, and a null entry stops the loop,
     * leaving later fragments untouched. With currentPage 1, fragment 1 gets start() and fragments
     * 0, 2 and 3 get pause().
     */
    public final void dispatchPageSelected(int currentPage) {
        for(int i = 0;i < fragments.size(); ++i){
            Fragment fragment = fragments.get(i);
            if(fragment == null){
                break;
            }
            if(fragment instanceof Lifecycle){
                Lifecycle lifecycle = (Lifecycle)fragment;
                if(i == currentPage){
                    lifecycle.start();
                }else{
                    lifecycle.pause();
                }
            }
        }
    }

    public RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Maps the checked id back to its child index. An id that matches no child leaves the
            // page unchanged.
            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                if (radioGroup.getChildAt(j).getId() == checkedId) {
                    fragmentVp.setCurrentItem(j);
                    return;
                }
            }
        }
    };

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessage(final ResultCode codeInfo) {
        // Code 2 selects index 2, the RecordFragment page. The null check covers a message that
        // arrives while fragmentVp is not bound, since unbind nulls it.
        if (codeInfo.getCode() == 2) {
            if (fragmentVp != null) {
                fragmentVp.setCurrentItem(2);
            }
        }
    }

    /**
     * Serves pages straight from the list it was given. As an inner class, it also holds a
     * reference to the enclosing activity.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
