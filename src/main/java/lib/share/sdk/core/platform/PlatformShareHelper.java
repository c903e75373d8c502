/*
 * Maps the channel id to a share platform, checks that the platform's app is installed, builds the
 * media from the share object and starts the share. The platform's answers are forwarded to the
 * stored listener. The listener field is shared by share() and shareListener, so a newer share
 * replaces it, cancel clears it, and every callback checks it for null first. onActivityResult
 * passes the host activity's result on to the share API so that it can finish the exchange.
 */
package lib.share.sdk.core.platform;

import android.app.Activity;
import android.content.Intent;

import com.calvofen.distancedays.sharelib.bean.ShareImageObject;
import com.calvofen.distancedays.sharelib.bean.ShareObject;
import com.calvofen.distancedays.sharelib.bean.ShareTextObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import share.ui.SharePresenter;

/**
 * Hands a share to the share service for its channel and reports the answer to the listener:
 * error 1 when the platform's app is missing, 2 when the service fails.
 */
public class PlatformShareHelper {
    public SharePresenter.ShareListener listener;

    public void share(Activity activity, ShareObject shareObject, SharePresenter.ShareListener listener) {
        this.listener = listener;
        // onShareStart fires before the install check, so a listener can see a start immediately
        // followed by onError(1).
        if (listener != null) {
            listener.onShareStart();
        }
        // Id 1 maps to QQ and id 4 to WeChat moments; every other id, including 3, maps to a
        // WeChat chat.
        SHARE_MEDIA media = shareObject.id == 1 ? SHARE_MEDIA.QQ
                : shareObject.id == 4 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            if (listener != null) {
                listener.onError(1, new Throwable(media + " is not installed"));
            }
            return;
        }
        // The callback is the shared field, so results reach whichever listener is stored when
        // they arrive.
        ShareAction action = new ShareAction(activity).setPlatform(media).setCallback(shareListener);
        // Image shares send the raw bytes, and text shares send a web card with title and
        // description. Any other ShareObject subclass is shared with no media attached.
        if (shareObject instanceof ShareImageObject) {
            action.withMedia(new UMImage(activity, ((ShareImageObject) shareObject).image));
        } else if (shareObject instanceof ShareTextObject) {
            ShareTextObject text = (ShareTextObject) shareObject;
            UMWeb web = new UMWeb(text.url);
            web.setTitle(text.title);
            web.setDescription(text.content);
            action.withMedia(web);
        }
        action.share();
    }

    /**
     * Drops the listener: answers that come later reach nobody.
     */
    public void cancel(Activity activity) {
        listener = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            if (listener != null) {
                listener.onError(2, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    };
}
