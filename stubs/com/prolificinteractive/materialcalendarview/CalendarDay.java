/*
 * Stand-in for CalendarDay of the calendar library com.prolificinteractive.materialcalendarview
 * (2.x API, in org.threeten.bp dates), which no registry here serves.
 */
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

/**
 * A day of the calendar; months run from 1 to 12.
 */
public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    public static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
