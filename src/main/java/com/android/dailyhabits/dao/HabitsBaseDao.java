/*
 * greenDAO DAO that maps HabitsBase objects to the eleven-column HABITS_BASE table, keyed by an
 * autoincrement _id. Each Properties entry gives a column's ordinal, Java type, field name, key
 * flag and column name. createTable, both bindValues overloads and both readEntity methods use
 * those same ordinals, so the five must change together. weekTime and remindTime are string lists
 * stored as TEXT through converters. After an insert, the new row id is written back into the
 * entity.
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

public class HabitsBaseDao extends AbstractDao<HabitsBase, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "HABITS_BASE";

    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset.
         * Only _id is flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Background = new Property(3, String.class, "background", false, "BACKGROUND");
        /**
         * int properties map to NOT NULL INTEGER columns, so every row has a value for them.
         */
        public final static Property TimeSlot = new Property(4, int.class, "timeSlot", false, "TIME_SLOT");
        public final static Property WeekTime = new Property(5, String.class, "weekTime", false, "WEEK_TIME");
        public final static Property HabitsName = new Property(6, String.class, "habitsName", false, "HABITS_NAME");
        public final static Property RemindTime = new Property(7, String.class, "remindTime", false, "REMIND_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Swit = new Property(9, int.class, "swit", false, "SWIT");
        public final static Property Statement = new Property(10, String.class, "statement", false, "STATEMENT");
    }

    /**
     * Each list column has its own converter instance. The converter turns a List<String> into one
     * TEXT value on write and turns it back on read.
     */
    public final StringingListConverter weekTimeConverter = new StringingListConverter();
    public final StringingListConverter remindTimeConverter = new StringingListConverter();

    public HabitsBaseDao(DaoConfig config) {
        super(config);
    }

    public HabitsBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again when the table exists does nothing. With
        // false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HABITS_BASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"ICON\" TEXT," + // 2: icon
                "\"BACKGROUND\" TEXT," + // 3: background
                "\"TIME_SLOT\" INTEGER NOT NULL," + // 4: timeSlot
                "\"WEEK_TIME\" TEXT," + // 5: weekTime
                "\"HABITS_NAME\" TEXT," + // 6: habitsName
                "\"REMIND_TIME\" TEXT," + // 7: remindTime
                "\"STATUS\" INTEGER NOT NULL," + // 8: status
                "\"SWIT\" INTEGER NOT NULL," + // 9: swit
                "\"STATEMENT\" TEXT);"); // 10: statement
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABITS_BASE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HabitsBase entity) {
        // Clearing first is required because null fields are skipped, not bound. Without it, a
        // reused statement would keep the previous entity's value in that slot. Bind index is
        // ordinal plus one: _id (ordinal 0) binds at 1 and statement (ordinal 10) at 11.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so SQLite assigns the next autoincrement key on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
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
        // Primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(5, entity.getTimeSlot());

        List<String> weekTime = entity.getWeekTime();
        if (weekTime != null) {
            // A null list is skipped and stays NULL in the table; readEntity then turns it back
            // into null rather than an empty list.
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
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitsBase entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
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
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; offset lets this reader work when the entity's
        // columns start later in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HabitsBase readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 10, which must match the order of the HabitsBase
        // constructor parameters. Nullable columns become null, and an int column holding NULL
        // reads as 0.
        HabitsBase entity = new HabitsBase( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // background
                cursor.getInt(offset + 4), // timeSlot
                cursor.isNull(offset + 5) ? null : weekTimeConverter.convertToEntityProperty(cursor.getString(offset + 5)), // weekTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // habitsName
                cursor.isNull(offset + 7) ? null : remindTimeConverter.convertToEntityProperty(cursor.getString(offset + 7)), // remindTime
                cursor.getInt(offset + 8), // status
                cursor.getInt(offset + 9), // swit
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // statement
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HabitsBase entity, int offset) {
        // Refreshes an existing object in place, field by field, with the same null rules as the
        // reader that builds a new object.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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

    }

    @Override
    public final Long updateKeyAfterInsert(HabitsBase entity, long rowId) {

        // Storing the new row id on the entity makes later update and insertOrReplace calls target
        // that same row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HabitsBase entity) {
        // A null entity gives a null key instead of throwing; hasKey, by contrast, needs a
        // non-null entity.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitsBase entity) {
        // An entity whose _id is null counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh these entities.
        return true;
    }

}
