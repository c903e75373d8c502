/*
 * Builds a dialog around views the caller supplies, wires two of them as buttons and shows it at
 * once. The dialog is returned so the caller can keep or dismiss it. Both buttons close it through
 * dismiss, so the caller's dismiss listener is reached on either path.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.status.StatusReporter;

/**
 * The dialog offered after a clock-in: cancel closes it, share closes it and reports status 2,
 * which opens today's records.
 */
public class ShareDialogHelper {

    public static Dialog show(Context context, View contentView, View cancelView, View shareView,
                              DialogInterface.OnDismissListener onDismissListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setOnDismissListener(onDismissListener);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismiss comes first, so the dialog is already closing when status 2 is posted to
                // subscribers.
                StatusReporter.report(2);
            }
        });
        dialog.show();
        return dialog;
    }
}
