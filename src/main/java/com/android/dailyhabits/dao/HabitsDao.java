/*
 * Connects Habits objects to the HABITS table through greenDAO. Static createTable and dropTable
 * manage the schema, the two bindValues methods fill an insert or update statement, and readKey
 * and the readEntity methods turn a cursor row back into objects. Property ordinals 0 to 12, the
 * CREATE TABLE column order, bind indexes 1 to 13 and cursor offsets 0 to 12 all describe one
 * column order, so a change to one must be made to all four. The two list fields pass through
 * converter instances in both directions.
 */
package com.android.dailyhabits.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * Maps Habits to HABITS with a Long key in _id. The list fields are stored as text through StringingListConverter.
 */
public class HabitsDao extends AbstractDao<Habits, Long> {

    public static final String TABLENAME = "HABITS";

    /**
     * Each ordinal equals the column's position; only Id is marked as primary key, mapping field
     * id to column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Background = new Property(3, String.class, "background", false, "BACKGROUND");
        public final static Property TimeSlot = new Property(4, int.class, "timeSlot", false, "TIME_SLOT");
        /**
         * Declared as String although the entity field is a List, because the column holds the
         * converter's text form.
         */
        public final static Property WeekTime = new Property(5, String.class, "weekTime", false, "WEEK_TIME");
        public final static Property HabitsName = new Property(6, String.class, "habitsName", false, "HABITS_NAME");
        public final static Property RemindTime = new Property(7, String.class, "remindTime", false, "REMIND_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Swit = new Property(9, int.class, "swit", false, "SWIT");
        public final static Property Statement = new Property(10, String.class, "statement", false, "STATEMENT");
        public final static Property ClockDate = new Property(11, String.class, "clockDate", false, "CLOCK_DATE");
        public final static Property ClockTimes = new Property(12, int.class, "clockTimes", false, "CLOCK_TIMES");
    }

    /**
     * One converter per list column; both are used on every bind and every read.
     */
    public final StringingListConverter weekTimeConverter = new StringingListConverter();
    public final StringingListConverter remindTimeConverter = new StringingListConverter();

    public HabitsDao(DaoConfig config) {
        super(config);
    }

    public HabitsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing a deleted row's id; the int fields are NOT NULL
        // because a primitive always has a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"HABITS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"ICON\" TEXT," + // 2: icon
                "\"BACKGROUND\" TEXT," + // 3: background
                "\"TIME_SLOT\" INTEGER NOT NULL," + // 4: timeSlot
                "\"WEEK_TIME\" TEXT," + // 5: weekTime
                "\"HABITS_NAME\" TEXT," + // 6: habitsName
                "\"REMIND_TIME\" TEXT," + // 7: remindTime
                "\"STATUS\" INTEGER NOT NULL," + // 8: status
                "\"SWIT\" INTEGER NOT NULL," + // 9: swit
                "\"STATEMENT\" TEXT," + // 10: statement
                "\"CLOCK_DATE\" TEXT," + // 11: clockDate
                "\"CLOCK_TIMES\" INTEGER NOT NULL);"); // 12: clockTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABITS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Habits entity) {
        // Statements are reused and a null field skips its bind, so without this clear the
        // previous entity's value would be written instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, and SQLite then assigns the next autoincrement key on
            // insert.
            stmt.bindLong(1, id);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(4, background);
        }
        // Each index is the property ordinal plus 1 because statement parameters start at 1; for
        // example, timeSlot has ordinal 4 and binds at 5.
        stmt.bindLong(5, entity.getTimeSlot());

        List<String> weekTime = entity.getWeekTime();
        if (weekTime != null) {
            // A null list skips the bind and stays NULL; any other list goes through the
            // converter, even an empty one.
            stmt.bindString(6, weekTimeConverter.convertToDatabaseValue(weekTime));
        }

        String habitsName = entity.getHabitsName();
        if (habitsName != null) {
            stmt.bindString(7, habitsName);
        }

        List<String> remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(8, remindTimeConverter.convertToDatabaseValue(remindTime));
        }
        // The ints widen to long for binding and are read back with getInt, so values keep their
        // int range.
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getSwit());

        String statement = entity.getStatement();
        if (statement != null) {
            stmt.bindString(11, statement);
        }

        String clockDate = entity.getClockDate();
        if (clockDate != null) {
            stmt.bindString(12, clockDate);
        }
        // clockTimes is the last parameter, 13, which matches column 12 at the end of the table.
        stmt.bindLong(13, entity.getClockTimes());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Habits entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(4, background);
        }
        stmt.bindLong(5, entity.getTimeSlot());

        List<String> weekTime = entity.getWeekTime();
        if (weekTime != null) {
            stmt.bindString(6, weekTimeConverter.convertToDatabaseValue(weekTime));
        }

        String habitsName = entity.getHabitsName();
        if (habitsName != null) {
            stmt.bindString(7, habitsName);
        }

        List<String> remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(8, remindTimeConverter.convertToDatabaseValue(remindTime));
        }
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getSwit());

        String statement = entity.getStatement();
        if (statement != null) {
            stmt.bindString(11, statement);
        }

        String clockDate = entity.getClockDate();
        if (clockDate != null) {
            stmt.bindString(12, clockDate);
        }
        stmt.bindLong(13, entity.getClockTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and each column is read
        // at offset plus its ordinal; a NULL key maps to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Habits readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL text and key columns as null; NOT NULL int columns are read
        // directly, and list columns are decoded only when present.
        Habits entity = new Habits( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // background
                cursor.getInt(offset + 4), // timeSlot
                cursor.isNull(offset + 5) ? null : weekTimeConverter.convertToEntityProperty(cursor.getString(offset + 5)), // weekTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // habitsName
                cursor.isNull(offset + 7) ? null : remindTimeConverter.convertToEntityProperty(cursor.getString(offset + 7)), // remindTime
                cursor.getInt(offset + 8), // status
                cursor.getInt(offset + 9), // swit
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // statement
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // clockDate
                cursor.getInt(offset + 12) // clockTimes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Habits entity, int offset) {
        // Fills an existing object in place from the same offsets as the constructor path,
        // overwriting all thirteen fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBackground(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeSlot(cursor.getInt(offset + 4));
        entity.setWeekTime(cursor.isNull(offset + 5) ? null : weekTimeConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setHabitsName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemindTime(cursor.isNull(offset + 7) ? null : remindTimeConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setSwit(cursor.getInt(offset + 9));
        entity.setStatement(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClockDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClockTimes(cursor.getInt(offset + 12));
    }

    @Override
    public final Long updateKeyAfterInsert(Habits entity, long rowId) {
        // After insert, the row id SQLite produced is stored in the entity, so an object inserted
        // with a null id ends up holding its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Habits entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Habits entity) {
        // Any non-null id counts, whether or not a row with that id exists.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares the entity mutable, which greenDAO checks before refreshing or updating an
        // object in place.
        return true;
    }

}
