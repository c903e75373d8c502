/*
 * Presenter that also forwards activity results to its PlatformShareHelper. Once onDestroy has
 * cleared the helper, results are dropped.
 */
package share.ui.result;

import android.app.Activity;
import android.content.Intent;

import com.calvofen.distancedays.sharelib.bean.ShareObject;

import lib.share.sdk.core.platform.PlatformShareHelper;
import share.ui.SharePresenter;

/**
 * NOTE: 转发onActivityResult的分享presenter
 */
public class ResultSharePresenter extends SharePresenter {

    public ResultSharePresenter(Activity activity, ShareObject shareObject) {
        super(activity, shareObject);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the field once so the null check and the call use the same helper.
        PlatformShareHelper helper = this.helper;
        if (helper != null) {
            helper.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

}
