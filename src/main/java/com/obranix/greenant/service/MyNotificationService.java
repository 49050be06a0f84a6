/*
 * Listens for notifications, but its posted and removed callbacks ignore what they receive. A
 * private helper disables and then enables this same component through the package manager, with
 * DONT_KILL_APP so the app's process is not stopped.
 */
package com.obranix.greenant.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Notification 监听器
 *
 */
@SuppressLint({"OverrideAbstract", "NewApi"})
public class MyNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }


    private void toggleNotificationListenerService() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, MyNotificationService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        // The enable must come after the disable so the component ends in the enabled state.
        pm.setComponentEnabledSetting(new ComponentName(this, MyNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
