/*
 * A plain persisted clock-in record that copies a habit's display fields and adds the clock-in
 * date and time, all as strings. HabitsLogDao fills it through the seven-argument constructor or
 * the setters. No field here holds a Habits key; the link to a habit is only through the repeated
 * name and category.
 */
package com.android.dailyhabits.dao;


/**
 * One clock-in of a habit (HABITS_LOG).
 */
public class HabitsLog {
    /**
     * Stays null until insert, when HabitsLogDao sets the generated row id.
     */
    public Long id;
    public String background;
    public String category;
    public String habitsName;
    public String clockDate;
    public String clockTime;
    public String icon;

    /**
     * The arguments follow column order, with background before category; this differs from the
     * Habits constructor, where category comes first.
     */
    public HabitsLog(Long id, String background, String category, String habitsName, String clockDate, String clockTime, String icon) {
        this.id = id;
        this.background = background;
        this.category = category;
        this.habitsName = habitsName;
        this.clockDate = clockDate;
        this.clockTime = clockTime;
        this.icon = icon;
    }

    /**
     * Leaves every field null, so a log written this way stores NULL in every column except the
     * generated key.
     */
    public HabitsLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBackground() {
        return this.background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHabitsName() {
        return this.habitsName;
    }

    public void setHabitsName(String habitsName) {
        this.habitsName = habitsName;
    }

    public String getClockDate() {
        return this.clockDate;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public String getClockTime() {
        return this.clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
