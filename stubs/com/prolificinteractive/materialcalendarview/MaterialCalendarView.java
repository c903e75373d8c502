/*
 * Stand-in for MaterialCalendarView of the calendar library
 * com.prolificinteractive.materialcalendarview (2.x API, in org.threeten.bp dates), which no
 * registry here serves: only the members this project calls, written from its callers.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

/**
 * Shows one month as a grid of days, Sunday first, under a top bar with the month and arrows.
 * Tapping a day selects it; a horizontal swipe or an arrow shows the next or previous month.
 */
public class MaterialCalendarView extends LinearLayout {
    private final LinearLayout topBar;
    private final TextView title;
    private final LinearLayout grid;
    private final GestureDetector swipe;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selected;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topBar = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        topBar.addView(arrow(context, "<", -1));
        topBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(arrow(context, ">", 1));
        addView(topBar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                showMonth(month.plusMonths(e2.getX() < e1.getX() ? 1 : -1));
                return true;
            }
        });
        drawMonth();
    }

    private Button arrow(Context context, String text, final int months) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.plusMonths(months));
            }
        });
        return button;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipe.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Selects the day and shows its month.
     */
    public void setSelectedDate(CalendarDay day) {
        selected = day;
        LocalDate dayMonth = day.getDate().withDayOfMonth(1);
        if (dayMonth.equals(month)) {
            drawMonth();
        } else {
            showMonth(dayMonth);
        }
    }

    private void showMonth(LocalDate first) {
        month = first.withDayOfMonth(1);
        drawMonth();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, CalendarDay.from(month));
        }
    }

    private void drawMonth() {
        // The title here is the year and month number, such as 2024-3. The library's default title
        // formatter shows the month's name and the year.
        title.setText(month.getYear() + "-" + month.getMonthValue());
        grid.removeAllViews();
        // Weeks here always start on Sunday, because getValue() % 7 turns Sunday's 7 into an
        // offset of 0. The library takes the first day of the week from the locale unless one is
        // set.
        LocalDate cell = month.minusDays(month.getDayOfWeek().getValue() % 7);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int day = 0; day < 7; day++, cell = cell.plusDays(1)) {
                row.addView(dayView(cell), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row);
        }
    }

    private TextView dayView(LocalDate date) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        if (date.getMonthValue() != month.getMonthValue()) {
            return view;
        }
        final CalendarDay day = CalendarDay.from(date);
        view.setText(String.valueOf(date.getDayOfMonth()));
        if (day.equals(selected)) {
            view.setBackgroundColor(Color.parseColor("#ff9500"));
            view.setTextColor(Color.WHITE);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = day;
                drawMonth();
                if (dateListener != null) {
                    dateListener.onDateSelected(MaterialCalendarView.this, day, true);
                }
            }
        });
        return view;
    }
}
