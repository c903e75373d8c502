/*
 * Sends a web-link or poster-image share to QQ or WeChat through the ShareManager singleton and
 * reports the outcome with toasts. init reads the platform ids and secrets from string resources
 * for ShareManager. share stores the activity and target and then either shares the link at once
 * or first loads a bitmap from a background resource plus a capture of the RecyclerView.
 * shareContent maps the target to a numeric channel id and wraps the data in a ShareTextObject or
 * ShareImageObject. The shared callback reads the stored activity until success, error or cancel
 * calls reset.
 */
package com.calvofen.distancedays.sharelib.manager;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.distancedays.sharelib.R;
import com.calvofen.distancedays.sharelib.bean.ShareImageObject;
import com.calvofen.distancedays.sharelib.bean.ShareTextObject;
import com.calvofen.distancedays.sharelib.util.CommonProgressDialog;

import share.core.ShareManager;
import lib.share.sdk.core.callback.ShareCallback;
import share.model.ShareContent;
import share.sdk.core.lib.util.ActivityChecker;
import share.sdk.core.lib.util.BitmapLoader;
import share.sdk.core.lib.util.ViewBitmaps;
import app.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class AppShareManager {

    @SuppressWarnings("unused")
    private static final String TAG = AppShareManager.class.getSimpleName();

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does lazily and
     * only once.
     */
    public static final class SingletonHolder {
        private static final AppShareManager INSTANCE = new AppShareManager();

        public static AppShareManager getInstance() {
            return INSTANCE;
        }
    }

    public static AppShareManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Consecutive positions 0, 1 and 2, each derived from the one before; ShareToType reads them
     * when its constants are built.
     */
    private static int weixinFriendIndex = 0;
    private static int weixinGroupIndex = weixinFriendIndex + 1;
    private static int qqIndex = weixinGroupIndex + 1;

    private ShareToType shareType;
    private Activity activity;
    private CommonProgressDialog progressDialog;

    /**
     * Reads the WeChat and QQ credentials from string resources and passes them with the
     * Application context to ShareManager.init, which configures the ShareManager that later
     * shares go through.
     */
    public static void init(Application context) {
        String weixinId =  context.getString(R.string.share_weixin_id);
        String weixinSecrete =  context.getString(R.string.share_weixin_secrete);
        String qqId =  context.getString(R.string.share_qq_id);
        String qqSecrete =  context.getString(R.string.share_qq_secrete);
        ShareManager.init(context,"",weixinId,weixinSecrete,qqId,qqSecrete);
    }

    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private AppShareManager() {
    }

    /**
     * Each target carries its icon, its title, a key string and its position 0 to 2.
     */
    public enum ShareToType {
        TO_WEIXIN_FRIEND(R.mipmap.ic_share_weixinfriend,
                R.string.share_weixin_friend, "weixin", weixinFriendIndex),
        TO_WEIXIN_GROUP(R.mipmap.ic_share_weixingroup,
                R.string.share_weixin_group, "weixinGroup", weixinGroupIndex),

        TO_QQ(R.mipmap.ic_share_qq,
                R.string.share_qq, "qq", qqIndex);

        private ShareToType(@DrawableRes int iconResId,
                            @StringRes int titleResId, String shareToType, int index) {
            this.shareToType = shareToType;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.index = index;
        }

        private String shareToType;

        public String getShareToType() {
            return shareToType;
        }

        private int iconResId;

        public int getIconResId() {
            return this.iconResId;
        }

        private int titleResId;

        public int getTitleResId() {
            return this.titleResId;
        }

        private int index;

        public int getIndex() {
            return index;
        }
    }

    /**
     * Returns silently when the activity is not alive or model is null. The activity and target
     * are stored before any asynchronous load, so the callback can still reach them afterwards.
     */
    public void share(Activity activity, ShareToType type, ShareContent model,
                      RecyclerView recyclerView) {

        if (!ActivityChecker.isAlive(activity) || model == null) {
            return;
        }

        this.activity = activity;
        this.shareType = type;
        // This local int is the content kind and hides the shareType field, which is why the field
        // above is set through this. Kinds other than 1 and 2 do nothing.
        int shareType = model.getShareType();
        // 1: web link, 2: poster image
        switch (shareType) {
            case 1:
                shareContent(type, model, null);

                break;

            case 2:

                final BitmapLoader.Listener listener = new BitmapLoader.Listener() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        // A non-null bitmap sends shareContent down the image branch; a null one
                        // would fall back to the link branch.
                        shareContent(type, model, bitmap);
                    }

                    @Override
                    public void onFailed() {
                    }
                };

                // The RecyclerView is captured now, at call time, not when the load finishes.
                BitmapLoader.load(this.activity, model.getBgResId(), ViewBitmaps.capture(recyclerView), listener);
                break;
        }
    }

    /**
     * A single callback is shared by every share; it maps channel ids 1, 3 and 4 back to readable
     * names for the toasts.
     */
    private ShareCallback shareListener = new ShareCallback() {
        @Override
        public void onStart(int channelId) {
            dismissProgress();
        }

        @Override
        public void onSuccess(int channelId) {
            // A null activity means reset has already run, so late callbacks do nothing.
            if (activity == null) {
                return;
            }

            String shareChannelName;
            // Example: channel 3 inserts the share_to_wechat name into share_umeng_toast_text. Any
            // other id shows the default text and returns without calling reset.
            if (channelId == 1) {
                shareChannelName = activity.getString(R.string.share_to_qq);
            } else if (channelId == 3) {
                shareChannelName = activity.getString(R.string.share_to_wechat);
            } else if (channelId == 4) {
                shareChannelName = activity.getString(R.string.share_to_wechat_circle);
            } else {
                ToastUtils.showToast(activity.getString(R.string.share_umeng_default_text));
                return;
            }
            ToastUtils.showToast(activity.getString(R.string.share_umeng_toast_text, shareChannelName));
            reset();
        }

        @Override
        public void onError(int channelId, int error, Throwable e) {
            if (activity == null) {
                return;
            }

            String shareChannel;
            if (channelId == 1) {
                shareChannel = activity.getString(R.string.share_to_qq);
            } else if (channelId == 3) {
                shareChannel = activity.getString(R.string.share_to_wechat);
            } else if (channelId == 4) {
                // error 1: the platform app is missing
                if (error == 1) {
                    // When WeChat itself is missing, the message names WeChat rather than Moments.
                    shareChannel = activity.getString(R.string.share_to_wechat);
                } else {
                    shareChannel = activity.getString(R.string.share_to_wechat_circle);
                }
            } else {
                // Unknown channels return here before reset, so the stored state is kept.
                ToastUtils.showToast(activity.getString(R.string.share_error_msg));
                return;
            }
            if (error == 1) {
                ToastUtils.showToast(activity.getString(R.string.share_error_no_platform, shareChannel));
            } else {
                ToastUtils.showToast(activity.getString(R.string.share_final_error_msg, shareChannel));
            }
            reset();
        }

        @Override
        public void onCancel(int channelId) {
            // Cancelling clears the state without showing a toast.
            reset();
        }
    };

    /**
     * Uses the activity field that share stored, so a direct call only gets past the check below
     * after share has run.
     */
    public void shareContent(final ShareToType type, final ShareContent model, Bitmap bitmap) {

        if (!ActivityChecker.isAlive(activity)) {
            return;
        }

        // Only both being null is rejected. With a bitmap, model is not read; without one, model
        // must be non-null.
        if (bitmap == null && model == null) {
            ToastUtils.showToast(activity.getString(R.string.share_error_msg));
            return;
        }

        // A null type makes the switch in toPlatformId throw NullPointerException.
        int channelId = toPlatformId(type);
        if (bitmap == null) {

            // web网页链接
            String shareTitleText = model.getTitle();
            String shareContentText = model.getContent();
            String shareLinkUrl = model.getContentUrl();
            String picUrl = model.getImageUrl();
            ShareTextObject shareTextObject = new ShareTextObject(100,
                    channelId, shareTitleText, shareContentText, shareLinkUrl, picUrl);
            ShareManager.getInstance().share(activity, shareTextObject, shareListener);

        } else {
            // 分享海报图片
            ShareImageObject shareImageObject = new ShareImageObject(101
                    , channelId, compressBitmap(bitmap));
            ShareManager.getInstance().share(activity, shareImageObject, shareListener);

        }
    }


    /**
     * Encodes the whole bitmap as JPEG at quality 100, which drops any transparency, and returns
     * the bytes.
     */
    public static byte[] compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes are already complete
            // here.
            output.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    // 1: QQ, 3: WeChat friend, 4: WeChat moments
    private int toPlatformId(ShareToType type) {
        // The value stays -1 only for a constant that has no case below.
        int channelId = -1;
        switch (type) {
            case TO_WEIXIN_FRIEND:
                channelId = 3;
                break;
            case TO_WEIXIN_GROUP:
                channelId = 4;
                break;
            case TO_QQ:
                channelId = 1;
                break;
        }
        return channelId;
    }

    private HashMap<String, String[]> shareErrorResId = new HashMap<>();

    public void dismissProgress() {
        // The field is cleared after dismissing, so a repeat call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Returns null before the first share and after reset.
     */
    public ShareToType getShareType() {
        return shareType;
    }

    /**
     * Runs on success, error and cancel. Afterwards getShareType returns null and the ShareManager
     * callbacks are cleared.
     */
    public void reset() {
        // Clearing activity makes any later callback stop at its null check.
        activity = null;
        shareType = null;
        ShareManager.getInstance().clearCallback();
    }

}
