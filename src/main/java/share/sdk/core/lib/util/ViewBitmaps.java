package share.sdk.core.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewBitmaps {

    /**
     * The view drawn into a bitmap of its size; null for no view or one not laid out.
     */
    public static Bitmap capture(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
