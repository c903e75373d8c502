/*
 * Reads and writes single values in one private preferences file. The typed accessor is picked
 * from the runtime class of the value: get decides by the default's class and falls back to
 * getString, and put decides by the value's class and stores anything else as text. Writes go
 * through apply, so put returns before the value reaches disk, but a later get in the same process
 * already sees it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file. Values are typed by the default or the value
 * given: String, Integer, Long, Float or Boolean.
 */
public class PreferenceHelper {
    public static final String FILE_NAME = "dailyhabits";

    /**
     * The default must match how the key was written; asking getInt for a key stored as a String
     * throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A String or null default ends here; any other class, such as a Double, fails this cast
        // with ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types, including null, are stored as text: a null value becomes the string
            // "null", and a Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
