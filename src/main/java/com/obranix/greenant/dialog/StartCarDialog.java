package com.obranix.greenant.dialog;

import android.content.Context;

import com.obranix.greenant.base.OnAskDialogCallBack;

/**
 * Asks the user to confirm using the chosen vehicle. The same ask dialog as ExitDialog.
 */
public class StartCarDialog {

    public static void createStartCarDialog(Context context, String message, OnAskDialogCallBack callBack) {
        ExitDialog.createExitDialog(context, message, callBack);
    }
}
