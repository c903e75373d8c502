package app.analytics;

import com.android.dailyhabits.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Hands each event to the analytics service.
 */
public class AnalyticsLogger {

    public static void logEvent(String eventId, String value) {
        MobclickAgent.onEvent(MyApplication.getInstance(), eventId, value);
    }
}
