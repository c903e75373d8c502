/*
 * Stand-in for UMConfigure of Umeng's SDK (analytics and share service), which can't be had here:
 * it keeps the application context for the other Umeng stand-ins.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static Context context;

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
    }
}
