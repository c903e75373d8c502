/*
 * Stand-in for OnDateSelectedListener of the calendar library
 * com.prolificinteractive.materialcalendarview (2.x API).
 */
package com.prolificinteractive.materialcalendarview;

/**
 * Told when a day is tapped.
 */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
