package com.calvofen.distancedays.sharelib.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog shown while a share is prepared.
 */
public class CommonProgressDialog extends Dialog {

    public CommonProgressDialog(Context context) {
        super(context);
    }
}
