package com.obranix.greenant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obranix.greenant.R;
import com.obranix.greenant.base.OnAskDialogCallBack;

/**
 * Asks the user to confirm using the chosen vehicle. The buttons hand the dialog to the callback, which closes it.
 */
public class StartCarDialog {

    public static void createStartCarDialog(Context context, String message, final OnAskDialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.RcDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ask);
        ((TextView) dialog.findViewById(R.id.content_dialog_ask)).setText(message);
        dialog.findViewById(R.id.yes_dialog_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onokey(dialog);
            }
        });
        dialog.findViewById(R.id.cancel_dialog_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel(dialog);
            }
        });
        dialog.show();
    }
}
