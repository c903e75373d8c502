/*
 * Holds two unrelated static helpers. One finds the current process name by matching this process
 * id in the activity manager's list of running processes, with a platform call as the fallback.
 * The other rebuilds a string one code point at a time and keeps only letters, decimal digits,
 * space separators and punctuation.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * The name of the process this code runs in, as the activity manager lists it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service is missing or the list is null, the loop is skipped and the fallback
        // runs.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // Reached when no entry matches the pid or the list is unavailable;
        // Application.getProcessName exists only from API level 28.
        return Application.getProcessName();
    }

    /**
     * Keeps letters, digits, spaces and punctuation; drops emoji and other symbols.
     */
    public static String filterText(String text) {
        // A null text throws NullPointerException at the first length call; an empty text returns
        // an empty string.
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // Stepping by the code point's width reads a surrogate pair as one character, so a
            // symbol outside the basic plane is dropped whole rather than split into halves.
            i += Character.charCount(codePoint);
            // Every other category is dropped, including tabs and newlines (control characters)
            // and math symbols; for example "a+b\t2" becomes "ab2".
            switch (Character.getType(codePoint)) {
                case Character.UPPERCASE_LETTER:
                case Character.LOWERCASE_LETTER:
                case Character.TITLECASE_LETTER:
                case Character.MODIFIER_LETTER:
                case Character.OTHER_LETTER:
                case Character.DECIMAL_DIGIT_NUMBER:
                case Character.SPACE_SEPARATOR:
                case Character.CONNECTOR_PUNCTUATION:
                case Character.DASH_PUNCTUATION:
                case Character.START_PUNCTUATION:
                case Character.END_PUNCTUATION:
                case Character.INITIAL_QUOTE_PUNCTUATION:
                case Character.FINAL_QUOTE_PUNCTUATION:
                case Character.OTHER_PUNCTUATION:
                    kept.appendCodePoint(codePoint);
                    break;
                default:
                    break;
            }
        }
        return kept.toString();
    }
}
