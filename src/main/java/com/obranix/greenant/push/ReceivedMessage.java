/*
 * Handles JPush notification broadcasts by parsing the JSON in the "cn.jpush.android.EXTRA" extra
 * and acting on its "type" field. When a notification arrives, the type decides the action:
 * posting EventBus events, starting a screen, or playing a sound and opening the fare screen
 * through PushEndCar. When a notification is opened, only the "system" type does anything, opening
 * the message details screen. Every failure is caught at the top of onReceive, so a bad push is
 * dropped rather than crashing the receiver. printBundle formats a bundle as text, one key per
 * line.
 */
package com.obranix.greenant.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obranix.greenant.R;
import com.obranix.greenant.activity.MessageDeatilsActivity;
import com.obranix.greenant.activity.PaySuccessActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.util.StringUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other code talks to this receiver only through the string and OpenOrClose events it posts on the
 * default EventBus and the activities it starts.
 */
public class ReceivedMessage extends BroadcastReceiver {
    private static final String TAG = "ReceivedMessage";

    /**
     * The broadcast action picks the branch: the received path reacts in the background, and the
     * opened path runs when the user taps the notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extra is read before the null check below, so an intent without extras throws
            // here and ends up in the outer catch.
            Log.e(TAG, bundle.getString("cn.jpush.android.EXTRA"));
            if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                if (null != bundle) {
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    // Parses the extra and turns it back into a string when StringUtils reports it
                    // non-empty; if parsing fails the original string is kept, and the parse
                    // further down then throws into the outer catch.
                    if (!StringUtils.isEmpty(extras)) {
                        try {
                            extras = new JSONObject(extras).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!StringUtils.isEmpty(extras)) {
                        try {
                            extras = new JSONObject(extras).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A null or non-JSON extra throws here, which skips the whole switch.
                    JSONObject jsonObject = new JSONObject(extras);
                    if (jsonObject != null) {
                        // optString returns "" when "type" is missing, so an unknown or absent
                        // type matches no case and nothing happens.
                        switch (jsonObject.optString("type")) {
                            // Subscribers to these two strings reload the message list and the
                            // unread count.
                            case "system"://系统公告
                                EventBus.getDefault().post("fresh_msg_list");
                                EventBus.getDefault().post("fresh_unread_msg");//刷新未读消息
                                break;
                            case "login_out"://异地登录
                                PushLoginOut(context);
                                break;
                            // Billing is stopped through OpenOrClose(false) and the map refresh is
                            // requested before the success screen opens.
                            case "paymentSuccess"://支付成功
                                //关闭计费
                                EventBus.getDefault().post(new OpenOrClose(false));
                                //支付成功刷新地图
                                EventBus.getDefault().post("paysuccess_rfresh_location");
                                Intent i = new Intent(context, PaySuccessActivity.class);
                                // A receiver context is not an Activity, so NEW_TASK is required
                                // to start one; CLEAR_TOP brings an existing instance forward and
                                // drops the screens above it.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                                break;
                            case "order"://订单结束
                                PushEndCar(context, jsonObject);
                                break;

                        }
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //打开自定义的Activity
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                // The same parse-and-restore step as in the received branch; a parse failure here
                // also reaches the outer catch.
                if (!StringUtils.isEmpty(extras)) {
                    try {
                        extras = new JSONObject(extras).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!ExampleUtil.isEmpty(extras)) {
                    try {
                        extras = new JSONObject(extras).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                JSONObject jsonObject = new JSONObject(extras);
                if (jsonObject != null) {
                    // optString never returns null, so calling equals on it is safe even when
                    // "type" is absent.
                    if (jsonObject.optString("type").equals("system")) {
                        Intent i = new Intent(context, MessageDeatilsActivity.class);
                        Bundle b = new Bundle();
                        // The payload key "ids" is handed to the details screen under the key
                        // "id".
                        b.putString("id", jsonObject.optString("ids"));
                        i.putExtras(b);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }


            }

        } catch (Exception e) {

            // Catches JSON errors, a missing bundle and failures to start an activity alike; each
            // one only prints a stack trace.
            e.printStackTrace();

        }

    }


    /**
     * NOTIFICATION_ID is read as an int, CONNECTION_CHANGE as a boolean and every other key as a
     * string. EXTRA is expanded one JSON key at a time; for example, {"type":"system"} adds the
     * line "key:cn.jpush.android.EXTRA, value: [type - system]".
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    @SuppressWarnings("unchecked")
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON in the extra leaves out only the extra's lines, and the loop
                    // goes on to the other keys.
                    e.printStackTrace();
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 异地登录强制退出
     */
    private void PushLoginOut(Context context) {
        // Handling of a login from another device is left to whichever subscriber listens for the
        // "LoginOut" string.
        EventBus.getDefault().post("LoginOut");
    }

    /*
     * 订单结束
     * */
    public void PushEndCar(Context context, JSONObject object) {
        // Tells subscribers to re-check payment state before the sound plays and the fare screen
        // opens.
        EventBus.getDefault().post("payment_status");
        // If create returns null, the next call throws, the exception reaches the catch in
        // onReceive, and the fare screen is not started.
        MediaPlayer media = MediaPlayer.create(context, R.raw.returncar);
        // Releasing the player when playback ends frees it, because no field keeps a reference to
        // it.
        media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        media.start();
        Intent intent = new Intent(context, RidingPriceActivity.class);
        Bundle bundle = new Bundle();
        // The payload's "ids" value is handed to the fare screen under the key "id".
        bundle.putString("id", object.optString("ids"));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);


    }
}
