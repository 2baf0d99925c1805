package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The installation's identity and the app's version: an app id and a device key made on the
 * first run and kept in the app's preferences, and the version this run is.
 */
@Singleton
class ApplicationUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
) {
    val applicationId: String get() = context.packageName

    val versionName: String
        get() = packageInfo().versionName.orEmpty()

    /** The version code recorded for this installation; the installed version until one is recorded. */
    var versionCode: Int
        get() = sharedPreferences.getInt(KEY_VERSION_CODE, installedVersionCode())
        set(value) = sharedPreferences.edit().putInt(KEY_VERSION_CODE, value).apply()

    /** Where the camera writes a photo that the user takes (shared through the app's file provider). */
    val cameraUri: Uri by lazy {
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "photo.jpg")
        FileProvider.getUriForFile(context, "$applicationId.provider", file)
    }

    fun getAppId(): String = sharedPreferences.getString(KEY_APP_ID, null).orEmpty()

    fun setAppId(appId: String) = sharedPreferences.edit().putString(KEY_APP_ID, appId).apply()

    fun getDeviceKey(): String = sharedPreferences.getString(KEY_DEVICE_KEY, null).orEmpty()

    fun setDeviceKey(deviceKey: String) = sharedPreferences.edit().putString(KEY_DEVICE_KEY, deviceKey).apply()

    /** Makes the app id and device key and records the installed version, once per installation. */
    fun initOnFirstRun() {
        if (getAppId().isEmpty()) setAppId(UUID.randomUUID().toString())
        if (getDeviceKey().isEmpty()) setDeviceKey(UUID.randomUUID().toString())
        versionCode = installedVersionCode()
    }

    /** The device and app, as sent with user comments. */
    fun getDeviceInfo(): String = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}; $versionName"

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    private fun installedVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    private companion object {
        const val KEY_APP_ID = "app_id"
        const val KEY_DEVICE_KEY = "device_key"
        const val KEY_VERSION_CODE = "version_code"
    }
}
