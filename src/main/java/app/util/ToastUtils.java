/*
 * Shows a short toast using the application context, so callers need no Activity.
 */
package app.util;

import android.widget.Toast;

import com.android.dailyhabits.MyApplication;

public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
