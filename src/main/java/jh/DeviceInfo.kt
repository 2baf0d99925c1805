package jh

import android.content.Context
import android.provider.Settings

/** The device's id (Android's id for this app and user), or "" when the system gives none. */
object DeviceInfo {
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
