/*
 * Extends the JPush message receiver with no overrides, so it keeps the library's default
 * callbacks.
 */
package com.obranix.greenant.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {

}
