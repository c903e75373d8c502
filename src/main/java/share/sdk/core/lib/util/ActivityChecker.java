package share.sdk.core.lib.util;

import android.app.Activity;

public class ActivityChecker {

    /**
     * An activity that exists and is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
