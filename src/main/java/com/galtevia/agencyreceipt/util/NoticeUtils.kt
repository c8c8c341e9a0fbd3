package com.galtevia.agencyreceipt.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NoticeUtils {
    /** Whether the app may post notifications. */
    fun canShowNotification(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system page of the app's notification settings. */
    fun openNotificationSettingsForApp(context: Context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from Android 8.0 (API 26); EXTRA_APP_PACKAGE
        // selects this app's page.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
