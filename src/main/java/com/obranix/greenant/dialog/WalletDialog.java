package com.obranix.greenant.dialog;

import android.content.Context;

import com.obranix.greenant.base.OnAskDialogCallBack;

/**
 * Asks the user to confirm the deposit refund. The same ask dialog as ExitDialog.
 */
public class WalletDialog {

    public static void createWalletDialog(Context context, String message, OnAskDialogCallBack callBack) {
        ExitDialog.createExitDialog(context, message, callBack);
    }
}
