/*
 * Tests the settings side of the app. The reminder and sound switches are stored, and they decide
 * what TraceService posts and whether clocking in sets up a player. Feedback is sent to a
 * FeedbackServer started on a free local port, which the app finds through the dailyhabits.api
 * property, and it is read back from the file the server writes. Answers over the network arrive
 * on their own thread, so awaitToast polls for the resulting toast. The about pages and an
 * analytics event are checked through the started intents, the WebView shadow and the log.
 */
package com.android.dailyhabits;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.dailyhabits.service.TraceService;
import com.android.dailyhabits.ui.AboutUsActivity;
import com.android.dailyhabits.ui.FeedBackActivity;
import com.android.dailyhabits.ui.HabitsRemindActivity;
import com.android.dailyhabits.ui.MainActivity;
import com.android.dailyhabits.ui.TodayFragment;
import com.android.dailyhabits.ui.WebViewActivity;
import com.calvofen.dailyhabits.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedbackserver.FeedbackServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Up to 200 rounds of a 50 ms sleep followed by idle, about 10 seconds in all, stopping as
     * soon as the toast matches. The final assert fails with the last toast seen.
     */
    private void awaitToast(String expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(toast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(expected, toast());
    }

    @Test
    public void remindAndSoundSwitchesAreKeptAndRuleTheReminderAndTheSound() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The app has already scheduled a repeating alarm every 360000 ms, which is six minutes.
        assertEquals(360000, shadowOf(alarms).getScheduledAlarms().get(0).getIntervalMs());
        addHabit("喝水", 1, 0);
        // With a habit due, one service start posts a notification whose text is the habit's name.
        Robolectric.buildService(TraceService.class).create().startCommand(0, 1);
        Notification reminder = notifications().getAllNotifications().get(0);
        assertEquals("喝水", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        HabitsRemindActivity settings = start(HabitsRemindActivity.class, null);
        assertTrue(settings.switchTop.isChecked());
        // Each switch is stored as it changes, as the screen opened afterwards reads both back
        // off. With reminders off, the next service start posts nothing.
        settings.switchTop.setChecked(false);
        settings.switchSpeek.setChecked(false);
        settings = start(HabitsRemindActivity.class, null);
        assertFalse(settings.switchTop.isChecked());
        assertFalse(settings.switchSpeek.isChecked());
        Robolectric.buildService(TraceService.class).create().startCommand(0, 2);
        assertEquals(0, notifications().size());

        MainActivity main = startMain();
        TodayFragment today = (TodayFragment) main.fragments.get(0);
        // Row 1 is the habit, so the click clocks it in once. With the sound switched off, the
        // adapter never creates a MediaPlayer.
        click(row(today.recycler, 1));
        assertEquals(1, ((com.android.dailyhabits.dao.Habits) today.adapter.getData().get(1)).getClockTimes());
        assertNull(today.adapter.mediaPlayer);
    }

    @Test
    public void feedbackIsCheckedSentStoredAndItsFailuresToasted() throws Exception {
        int port;
        // Binding port 0 yields a free port. The socket is closed right away so that the server
        // can take the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("dailyhabits.api", "http://127.0.0.1:" + port);
        File store = new File(app.getFilesDir(), "feedback.log");
        HttpServer server = FeedbackServer.start(port, store);
        FeedBackActivity feedback = start(FeedBackActivity.class, null);

        // Empty content is refused first, then an empty contact.
        click(feedback.btnSubmit);
        assertEquals("提交内容不能为空", toast());
        feedback.etContent.setText("打卡提醒太晚了");
        click(feedback.btnSubmit);
        assertEquals("联系方式不能为空", toast());

        feedback.editEmail.setText("我a@b.cn中");
        assertEquals("a@b.cn", feedback.editEmail.getText().toString());
        click(feedback.btnSubmit);
        awaitToast("反馈成功");
        assertEquals("", feedback.etContent.getText().toString());
        String stored = new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8);
        assertTrue(stored.contains("contactWay=a@b.cn") && stored.contains("content=打卡提醒太晚了"));
        // The stored record also carries the device model, version 1.0, the ANDROID_ID set in
        // setUpApp and the package name.
        assertTrue(stored.contains("model=" + Build.MODEL) && stored.contains("versionname=1.0") && stored.contains("androidid=9774d56d682e549c") && stored.contains("packagename=" + app.getPackageName()));

        // Content of spaces only is not refused on the screen. The server's answer leads to the
        // plain failure toast instead.
        feedback.etContent.setText("   ");
        feedback.editEmail.setText("a@b.cn");
        click(feedback.btnSubmit);
        awaitToast("提交失败");

        // With the server stopped the connection fails, and the toast asks the user to check the
        // network.
        server.stop(0);
        feedback.etContent.setText("还在吗");
        click(feedback.btnSubmit);
        awaitToast("提交失败，请检查是否有网络");
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensBothPages() {
        AboutUsActivity about = start(AboutUsActivity.class, null);
        assertEquals("每日习惯 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        click(about.findViewById(R.id.tv_privacy));
        WebViewActivity page = (WebViewActivity) next();
        assertEquals("隐私政策", page.toolbarTitle.getText().toString());
        assertEquals("file:////android_asset/ys.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(about.findViewById(R.id.tv_agreement));
        page = (WebViewActivity) next();
        assertEquals("用户协议", page.toolbarTitle.getText().toString());
        assertEquals("file:////android_asset/xy.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void analyticsEventsReachTheAnalyticsService() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_settings));
        click(main.findViewById(R.id.tv_feedback));
        assertEquals(FeedBackActivity.class.getName(), nextScreen());
        // Opening feedback from the settings tab logs the event habits_feedback with null data
        // under this log tag.
        assertEquals("habits_feedback=null", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }
}
