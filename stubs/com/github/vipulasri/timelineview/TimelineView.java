/*
 * Stand-in for TimelineView of com.github.vipulasri.timelineview, which no registry here serves:
 * only the members this project calls, written from its callers.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A timeline marker, a dot with a line above and below it; the first row has no line above, the
 * last none below.
 */
public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean lineAbove = true;
    private boolean lineBelow = true;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#ff9500"));
        paint.setStrokeWidth(4);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineAbove = viewType != START && viewType != ONLYONE;
        lineBelow = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (lineAbove) {
            canvas.drawLine(x, 0, x, y, paint);
        }
        if (lineBelow) {
            canvas.drawLine(x, y, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
