/*
 * Stand-in for the keep-alive service helper lib.daemon, which no registry here serves: it starts
 * the service now and again at every wake-up interval, through a repeating AlarmManager alarm.
 */
package lib.daemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class TraceHelper {
    public static Context context;
    public static long intervalMs;

    public static void initialize(Context context, Class<?> serviceClass, long intervalMs) {
        TraceHelper.context = context.getApplicationContext();
        TraceHelper.intervalMs = intervalMs;
    }

    public static void startService(Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMs,
                intervalMs, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }
}
