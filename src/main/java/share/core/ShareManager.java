/*
 * Single entry point for sharing across the app. init registers the app key and the WeChat and QQ
 * Zone credentials. share stores the caller's callback on the one instance and then dispatches the
 * ShareObject. The share activity later reads that callback through getCallback, so the callback
 * must be set before dispatch. It stays held until clearCallback runs or the next share replaces
 * it.
 */
package share.core;

import android.app.Activity;
import android.app.Application;

import com.calvofen.distancedays.sharelib.bean.ShareObject;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import lib.share.sdk.core.callback.ShareCallback;
import lib.share.sdk.core.dispatch.ShareDispatcher;

/**
 * 
 * NOTE: 分享的入口
 *
 */
public class ShareManager {
    public static volatile ShareManager instance;
    public ShareCallback callback;

    public static ShareManager getInstance(){
        // This is double-checked locking. The field is volatile so a thread that skips the lock
        // never sees a partly built instance.
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public static void init(Application application, String umAppkey, String weixinAppId, String weixinAppSecret, String qqAppId, String qqAppSecret){
        // Initialises the share SDK with the app key, then registers the WeChat and QQ Zone
        // credentials with PlatformConfig.
        UMShareAPI.init(application, umAppkey);
        PlatformConfig.setWeixin(weixinAppId, weixinAppSecret);
        PlatformConfig.setQQZone(qqAppId, qqAppSecret);
    }

    public void share(Activity activity, ShareObject shareObject, ShareCallback callback) {
        this.callback = callback;
        new ShareDispatcher().dispatch(activity, shareObject);
    }

    public ShareCallback getCallback(){
        return callback;
    }

    public void clearCallback(){
        this.callback = null;
    }
}
