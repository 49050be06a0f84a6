/*
 * Fills the title and notes into the update layout and shows it at once. Confirm hands the dialog
 * to onokey and never closes it itself. Only the exact string "1" makes the update forced; any
 * other value, null included, wires the cancel button to onCancel and leaves back presses working,
 * so the dialog can then also close without a callback.
 */
package com.obranix.greenant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obranix.greenant.R;
import com.obranix.greenant.base.OnAskDialogCallBack;

/**
 * Offers a new app version with its notes. A forced update ("1") has no cancel button and cannot be
 * dismissed.
 */
public class UpdateAppDialog {

    public static void createUpdateAppDialog(Context context, String title, String explain, String isUpdate,
                                             final OnAskDialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.RcDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_app);
        ((TextView) dialog.findViewById(R.id.update_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.content_dialog_ask)).setText(explain);
        dialog.findViewById(R.id.yes_dialog_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onokey(dialog);
            }
        });
        View cancel = dialog.findViewById(R.id.cancel_dialog_ask);
        // The constant comes first in equals, so a null isUpdate falls into the optional branch
        // instead of throwing.
        if ("1".equals(isUpdate)) {
            cancel.setVisibility(View.GONE);
            // With cancel hidden and cancelable off, back presses and outside taps are ignored, so
            // onokey must dismiss the dialog or it stays on screen.
            dialog.setCancelable(false);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onCancel(dialog);
                }
            });
        }
        dialog.show();
    }
}
