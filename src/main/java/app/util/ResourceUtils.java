/*
 * Looks up a drawable's resource id by name in the app's own package; 0 means no match.
 */
package app.util;

import android.content.Context;

public class ResourceUtils {
    public static int getDrawableId(Context context, String imageName){
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }
}
