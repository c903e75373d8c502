package com.android.dailyhabits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Network error state of base_activity; the layout keeps it hidden.
 */
public class NetworkErrorView extends FrameLayout {

    public NetworkErrorView(Context context) {
        super(context);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
