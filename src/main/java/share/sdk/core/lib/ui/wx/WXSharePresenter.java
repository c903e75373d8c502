package share.sdk.core.lib.ui.wx;

import android.app.Activity;

import com.calvofen.distancedays.sharelib.bean.ShareObject;

import share.ui.result.ResultSharePresenter;

/**
 * NOTE: 微信分享presenter, used by WXChannelActivity as QQChannelActivity uses ResultSharePresenter.
 */
public class WXSharePresenter extends ResultSharePresenter {

    public WXSharePresenter(Activity activity, ShareObject shareObject) {
        super(activity, shareObject);
    }
}
