/*
 * Database operations for the habits app, built on the three DAOs of the app-wide DaoSession.
 * Adding a default habit (HabitsBase) copies it into a user habit (Habits) and sets the default's
 * status to 1. Removing a habit deletes it and sets the same-named default back to 0. Queries
 * filter habits by week text, status and clock date and sort them by time slot. Completed habits
 * are logged into HabitsLog with the current time.
 */
package com.android.dailyhabits.dao;

import com.android.dailyhabits.MyApplication;
import com.android.dailyhabits.util.DateUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DbHelperImpl implements DbHelp {

    /**
     * All three DAOs come from one session, so they share its identity caches.
     */
    public HabitsDao habitsDao;
    public HabitsBaseDao habitsBaseDao;
    public HabitsLogDao habitsLogDao;

    public DaoSession daoSession;
    /**
     * MyApplication must have created daoSession before any instance is built, because the DAOs
     * are read only once here.
     */
    public DbHelperImpl() {
        daoSession = MyApplication.getInstance().daoSession;
        habitsDao = daoSession.getHabitsDao();
        habitsBaseDao = daoSession.getHabitsBaseDao();
        habitsLogDao = daoSession.getHabitsLogDao();
    }

    @Override
    public void insertHabitsList(List<HabitsBase> list) {
        // Null or empty input inserts nothing.
        if (null == list || list.size() <= 0) {
            return;
        }
        // Each default gives one new Habits row. No id is copied, so every insert gets a fresh
        // key.
        for (int i = 0; i < list.size(); i++) {
            Habits habits = new Habits();
            habits.setBackground(list.get(i).getBackground());
            habits.setCategory(list.get(i).getCategory());
            habits.setHabitsName(list.get(i).getHabitsName());
            habits.setIcon(list.get(i).getIcon());
            habits.setRemindTime(list.get(i).getRemindTime());
            habits.setStatement(list.get(i).getStatement());
            habits.setWeekTime(list.get(i).getWeekTime());

            habits.setTimeSlot(list.get(i).getTimeSlot());
            // "0" is the starting clock date. The three-argument week query drops only rows whose
            // clock date equals the date passed in, so a new habit is listed for any other date.
            habits.setClockDate("0");
            // Swit and status both start at 1, and the status queries filter on that value.
            habits.setSwit(1);

            habits.setStatus(1);
            habitsDao.insert(habits);
            // mark the default habit as added
            updateHabitsBase(list.get(i), 1);
        }
    }

    @Override
    public void insertHabits(HabitsBase habitsBase) {
        Habits habits = new Habits();
        habits.setBackground(habitsBase.getBackground());
        habits.setCategory(habitsBase.getCategory());
        habits.setHabitsName(habitsBase.getHabitsName());
        habits.setIcon(habitsBase.getIcon());
        habits.setRemindTime(habitsBase.getRemindTime());
        habits.setStatement(habitsBase.getStatement());
        habits.setWeekTime(habitsBase.getWeekTime());

        habits.setTimeSlot(habitsBase.getTimeSlot());
        habits.setClockDate("0");
        habits.setSwit(1);

        habits.setStatus(1);
        habitsDao.insert(habits);
        // mark the default habit as added
        updateHabitsBase(habitsBase, 1);
    }

    @Override
    public void updateHabitsBase(HabitsBase habitsBase, int status) {
        // insertOrReplace writes by primary key. A HabitsBase with an _id overwrites its row; one
        // without an _id gets a new row.
        if (null != habitsBase) {
            habitsBase.setStatus(status);
            habitsBaseDao.insertOrReplace(habitsBase);
        }
    }

    @Override
    public void insertHabits(Habits habits) {
        habitsDao.insert(habits);
    }

    @Override
    public void updateHabits(Habits habits) {
        // load the stored row by id and copy the new values onto it
        Habits update = habitsDao.load(habits.getId());
        update.setBackground(habits.getBackground());
        update.setCategory(habits.getCategory());
        update.setHabitsName(habits.getHabitsName());
        update.setIcon(habits.getIcon());
        update.setRemindTime(habits.getRemindTime());

        update.setStatement(habits.getStatement());
        update.setWeekTime(habits.getWeekTime());
        update.setTimeSlot(habits.getTimeSlot());
        update.setSwit(habits.getSwit());

        update.setStatus(habits.getStatus());
        update.setClockDate(habits.getClockDate());
        // update writes through the loaded row's key, so habits.getId() must name a row that
        // exists.
        habitsDao.update(update);
    }

    @Override
    public Habits queryHabits(long id) {
        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        // Filtering on the key gives at most one row; the method returns null when the id is not
        // found.
        queryBuilder.where(HabitsDao.Properties.Id.eq(id));
        List<Habits> list = queryBuilder.build().list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<HabitsBase> queryHabitsBaseGroupByCategory() {
        QueryBuilder<HabitsBase> queryBuilder = habitsBaseDao.queryBuilder();
        queryBuilder.orderAsc(HabitsBaseDao.Properties._id, HabitsBaseDao.Properties.Category);
        return queryBuilder.list();
    }

    @Override
    public List<Habits> queryHabitsListByWeekStatusGroupByTimeSlot(String week, int status) {
        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        // The LIKE pattern has % on both sides, so it matches any stored weekTime text that
        // contains week anywhere, not only an exact value.
        queryBuilder.where(HabitsDao.Properties.WeekTime.like("%" + week + "%"), HabitsDao.Properties.Status.eq(status));
        queryBuilder.orderAsc(HabitsDao.Properties.TimeSlot);
        return queryBuilder.list();
    }

    @Override
    public List<Habits> queryHabitsListByWeekStatusGroupByTimeSlot(String week, int status, String clockDate) {
        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        // notEq drops habits whose stored clock date equals clockDate. A habit still at the
        // starting "0" is kept for any real date.
        queryBuilder.where(HabitsDao.Properties.WeekTime.like("%" + week + "%"), HabitsDao.Properties.Status.eq(status), HabitsDao.Properties.ClockDate.notEq(clockDate));
        queryBuilder.orderAsc(HabitsDao.Properties.TimeSlot);
        return queryBuilder.list();
    }

    @Override
    public List<Habits> queryHabitsListByStatusGroupByTimeSlot(int status) {
        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        queryBuilder.where(HabitsDao.Properties.Status.eq(status));
        // Id breaks ties inside a time slot, so the order stays the same between calls.
        queryBuilder.orderAsc(HabitsDao.Properties.TimeSlot, HabitsDao.Properties.Id);
        return queryBuilder.list();
    }

    @Override
    public void removeHabits(long id) {

        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        queryBuilder.where(HabitsDao.Properties.Id.eq(id));
        // unique returns null when nothing matches, which skips the whole removal. It would throw
        // on more than one match, but a key filter cannot give more than one.
        Habits habits = queryBuilder.unique();
        if (null != habits) {
            habitsDao.delete(habits);
            // reset the status of the default habit with the same name
            QueryBuilder<HabitsBase> baseQueryBuilder = habitsBaseDao.queryBuilder();
            // Matching is by name only; if several defaults share the name, only the first one
            // returned is reset.
            baseQueryBuilder.where(HabitsBaseDao.Properties.HabitsName.eq(habits.getHabitsName()));
            List<HabitsBase> list = baseQueryBuilder.build().list();
            if (null != list && list.size() > 0) {
                HabitsBase habitsBase = list.get(0);
                updateHabitsBase(habitsBase, 0);
            }
        }
    }


    @Override
    public List<Habits> queryHabitsListGroupByTimeSlot() {
        QueryBuilder<Habits> queryBuilder = habitsDao.queryBuilder();
        // Returns every habit, with no filter, sorted only by time slot.
        queryBuilder.orderAsc(HabitsDao.Properties.TimeSlot);
        return queryBuilder.list();
    }

    @Override
    public List<HabitsLog> queryHabitsLogList(String clockDate) {
        QueryBuilder<HabitsLog> queryBuilder = habitsLogDao.queryBuilder();
        // Clock date must match exactly, unlike the substring week match in the habit queries.
        queryBuilder.where(HabitsLogDao.Properties.ClockDate.eq(clockDate));
        return queryBuilder.build().list();
    }

    @Override
    public void insertHabitsLog(Habits habits) {
        HabitsLog habitsLog = new HabitsLog();
        habitsLog.setBackground(habits.getBackground());
        habitsLog.setCategory(habits.getCategory());
        habitsLog.setHabitsName(habits.getHabitsName());
        // The log takes the habit's current clock date, so that date must be set on the habit
        // before calling this. Otherwise queryHabitsLogList with that date will not find the
        // entry.
        habitsLog.setClockDate(habits.getClockDate());
        // The clock time comes from DateUtil when the log is written, not from the habit.
        habitsLog.setClockTime(DateUtil.getCurrentTime());
        habitsLog.setIcon(habits.getIcon());
        habitsLogDao.insert(habitsLog);
    }

    @Override
    public Habits queryHabitsGroupBy() {
        return null;
    }

}
