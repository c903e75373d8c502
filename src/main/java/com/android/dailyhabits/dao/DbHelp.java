package com.android.dailyhabits.dao;

import java.util.List;

/**
 * Data access for habits, default habits and completion logs. On a default habit, status 1 means
 * it has been added as a habit and 0 means it has not.
 */
public interface DbHelp {
    /**
     * description: copies each default habit into the Habits table and marks it as added
     * parameters: [list]
     * return: void
     */
    void insertHabitsList(List<HabitsBase> list);

    /**
     * description: copies one default habit into the Habits table and marks it as added
     * parameters: [habitsBase]
     * return: void
     */
    void insertHabits(HabitsBase habitsBase);

    /**
     * description: sets the status of a default habit and saves it
     * parameters: [habitsBase, status]
     * return: void
     */
    void updateHabitsBase(HabitsBase habitsBase, int status);

    void insertHabits(Habits habits);

    /**
     * Copies the editable fields onto the stored row that has the same id.
     */
    void updateHabits(Habits habits);

    /**
     * Returns null when no habit has this id.
     */
    Habits queryHabits(long id);

    /**
     * description: returns all default habits ordered by id and category
     * parameters: []
     * return: java.util.List<com.android.dailyhabits.dao.HabitsBase>
     */
    List<HabitsBase> queryHabitsBaseGroupByCategory();

    /**
     * description: habits whose week days contain the given day and that have the given status, ordered by time slot
     * parameters: [week, status]
     * return: java.util.List<com.android.dailyhabits.dao.Habits>
     */
    List<Habits> queryHabitsListByWeekStatusGroupByTimeSlot(String week, int status);

    /**
     * Same as the two-argument form, but leaves out habits whose clock date equals clockDate.
     */
    List<Habits> queryHabitsListByWeekStatusGroupByTimeSlot(String week, int status, String clockDate);

    Habits queryHabitsGroupBy();

    /**
     * Habits with the given status, ordered by time slot.
     */
    List<Habits> queryHabitsListByStatusGroupByTimeSlot(int status);

    /**
     * description: deletes a habit and sets the status of the default habit with the same name to 0
     * parameters: [id]
     * return: void
     */
    void removeHabits(long id);


    /**
     * All habits ordered by time slot.
     */
    List<Habits> queryHabitsListGroupByTimeSlot();


    /**
     * description: returns the log entries of the given clock date
     * parameters: [clockDate]
     * return: java.util.List<com.android.dailyhabits.dao.HabitsLog>
     */
    List<HabitsLog> queryHabitsLogList(String clockDate);

    /**
     * description: records a completed habit in HabitsLog
     * parameters: [habits]
     * return: void
     */
    void insertHabitsLog(Habits habits);
}
