/*
 * Shows download progress in a dialog that cannot be cancelled and has no title bar. Its view is
 * inflated once from a layout at construction. Every constructor calls init, which blocks
 * cancelling, drops the title and keeps references to the percent text, the circular progress view
 * and the remark text. setProgress then writes a percentage and a remark into those stored views.
 */
package com.obranix.greenant.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obranix.greenant.R;

/**
 * 下载进度 对话框
 *
 */
public class DownloadProssDialog extends Dialog {
	private Context context;
	private TextView tv_progress;
	private TextView tv_update_remark;
	private CircleView circle_progress;

	protected DownloadProssDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public DownloadProssDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	public DownloadProssDialog(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// Neither the back key nor a touch outside closes it, so whoever shows it must also
		// dismiss it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		// The window feature has to be requested before setContentView below, because Android
		// rejects feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_pross, null);
		tv_progress = (TextView) view.findViewById(R.id.dialog_download_pross_tv_progress);
		tv_update_remark = (TextView) view.findViewById(R.id.dialog_download_pross_tv_update_reamrk);
		circle_progress = (CircleView) view.findViewById(R.id.dialog_download_pross_circle_progress);

		setContentView(view);
	}


	/**
	 * For example, 42 becomes the text "42%" and is passed unchanged to the circle view. The
	 * remark replaces the previous text.
	 */
	public void setProgress(int progress, String updateRemark) {
		tv_progress.setText(progress + "%");
		circle_progress.setProgress(progress);
		tv_update_remark.setText(updateRemark);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
