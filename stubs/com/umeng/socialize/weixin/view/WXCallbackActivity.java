/*
 * Stand-in for WXCallbackActivity of Umeng's share SDK, which WeChat calls back after a share:
 * there is no WeChat here to answer, so it finishes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
