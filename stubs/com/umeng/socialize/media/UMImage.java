/*
 * Stand-in for UMImage of Umeng's share SDK: an image to share, as encoded bytes.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final byte[] bytes;

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }
}
