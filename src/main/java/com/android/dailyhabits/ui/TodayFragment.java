/*
 * Shows today's habits in a three-column grid grouped under time-slot headers, read through DbHelp
 * for the current weekday. groupHabitsByTimeSlot turns the flat query result into sections for
 * HabitsExpandItemAdapter, which is then fully expanded. The toolbar's right button toggles
 * switchState between two queries. When ResultCode messages with code 3 or 4 arrive, onMessage
 * reruns whichever query the state selects. initData builds the list and adapter, and start only
 * resets the shared toolbar.
 */
package com.android.dailyhabits.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.dailyhabits.adapter.HabitsExpandItemAdapter;
import com.android.dailyhabits.base.BaseFragment;
import com.android.dailyhabits.bean.HabitsTaskMulti;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.util.DateUtil;
import com.android.dailyhabits.util.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvofen.dailyhabits.R;
import com.orhanobut.logger.Logger;

import app.analytics.AnalyticsLogger;
import app.status.ResultCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 今日打卡记录列表
 */
public class TodayFragment extends BaseFragment{

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * 保存习惯实体
     */
    public List<Habits> habitsList = new ArrayList<>();

    /**
     * 保存同一时间的习惯数据
     */
    public List<MultiItemEntity> sectionList = new ArrayList<>();

    /**
     * 右侧按钮切换状态
     */
    public int switchState = 0;

    /**
     * 今日习惯适配器
     */
    public HabitsExpandItemAdapter adapter;

    public DbHelp dbHelp;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_today,viewGroup,false);
    }

    @Override
    public void pause() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((MainActivity)activity).toolbarTitle.setText(getText(R.string.tab_today));
        setupFilterButton();
        if (dbHelp == null) {
            dbHelp = new DbHelperImpl();
        }
        // Two-argument query with the current weekday and status argument 1, the same query that
        // switchState 0 selects.
        habitsList = dbHelp.queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1);
        sectionList = groupHabitsByTimeSlot(habitsList);
        adapter = new HabitsExpandItemAdapter(sectionList);
        // 设置(recyclerView)的显示布局
        final GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children (view type 1) take one of the three columns. Headers and any other type
                // take the full span count, so each header gets its own row.
                return (adapter.getItemViewType(position) != 1) ? manager.getSpanCount() : 1;
            }
        });

        recycler.addItemDecoration(new SpaceItemDecoration(40));
        // 设置RecyclerView
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(manager);
        // Calling expandAll after the adapter is attached shows every section's habits without a
        // tap.
        adapter.expandAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 对习惯信息进行分时间段聚合
     */
    public final List<MultiItemEntity> groupHabitsByTimeSlot(List<Habits> habits){
        List<MultiItemEntity> sections = new ArrayList<>();
        // 对同一时间点的数据进行分组
        String timeSlotDesc = "";
        HabitsTaskMulti section;

        if (habits!=null && habits.size()>0) {

            // A section starts only when a habit's slot description differs from the previous
            // header's, and it then collects every habit in the list with that description. Equal
            // descriptions must therefore be adjacent: descriptions A, A, B give section A with
            // two habits, then section B with one. The nested scan makes the cost quadratic in
            // list size.
            for (int j = 0; j < habits.size(); j++) {
                Habits habit = habits.get(j);
                if (!DateUtil.getTimeSlotDesc(habit.getTimeSlot()).equals(timeSlotDesc)) {
                    timeSlotDesc = DateUtil.getTimeSlotDesc(habit.getTimeSlot());
                    section = new HabitsTaskMulti(timeSlotDesc);
                    sections.add(section);
                    for (int i = 0; i < habits.size(); i++) {
                        if (DateUtil.getTimeSlotDesc(habits.get(i).getTimeSlot()).equals(timeSlotDesc)) {
                            section.addSubItem(habits.get(i));
                        }
                    }
                }
            }

        }
        // A null or empty input yields an empty list, not null.
        return sections;
    }

    public static TodayFragment newInstance() {
        return new TodayFragment();
    }

    @Override
    public void start(){
        Logger.d("TodayFragment");
        ((MainActivity)activity).toolbarTitle.setText(getText(R.string.tab_today));
        // Re-applies the title and filter icon, since other tabs change the shared toolbar and
        // right button.
        setupFilterButton();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessage(ResultCode customMessageInfo){
        if (customMessageInfo.getCode() == 3 || customMessageInfo.getCode() == 4){
            if (dbHelp == null) {
                dbHelp = new DbHelperImpl();
            }
            // Reruns whichever query the current filter state selects, so a refresh keeps the
            // user's filter.
            if (switchState == 0) {
                habitsList = dbHelp.queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1);
            } else {
                habitsList = dbHelp.queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1, DateUtil.getCurrentDate());
            }
            sectionList = groupHabitsByTimeSlot(habitsList);
            // adapter is null until initData has run, so a message before then only updates the
            // lists.
            if (adapter != null) {
                adapter.replaceData(sectionList);
                adapter.expandAll();
            }
        }
    }

    public void setupFilterButton() {
        ((MainActivity)activity).toolbarTitle.setText(getText(R.string.tab_today));
        rightButton.setVisibility(View.VISIBLE);
        // The icon is chosen from switchState on each call, so it matches the filter after
        // returning to this tab.
        if (switchState == 0) {
            rightButton.setImageResource(R.mipmap.icon_habits_sx);
        } else {
            rightButton.setImageResource(R.mipmap.icon_habits_sxed);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dbHelp == null) {
                    dbHelp = new DbHelperImpl();
                }
                // Each tap flips switchState, logs the new direction, swaps the icon and reruns
                // the matching query. State 1 adds the current date as a third argument.
                if (switchState == 0) {
                    AnalyticsLogger.logEvent("habits_switch","open");
                    rightButton.setImageResource(R.mipmap.icon_habits_sxed);
                    switchState = 1;
                    habitsList = dbHelp.queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1, DateUtil.getCurrentDate());
                } else {
                    AnalyticsLogger.logEvent("habits_switch","close");
                    rightButton.setImageResource(R.mipmap.icon_habits_sx);
                    switchState = 0;
                    habitsList = dbHelp.queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1);
                }
                sectionList = groupHabitsByTimeSlot(habitsList);
                if (adapter != null) {
                    adapter.replaceData(sectionList);
                    // The replaced sections are expanded again so that their habits show.
                    adapter.expandAll();
                }
            }
        });
    }

}
