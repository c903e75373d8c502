/*
 * Stand-in for UMShareAPI of Umeng's share SDK, which can't be had here.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Initialises the share service with the app's Umeng key. No service here checks the key, so
     * the stand-in has nothing to set up.
     */
    public static void init(Context context, String appkey) {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * Whether the platform's app (WeChat or QQ) is installed on this device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        String pkg = media == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ShareAction answers while it runs, so no answer is left to come back through an activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
