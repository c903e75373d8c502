/*
 * Shows the user's habits as a list split into two tabs, in progress and finished, built from one
 * list loaded from the database. allHabits holds every row from queryHabitsListGroupByTimeSlot,
 * and habits holds the rows whose status matches the selected tab; the adapter is fed habits. The
 * list is built on the first start() through setupRecycler, the tabs swap the filter, and
 * onMessage reloads from the database when certain result codes arrive. Both add controls, the
 * toolbar button and the list footer, open HabitsLibActivity.
 */
package com.android.dailyhabits.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.dailyhabits.adapter.HabitsAdapter;
import com.android.dailyhabits.base.BaseFragment;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.calvofen.dailyhabits.R;
import com.orhanobut.logger.Logger;

import app.analytics.AnalyticsLogger;
import app.status.ResultCode;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HabitsFragment extends BaseFragment {

    @BindView(R.id.tv_habitsing)
    public TextView tvHabitsing;
    @BindView(R.id.tv_habitsover)
    public TextView tvHabitsover;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    // 1 = habits in progress, 0 = finished habits
    public int status = 1;
    public List<Habits> habits = new ArrayList<>();
    public List<Habits> allHabits = new ArrayList<>();
    public HabitsAdapter habitsAdapter;
    public ImageButton addButton;
    public View footerView;


    public static HabitsFragment newInstance() {
        return new HabitsFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_habits, container, false);
    }

    /**
     * Each tab listener acts only when switching away from the other tab, so tapping the tab
     * already selected just logs the event and changes nothing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvHabitsing.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View view) {
                AnalyticsLogger.logEvent("habits_ing", null);
                if (status == 0) {
                    tvHabitsing.setBackgroundResource(R.drawable.tv_prassed_bg);
                    tvHabitsover.setBackgroundResource(R.drawable.tv_default_bg);
                    status = 1;
                    habits = filterByStatus(status);
                    habitsAdapter.replaceData(habits);
                    // The footer exists only after setupRecycler has run. It is added again here
                    // because switching to the finished tab removes it, so the add row appears
                    // only under the in-progress list.
                    if (footerView != null) {
                        habitsAdapter.addFooterView(footerView);
                    }
                }
            }
        });

        tvHabitsover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent("habits_over", null);
                if (status == 1) {
                    tvHabitsing.setBackgroundResource(R.drawable.tv_default_bg);
                    tvHabitsover.setBackgroundResource(R.drawable.tv_prassed_bg);
                    status = 0;
                    habits = filterByStatus(status);
                    habitsAdapter.replaceData(habits);
                    habitsAdapter.removeAllFooterView();
                }
            }
        });
    }

    /**
     * Builds a new list on each call by keeping the rows of allHabits whose status equals the
     * argument. For status 0 and rows with statuses 1, 0, 1, only the middle row is kept. An empty
     * allHabits gives an empty list. The lambda's parameter shadows the habits field.
     */
    public final List<Habits> filterByStatus(final int status) {
        return Stream.of(allHabits)
                .filter(habits -> habits.getStatus() == status)
                .collect(Collectors.toList());
    }

    @Override
    public void start() {
        Logger.d("HabitsFragment");
        setupTopBar();
        // viewsInitialized makes the recycler and its database load happen only on the first
        // start. The top bar is redone on every start because the toolbar belongs to MainActivity.
        if (!viewsInitialized) {
            viewsInitialized = true;
            setupRecycler();
        }
    }

    /**
     * Nothing is released when another tab is selected, so the list and its data stay as they are.
     */
    @Override
    public void pause() {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reloads allHabits for result codes 1, 3 and 4; 3 is the code HabitsLibActivity reports after
     * inserting a chosen habit. The filtered list and the adapter are refreshed only once
     * setupRecycler has created the adapter. Before that, only allHabits changes, and
     * setupRecycler reloads it anyway on the first start.
     */
    @Override
    public void onMessage(final ResultCode codeInfo) {
        if (codeInfo.getCode() == 1
                || codeInfo.getCode() == 3
                || codeInfo.getCode() == 4) {
            DbHelp dbHelp = new DbHelperImpl();
            allHabits = dbHelp.queryHabitsListGroupByTimeSlot();
            if (habitsAdapter != null) {
                habits = filterByStatus(status);
                habitsAdapter.replaceData(habits);
            }
        }
    }

    /**
     * Runs once per fragment, from the first start(). The footer is built before the adapter so it
     * can be attached as soon as the adapter is set. The first filter uses the current status,
     * which is 1 by default.
     */
    public void setupRecycler() {
        footerView = getLayoutInflater().inflate(R.layout.daily_habits_add_item, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent("habits_add_bottom", null);
                HabitsLibActivity.start(activity);
            }
        });
        DbHelp dbHelp = new DbHelperImpl();
        allHabits = dbHelp.queryHabitsListGroupByTimeSlot();
        habits = filterByStatus(status);
        UiUtils.setupRecyclerView(recycler, new LinearLayoutManager(getContext()));
        habitsAdapter = new HabitsAdapter(habits);
        recycler.setAdapter(habitsAdapter);
        habitsAdapter.addFooterView(footerView);
    }

    /**
     * Points MainActivity's toolbar at this tab: it sets the title, makes the add button visible
     * with this tab's icon, and installs a listener that opens HabitsLibActivity. The button
     * reference is cached after the first call. Its image and listener are still set on every call
     * because the view belongs to the activity. The host must be a MainActivity, or the casts
     * throw ClassCastException.
     */
    public void setupTopBar() {
        ((MainActivity) activity).toolbarTitle.setText(getText(R.string.tab_habits));
        if (addButton == null) {
            addButton = ((MainActivity) activity).toolbarRightButton;
        }
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.icon_addhabits);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent("habits_add_top", null);
                HabitsLibActivity.start(activity);
            }
        });
    }
}
