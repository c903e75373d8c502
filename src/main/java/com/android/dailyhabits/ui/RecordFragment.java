/*
 * Shows a month calendar above a list of habit check-in records for the chosen day, reading the
 * records through DbHelp and handing them to HabitsLogAdapter. Calendar callbacks reload the list
 * and retitle the host toolbar, and onMessage reloads today's records for ResultCode messages with
 * code 1 or 2. Every non-empty list gets a shared header entry at index 0, so the first real
 * record sits at index 1. initViews runs once on the first start, and later loads go through
 * loadHabitsLogs, which also creates the adapter if initViews did not.
 */
package com.android.dailyhabits.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.dailyhabits.adapter.HabitsLogAdapter;
import com.android.dailyhabits.base.BaseFragment;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.HabitsLog;
import com.android.dailyhabits.util.DateUtil;
import com.calvofen.dailyhabits.R;
import com.orhanobut.logger.Logger;
import com.calvofen.distancedays.sharelib.ui.ShareDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.analytics.AnalyticsLogger;
import app.status.ResultCode;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public class RecordFragment extends BaseFragment implements OnDateSelectedListener,
        OnMonthChangedListener {

    /**
     * Formats a selected calendar day as a yyyy-MM-dd string, the form passed to loadHabitsLogs as
     * the query date.
     */
    public static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Toolbar title pattern: the month number without padding, then the literal character, then
     * the four-digit year.
     */
    public static final DateTimeFormatter monthYearFormat = DateTimeFormatter.ofPattern("M月yyyy");

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * 保存习惯打卡记录列表
     */
    public List<HabitsLog> habitsLogs = new ArrayList<>();

    /**
     * 列表首项的日期记录
     */
    public HabitsLog habitsLog;

    /**
     * 历史记录适配器
     */
    public HabitsLogAdapter adapter;

    public DbHelp dbHelp;

    @Override
    public void pause() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into the base fragment's event bus so that onMessage receives ResultCode messages.
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_record, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public final CalendarDay getToday(){
        // Expects the current date as three dash-separated numbers in the order year, month, day.
        // A part that is not a number makes parseInt throw NumberFormatException.
        String []array = DateUtil.getCurrentDate().split("-");
        return CalendarDay.from(Integer.parseInt(array[0]),Integer.parseInt(array[1]),Integer.parseInt(array[2]));
    }

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public void start() {
        Logger.d("Record");
        setupShareButton();
        // 第一次的时候初始化所有View
        if (!viewsInitialized) {
            viewsInitialized = true;
            initViews();
        }
    }

    /**
     * 构建列表首项的日期记录
     */
    public final HabitsLog buildTodayLog(String currDy){
        if (habitsLog == null){
            // One instance is reused, so each load puts the same header object at index 0 with its
            // fields overwritten.
            habitsLog = new HabitsLog();
        }
        habitsLog.setHabitsName("我在这一天");
        habitsLog.setClockTime(currDy);
        return habitsLog;
    }

    @Override
    public void onMessage(ResultCode customMessageInfo){
        if (customMessageInfo.getCode() == 1){
            // Index 1 is the first real record because index 0 holds the header. The list reloads
            // only when that record is from today, so a list showing another day stays put. An
            // empty list is also reloaded for today.
            if (habitsLogs.size() > 1 && DateUtil.getCurrentDate().equals(habitsLogs.get(1).getClockDate())){
                loadHabitsLogs(DateUtil.getCurrentDate());
            }else if (habitsLogs.size() == 0 ){
                loadHabitsLogs(DateUtil.getCurrentDate());
            }
        }else if (customMessageInfo.getCode() == 2){
            // Code 2 moves the calendar back to today and reloads unless the list already shows
            // today's records.
            calendarView.setSelectedDate(getToday());
            if (habitsLogs.size() <= 1 || !DateUtil.getCurrentDate().equals(habitsLogs.get(1).getClockDate())) {
                loadHabitsLogs(DateUtil.getCurrentDate());
            }
        }
    }

    /**
     * 加载历史打卡记录列表
     */
    public final void loadHabitsLogs(String currDate){
        if (dbHelp == null) {
            dbHelp = new DbHelperImpl();
        }
        // 加载历史打卡记录
        habitsLogs = dbHelp.queryHabitsLogList(currDate);
        // The header is added only when the query found records, so a day with no records shows an
        // empty list with no header.
        if (habitsLogs.size()>0) {
            habitsLogs.add(0, buildTodayLog(currDate));
        }
        // initViews skips the adapter when today has no records, so the first load that reaches
        // here creates and attaches it.
        if (adapter == null) {
            adapter = new HabitsLogAdapter(habitsLogs);
            recycler.setAdapter(adapter);
        } else {
            adapter.replaceData(habitsLogs);
        }

    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        loadHabitsLogs(dateFormat.format(date.getDate()));
    }

    /**
     * Casts the host to MainActivity to reach its toolbar, so this fragment must be hosted by that
     * activity.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        ((MainActivity)activity).toolbarTitle.setText(monthYearFormat.format(date.getDate()));
    }

    public void initViews(){
        // 设置监听
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);
        // With the built-in top bar hidden, the month appears only in the host toolbar, which
        // onMonthChanged and setupShareButton set.
        calendarView.setTopbarVisible(false);
        //日历默认选中今天
        calendarView.setSelectedDate(getToday());
        calendarView.setBackground(getResources().getDrawable(R.drawable.calendar_bg));

        // The layout manager below refuses vertical scrolling and nested scrolling is off, so the
        // list does not scroll on its own.
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setFocusable(false);
        dbHelp = new DbHelperImpl();
        habitsLogs = dbHelp.queryHabitsLogList(DateUtil.getCurrentDate());
        UiUtils.setupRecyclerView(recycler,new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // With no records the method returns before an adapter exists. adapter stays null until
        // loadHabitsLogs creates one.
        if (habitsLogs.size() == 0) {
            return;
        } else {
            habitsLogs.add(0, buildTodayLog(DateUtil.getCurrentDate()));
        }
        adapter = new HabitsLogAdapter(habitsLogs);
        recycler.setAdapter(adapter);
    }

    public void setupShareButton() {
        ((MainActivity)activity).toolbarTitle.setText(DateUtil.getCurrentMonthYear());
        // The right button is shared with other tabs, so its icon and click action are replaced on
        // each start.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.icon_habits_share);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent("share_btn",null);
                // share the habits log record
                int imagResId = R.mipmap.ic_share_orange_bg;
                // The share dialog gets the icon resource and three empty strings. setShareView
                // then hands it the record list view as the content to share.
                ShareDialogFragment shareFragment = ShareDialogFragment.newInstance(imagResId, "", "", "");
                shareFragment.setShareView(recycler);
                shareFragment.show(getFragmentManager(), "ShareDialogFragment");
            }
        });
    }
}
