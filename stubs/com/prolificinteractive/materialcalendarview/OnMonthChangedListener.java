/*
 * Stand-in for OnMonthChangedListener of the calendar library
 * com.prolificinteractive.materialcalendarview (2.x API).
 */
package com.prolificinteractive.materialcalendarview;

/**
 * Told when the shown month changes; date is its first day.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
