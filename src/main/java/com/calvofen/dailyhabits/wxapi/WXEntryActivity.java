/*
 * Subclasses WXCallbackActivity without additions, so it inherits all of its behavior.
 */
package com.calvofen.dailyhabits.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
