/*
 * Stand-in for ShareAction of Umeng's share SDK, which can't be had here, nor WeChat or QQ behind
 * it. It answers as the service would: a platform with no app id configured is an error; else what
 * is shared is kept in the app's files dir, under umeng_share/, and the share succeeds.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private byte[] content;
    private String extension;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content = image.bytes;
        extension = ".jpg";
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        content = (web.title + "\n" + web.description + "\n" + web.url).getBytes(StandardCharsets.UTF_8);
        extension = ".txt";
        return this;
    }

    public void share() {
        callback.onStart(platform);
        if (TextUtils.isEmpty(PlatformConfig.getAppId(platform))) {
            callback.onError(platform, new Throwable("no app id configured for " + platform));
            return;
        }
        File dir = new File(activity.getFilesDir(), "umeng_share");
        File file = new File(dir, platform.name().toLowerCase() + "-" + System.currentTimeMillis() + extension);
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
        } catch (IOException e) {
            callback.onError(platform, e);
            return;
        }
        callback.onResult(platform);
    }
}
