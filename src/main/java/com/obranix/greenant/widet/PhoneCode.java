package com.obranix.greenant.widet;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store; when a message arrives, reads the newest inbox message and hands the first
 * 4 to 6 digit number in it (the verification code) to the listener on the handler's thread.
 */
public class PhoneCode extends ContentObserver {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Context mContext;
    private final Handler mHandler;
    private final String mPhone;
    private final SmsListener mListener;

    public PhoneCode(Context context, Handler handler, String phone, SmsListener listener) {
        super(handler);
        mContext = context;
        mHandler = handler;
        mPhone = phone;
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor == null || !cursor.moveToFirst()) return;
            String body = cursor.getString(0);
            if (body == null) return;
            // The user's own number must not be taken for the code.
            if (mPhone != null && mPhone.length() > 0) body = body.replace(mPhone, "");
            Matcher m = CODE.matcher(body);
            if (m.find()) {
                final String code = m.group();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onResult(code);
                    }
                });
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public interface SmsListener {
        void onResult(String code);
    }
}
