/*
 * A plain persisted row for one user habit, filled by HabitsDao through the all-fields constructor
 * or through the setters. It is shown in a multi-type list adapter, where every instance reports
 * item type 1. The fields are public as well as exposed through accessors, so callers can bypass
 * the setters. Because the class is Serializable, the two List fields must hold serializable lists
 * for a whole habit to serialize.
 */
package com.android.dailyhabits.dao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A habit of the user (HABITS). status 1 is active, 0 finished; clockDate is the last day clocked in.
 */
public class Habits implements MultiItemEntity, Serializable {
    /**
     * Stays null until the row is inserted; HabitsDao then writes the generated row id back.
     */
    public Long id;
    public String category;
    public String icon;
    public String background;
    public int timeSlot;
    /**
     * Stored as a single text column through HabitsDao's converter; a null list stays NULL in the
     * table.
     */
    public List<String> weekTime;
    public String habitsName;
    public List<String> remindTime;
    /**
     * The no-arg constructor leaves this at 0, which the class comment calls finished, until it is
     * set.
     */
    public int status;
    public int swit;
    public String statement;
    public String clockDate;
    /**
     * A primitive column declared NOT NULL, so a new habit starts at 0 clock-ins.
     */
    public int clockTimes;

    /**
     * The argument order matches HabitsDao's column order 0 to 12, and readEntity passes cursor
     * values in exactly this order.
     */
    public Habits(Long id, String category, String icon, String background, int timeSlot, List<String> weekTime, String habitsName, List<String> remindTime, int status, int swit, String statement, String clockDate, int clockTimes) {
        this.id = id;
        this.category = category;
        this.icon = icon;
        this.background = background;
        this.timeSlot = timeSlot;
        this.weekTime = weekTime;
        this.habitsName = habitsName;
        this.remindTime = remindTime;
        this.status = status;
        this.swit = swit;
        this.statement = statement;
        this.clockDate = clockDate;
        this.clockTimes = clockTimes;
    }

    /**
     * Leaves object fields null and ints at 0 so a habit can be filled field by field before
     * insert.
     */
    public Habits() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return this.background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getTimeSlot() {
        return this.timeSlot;
    }

    public void setTimeSlot(int timeSlot) {
        this.timeSlot = timeSlot;
    }

    public List<String> getWeekTime() {
        return this.weekTime;
    }

    public void setWeekTime(List<String> weekTime) {
        this.weekTime = weekTime;
    }

    public String getHabitsName() {
        return this.habitsName;
    }

    public void setHabitsName(String habitsName) {
        this.habitsName = habitsName;
    }

    public List<String> getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(List<String> remindTime) {
        this.remindTime = remindTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSwit() {
        return this.swit;
    }

    public void setSwit(int swit) {
        this.swit = swit;
    }

    public String getStatement() {
        return this.statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getClockDate() {
        return this.clockDate;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public int getClockTimes() {
        return this.clockTimes;
    }

    public void setClockTimes(int clockTimes) {
        this.clockTimes = clockTimes;
    }

    /**
     * Fixed so serialized habits stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A habit row under its group header.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
