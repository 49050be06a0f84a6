/*
 * Callback pair for a two-button dialog; each method receives the dialog so the handler can close
 * it.
 */
package com.obranix.greenant.base;

import android.app.Dialog;

public interface OnAskDialogCallBack {
	void onokey(Dialog dialog);
	void onCancel(Dialog dialog);
}
