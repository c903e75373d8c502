/*
 * Posts or clears a single reminder notification that lists the habits still due today. Each start
 * command first checks the static stopRequested flag. When the flag is set, the service stops
 * itself and returns START_NOT_STICKY. Otherwise remind() runs and the service returns
 * START_STICKY. remind() reads the "remind_switch" preference (on by default) and queries today's
 * habits for the current weekday and date with status argument 1. It then either cancels the
 * notification when nothing is left or posts it under the fixed NOTIFICATION_ID, so each run
 * replaces the previous one.
 */
package com.android.dailyhabits.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.util.DateUtil;
import com.calvofen.dailyhabits.R;

import app.util.PreferenceHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The app's background service, started again at each wake-up. With the reminder switch on it
 * posts one notification naming today's habits not yet clocked in.
 */
public class TraceService extends Service {
    /**
     * Fixed id, so each notify replaces the earlier notification and cancel removes whichever one
     * is showing.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "remind";

    /**
     * Read on every start command; while it is true, each start stops the service instead of
     * reminding.
     */
    public static boolean stopRequested;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (stopRequested) {
            stopSelf();
            return START_NOT_STICKY;
        }
        remind();
        return START_STICKY;
    }

    public void remind() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With the switch off the list is empty and takes the cancel path below, so turning
        // reminders off also removes a notification already on screen.
        List<Habits> left = (Boolean) PreferenceHelper.get(this, "remind_switch", true)
                ? new DbHelperImpl().queryHabitsListByWeekStatusGroupByTimeSlot(DateUtil.getWeekday(new Date()), 1, DateUtil.getCurrentDate())
                : Collections.<Habits>emptyList();
        if (left.isEmpty()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (Habits habits : left) {
            // The separator goes only between names, never first: habits A, B, C give "A、B、C".
            names.append(names.length() > 0 ? "、" : "").append(habits.getHabitsName());
        }
        // Notification channels exist only from API 26; the same CHANNEL_ID is passed on every
        // run, so there is one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.settings_remind), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.remind_title))
                .setContentText(names)
                .build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; null refuses any bind request.
        return null;
    }
}
