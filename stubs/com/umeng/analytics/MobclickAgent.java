/*
 * Stand-in for MobclickAgent of Umeng's analytics SDK, which can't be had here: each event is
 * written to the log under the tag MobclickAgent instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, String value) {
        Log.i(TAG, eventId + "=" + value);
    }
}
