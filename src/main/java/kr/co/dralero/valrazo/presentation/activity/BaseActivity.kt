package kr.co.dralero.valrazo.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import permission.PermissionHelper

/**
 * The activities' base: the toolbar that a screen names becomes its action bar, and each time the
 * screen comes to the front its name and parameters are sent as a screen view.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var screenName: String? = null
    private var screenParams: Bundle? = null

    /** The screen's name for analytics; null sends no screen view. */
    open fun getScreenName(): String? = screenName

    open fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    /** Parameters sent with the screen view. */
    fun setScreenParams(params: Bundle?) {
        screenParams = params
    }

    /** Sends the screen view at once, with [params]. */
    fun sendScreenEvent(params: Bundle?) = AnalyticsLogger.sendScreenLog(this, getScreenName(), params)

    /** The screen's toolbar, if it has one. */
    open fun getToolbar(): Toolbar? = null

    /** The screen's reminder key, for the screens that name one; null otherwise. */
    open fun getReminderKey(): String? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getToolbar()?.let { setSupportActionBar(it) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreenLog(this, getScreenName(), screenParams)
    }

    /** Opens this app's page of the system settings (where a refused permission is allowed). */
    fun openAppSettings() {
        startActivity(
            android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", packageName, null))
        )
    }

    /** Asks for [permission] again (after the user refused it once) through [callback]. */
    fun requestPermission(permission: String, callback: PermissionHelper.Callback) {
        callback.onPermissionRequest(permission)
    }
}
