/*
 * Titleless dialog with a message line. A tap outside does not close it, but the back key still
 * can, because setCancelable is not called.
 */
package com.obranix.greenant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obranix.greenant.R;

/**
 * Spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.RcDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mMessage = (TextView) findViewById(R.id.loading_message);
    }

    /**
     * Returns the dialog so a caller can chain show() after setting the text.
     */
    public LoadingDialog setMessage(String message) {
        mMessage.setText(message);
        return this;
    }
}
