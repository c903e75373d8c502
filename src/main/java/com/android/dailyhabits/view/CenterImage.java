/*
 * An ImageView that draws its normal content and, when checked, an extra bitmap centered on top.
 * setCenterImgShow sets the checked flag, decodes the matching icon resource and invalidates the
 * view so that onDraw runs. onDraw paints the bitmap only while checked is true and a bitmap has
 * been loaded.
 */
package com.android.dailyhabits.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvofen.dailyhabits.R;

public class CenterImage extends ImageView {

    public Paint paint;
    public Bitmap centerBitmap;
    public boolean checked;

    public void setCenterImgShow(boolean centerImgShow) {
        this.checked = centerImgShow;
        if (this.checked) {
            // A fresh bitmap is decoded on every call, so each toggle costs one resource decode.
            centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_checked);
            invalidate();
        } else {
            centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_uncheck);
            invalidate();
        }
    }

    public CenterImage(Context context) {
        super(context);
        initPaint();
    }

    public CenterImage(Context context, AttributeSet attrs){
        super(context, attrs);
        initPaint();
    }

    public CenterImage(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Every constructor calls this, so paint is set before the first onDraw.
     */
    public final void initPaint() {
        paint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // The offsets use integer division against the measured size. For example, a 100x100
            // view with a 24x24 bitmap draws it at (38, 38).
            if (centerBitmap != null) {
                //画图片
                canvas.drawBitmap(centerBitmap, getMeasuredWidth() / 2 - centerBitmap.getWidth() / 2,
                        getMeasuredHeight() / 2 - centerBitmap.getHeight() / 2, paint);
            }
        }
    }
}
