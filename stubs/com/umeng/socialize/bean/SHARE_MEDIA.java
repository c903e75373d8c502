/*
 * Stand-in for SHARE_MEDIA of Umeng's share SDK: the platforms this project shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
