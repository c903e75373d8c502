/*
 * Builds the share poster synchronously and reports through the listener on the calling thread. It
 * calls onFailed when there is no content bitmap; otherwise it calls onLoaded with a new ARGB_8888
 * bitmap the size of the content. The background resource is scaled to fill that size, and the
 * content is then drawn on top at the origin.
 */
package share.sdk.core.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Makes the share poster: the background image stretched to the content's size, the content drawn
 * on it.
 */
public class BitmapLoader {

    public interface Listener {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public static void load(Context context, int bgResId, Bitmap contentBitmap, Listener listener) {
        if (contentBitmap == null) {
            listener.onFailed();
            return;
        }
        // The poster's size follows the content: a 720×2000 capture gives a 720×2000 poster
        // whatever the background's own size.
        Bitmap poster = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), bgResId);
        // If the resource fails to decode, the poster keeps the fully transparent pixels of a
        // fresh bitmap behind the content.
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, poster.getWidth(), poster.getHeight()), null);
        }
        // Drawn last so the content covers the background; any transparent parts of the content
        // let the background show through.
        canvas.drawBitmap(contentBitmap, 0, 0, null);
        listener.onLoaded(poster);
    }
}
