/*
 * Supplies the AppInfo contract by returning the constructor's device ID and reading the version
 * code and name from ApplicationUtil on each call.
 */
package kr.co.dralero.valrazo.presentation.util

import appinfo.AppInfo

class DeviceInfo(
    private val deviceId: String,
    private val applicationUtil: ApplicationUtil,
) : AppInfo {

    override fun getVersionCode(): Int {
        return applicationUtil.versionCode
    }

    override fun getDeviceId(): String {
        return deviceId
    }

    override fun getVersionName(): String {
        return applicationUtil.versionName
    }
}
