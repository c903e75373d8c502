/*
 * Chooses the channel activity from the share's channel id and starts it with an intent built from
 * the share object. Channel 1 goes to QQChannelActivity; 3 and 4 both go to WXChannelActivity, and
 * the id stays inside the object.
 */
package lib.share.sdk.core.dispatch;

import android.app.Activity;

import com.calvofen.distancedays.sharelib.bean.ShareObject;
import com.calvofen.distancedays.sharelib.channel.qq.QQChannelActivity;
import com.calvofen.distancedays.sharelib.channel.wx.WXChannelActivity;

import share.ui.BaseShareActivity;

/**
 * Starts the channel activity of a share: QQ for channel 1, WeChat for 3 and 4.
 */
public class ShareDispatcher {

    public void dispatch(Activity activity, ShareObject shareObject) {
        Class<?> channel;
        if (shareObject.id == 1) {
            channel = QQChannelActivity.class;
        } else if (shareObject.id == 3 || shareObject.id == 4) {
            channel = WXChannelActivity.class;
        } else {
            // Any other id, such as 2, starts nothing and reports nothing.
            return;
        }
        activity.startActivity(BaseShareActivity.createIntent(activity, shareObject, channel));
    }
}
