/*
 * Checks the activity and the ShareObject, then hands both, plus the listener, to a
 * PlatformShareHelper, which reports start, error, success or cancel through ShareListener.
 * setListener must be called before share, or validation errors and helper results have no
 * receiver. onDestroy cancels and drops the helper, after which share and cancel do nothing.
 */
package share.ui;

import android.app.Activity;

import com.calvofen.distancedays.sharelib.bean.ShareObject;

import lib.share.sdk.core.platform.PlatformShareHelper;

/**
 * NOTE: 分享presenter
 */
public class SharePresenter {

    public Activity activity;
    public ShareObject shareObject;
    public ShareListener listener;
    public PlatformShareHelper helper;

    public SharePresenter(Activity activity, ShareObject shareObject) {
        this.activity = activity;
        this.shareObject = shareObject;
        this.helper = new PlatformShareHelper();
    }

    /**
     * Checks the activity first and reports error code 4 if it is null, then reports 3 for a null
     * ShareObject; either case returns false. With no listener set, the failure is silent.
     */
    public boolean validate() {
        if (activity == null) {
            if (listener != null) {
                listener.onError(4,
                        new Throwable("Activity 不能为null"));
            }
            return false;
        }
        if (shareObject == null) {
            if (listener != null) {
                listener.onError(3,
                        new Throwable("ShareObject 不能为null"));
            }
            return false;
        }
        return true;
    }

    public void share() {
        if (!validate()) {
            return;
        }
        if (helper != null) {
            helper.share(activity, shareObject, listener);
        }
    }

    public void cancel(){
        if (helper != null) {
            helper.cancel(activity);
        }
    }

    /**
     * Releases the helper and the listener it holds, when the channel activity is destroyed.
     */
    public void onDestroy() {
        if (helper != null) {
            helper.cancel(activity);
            helper = null;
        }
        listener = null;
    }

    public void setListener(ShareListener listener){
        this.listener = listener;
    }

    public interface ShareListener {
        void onShareStart();
        void onError(int errorShareType, Throwable t);
        void onSuccess();
        void onCancel();
    }

}
