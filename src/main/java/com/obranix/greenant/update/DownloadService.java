/*
 * Downloads an APK from a URL on the IntentService worker thread, writes it under a timestamped
 * folder in external storage and reports progress in a notification. onHandleIntent reads the URL
 * from the update intent and streams the file in 10 KB chunks. It calls updateProgress each time
 * the whole percentage changes. At the end it hands the file to the installer and posts a
 * notification that opens the package when tapped. A bound client reads progress and the failure
 * text through LocalBinder.
 */
package com.obranix.greenant.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.obranix.greenant.R;
import com.obranix.greenant.util.FileUtils;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新
 */
public class DownloadService extends IntentService {
	private static final String TAG = "DownloadService";

	public static final String ACTION_UPDATE = "com.obranix.greenant.service.action.UPDATE_APK";
	public static final String EXTRA_APK_PATH = "com.obranix.greenant.service.extra.APK_PATH";

	private static final int BUFFER_SIZE = 10240; // 10kb
	public final String SAVE_FILE = "greenant/Download";

	private String apkPath;
	/**
	 * Makes the catch block handle only the first failure this instance sees.
	 */
	private int hintCount = 0;
	/**
	 * Shared with LocalBinder. It holds the last reported percent, or -100 after a failure until
	 * setDownloadEnd resets it to 0.
	 */
	int progress;
	String downloadException;

	private NotificationManager mNotifyManager;
	private NotificationCompat.Builder mBuilder;

	public DownloadService() {
		super("DownloadService");
	}

	/**
	 * Builds the intent that onHandleIntent expects: ACTION_UPDATE plus the URL under
	 * EXTRA_APK_PATH.
	 */
	public void startActionUpdate(Context context, String path) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(ACTION_UPDATE);
		intent.putExtra(EXTRA_APK_PATH, path);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			// With any other action, apkPath keeps whatever value an earlier intent left in this
			// field.
			if (ACTION_UPDATE.equals(action)) {
				apkPath = intent.getStringExtra(EXTRA_APK_PATH);
			}
		}
		// Without a URL, no connection is opened and no notification appears.
		if (StringUtils.isEmpty(apkPath)) {
			return;
		}

		mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this);

		String apkName = this.getString(this.getApplicationInfo().labelRes);
		int smallIcon = this.getApplicationInfo().icon;
		mBuilder.setContentTitle(apkName).setSmallIcon(smallIcon);

		FileOutputStream fos = null;
		InputStream is = null;
		try {
			// 开启连接
			HttpURLConnection conn = (HttpURLConnection) new URL(apkPath).openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);
			// 连接超时
			conn.setConnectTimeout(10000); //10秒
			conn.setReadTimeout(10000); //10秒
			conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
			conn.setRequestProperty("Charset", "UTF-8");
			// Asks for an uncompressed body, so the bytes saved are the package exactly as served.
			conn.setRequestProperty("Accept-Encoding", "identity");// 不压缩，按原样保存安装包
			conn.connect();
			// 获取文件总长度
			long contentLength = conn.getContentLength();

			is = conn.getInputStream();

			// The file name is the text after the last slash, so ".../app.apk" gives "app.apk".
			String fileName = apkPath.substring(apkPath.lastIndexOf("/") + 1, apkPath.length());// .apk
			// The millisecond timestamp folder keeps this download apart from earlier ones with
			// the same name.
			File file = new File(Environment.getExternalStorageDirectory(), "/download/" + System.currentTimeMillis() + "/" + fileName);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			fos = new FileOutputStream(file);

			byte[] buffer = new byte[BUFFER_SIZE];
			int length = -1;
			long progressHasRead = 0;
			int progress = 0;
			while ((length = is.read(buffer)) != -1) {
				progressHasRead += length;
				fos.write(buffer, 0, length);
				// 计算中百分比进度
				int updateProgress = (int) ((progressHasRead * 100) / contentLength);
				if (updateProgress != progress) {
					progress = updateProgress;
					updateProgress(progress);
				}
			}
			mBuilder.setContentText(getString(R.string.download_success)).setProgress(0, 0, true);
			// Starts the installer at once. The notification below offers the same file again when
			// tapped.
			setInstallApk(file);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			// Mode 644 lets other processes read the file, such as the installer opening it
			// through the file URI.
			String[] command = {"chmod", "644", file.toString()};
			ProcessBuilder builder = new ProcessBuilder(command);
			builder.start();
			installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(contentIntent);
			Notification notification = mBuilder.build();
			// Replacing the flags with auto-cancel makes the finished notification disappear once
			// it is tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// Uses the same id 0 as updateProgress, so this notification replaces the progress
			// one.
			mNotifyManager.notify(0, notification);

		} catch (Exception e) {
			if (hintCount == 0) {
				hintCount++;
				// The value -100 tells a client polling getProgress that the download failed.
				progress = -100;
				downloadException = e.toString();
				// 删除已下载的文件
				FileUtils.clearFileOrFiles(FileUtils.getSavePath(SAVE_FILE));
			}


		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 更新进度条
	 *
	 * @param progress
	 */
	private void updateProgress(int progress) {
		// Copies the percent into the field that the binder reports.
		this.progress = progress;
		mBuilder.setContentText(getString(R.string.download_progress, progress)).setProgress(100, progress, true);
		// Gives the in-progress notification an empty intent as its tap action. The finished
		// notification replaces it later.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setContentIntent(contentIntent);

		mNotifyManager.notify(0, mBuilder.build());
	}

	private void setInstallApk(File file) {
		// Only an existing, non-empty file is passed to MyUtil.installApkNew.
		if (file.exists() && file.length() > 0) {
			MyUtil.installApkNew(this, file);
		}
	}

	// for bind service
	private final IBinder binder = new LocalBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * A bound client calls these methods on its own thread while onHandleIntent writes the same
	 * fields on the worker thread.
	 */
	public class LocalBinder extends Binder {

		public DownloadService getService() {
			return DownloadService.this;
		}

		public int getProgress() {
			return progress;
		}

		public String getDownloadExceptionInfo() {
			return downloadException;
		}

		/**
		 * Resets progress to 0, so the client no longer reads the last percent or -100.
		 */
		public void setDownloadEnd() {
			progress = 0;
		}
	}
}
