/*
 * Stand-in for PlatformConfig of Umeng's share SDK, which can't be had here: it keeps the app id
 * of each platform, which ShareAction asks for.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String id, String secret) {
        appIds.put(SHARE_MEDIA.WEIXIN, id);
        appIds.put(SHARE_MEDIA.WEIXIN_CIRCLE, id);
    }

    public static void setQQZone(String id, String secret) {
        appIds.put(SHARE_MEDIA.QQ, id);
    }

    static String getAppId(SHARE_MEDIA media) {
        return appIds.get(media);
    }
}
