/*
 * Connects HabitsLog objects to the HABITS_LOG table through greenDAO, in the same way as
 * HabitsDao but with no converters and only text columns apart from the key. Property ordinals 0
 * to 6, the CREATE TABLE order, bind indexes 1 to 7 and cursor offsets 0 to 6 all describe one
 * column order. Every column is nullable, so each field is bound only when it is non-null and read
 * back through an isNull check.
 */
package com.android.dailyhabits.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HabitsLog to HABITS_LOG with a Long key in _id.
 */
public class HabitsLogDao extends AbstractDao<HabitsLog, Long> {

    public static final String TABLENAME = "HABITS_LOG";

    /**
     * Background comes before category here, the reverse of HabitsDao, so positions cannot be
     * copied between the two DAOs.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Background = new Property(1, String.class, "background", false, "BACKGROUND");
        public final static Property Category = new Property(2, String.class, "category", false, "CATEGORY");
        public final static Property HabitsName = new Property(3, String.class, "habitsName", false, "HABITS_NAME");
        public final static Property ClockDate = new Property(4, String.class, "clockDate", false, "CLOCK_DATE");
        public final static Property ClockTime = new Property(5, String.class, "clockTime", false, "CLOCK_TIME");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
    }

    public HabitsLogDao(DaoConfig config) {
        super(config);
    }

    public HabitsLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating an existing table fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HABITS_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"BACKGROUND\" TEXT," + // 1: background
                "\"CATEGORY\" TEXT," + // 2: category
                "\"HABITS_NAME\" TEXT," + // 3: habitsName
                "\"CLOCK_DATE\" TEXT," + // 4: clockDate
                "\"CLOCK_TIME\" TEXT," + // 5: clockTime
                "\"ICON\" TEXT);"); // 6: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABITS_LOG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HabitsLog entity) {
        // Needed because a statement is reused: a null field skips its bind and would otherwise
        // keep the previous log's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, so SQLite assigns the next autoincrement key on
            // insert.
            stmt.bindLong(1, id);
        }

        String background = entity.getBackground();
        if (background != null) {
            // Each bind index is the ordinal plus 1; for example, background has ordinal 1 and
            // binds at 2.
            stmt.bindString(2, background);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }

        String habitsName = entity.getHabitsName();
        if (habitsName != null) {
            stmt.bindString(4, habitsName);
        }

        String clockDate = entity.getClockDate();
        if (clockDate != null) {
            stmt.bindString(5, clockDate);
        }

        String clockTime = entity.getClockTime();
        if (clockTime != null) {
            stmt.bindString(6, clockTime);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HabitsLog entity) {
        // Identical bindings for the plain Android statement; both methods must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(2, background);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }

        String habitsName = entity.getHabitsName();
        if (habitsName != null) {
            stmt.bindString(4, habitsName);
        }

        String clockDate = entity.getClockDate();
        if (clockDate != null) {
            stmt.bindString(5, clockDate);
        }

        String clockTime = entity.getClockTime();
        if (clockTime != null) {
            stmt.bindString(6, clockTime);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself; NULL maps to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HabitsLog readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal, in constructor argument order; for
        // example, clockTime comes from offset + 5.
        HabitsLog entity = new HabitsLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // background
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // habitsName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clockDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clockTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HabitsLog entity, int offset) {
        // Overwrites all seven fields of an existing object from the row, leaving a field null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBackground(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHabitsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClockDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClockTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(HabitsLog entity, long rowId) {
        // Writes the new row id into the entity so that it holds its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HabitsLog entity) {
        // A null entity gives null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitsLog entity) {
        // Any non-null id counts as a key, whether or not the row exists.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares the entity mutable, which greenDAO checks before refreshing or updating an
        // object in place.
        return true;
    }

}
