package alarm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * Checks whether the app may show notifications, for a web page that asks: enabled answers the
 * page at once, disabled asks the screen to show its dialog, from which [register] opens the
 * system's notification settings through the screen's launcher.
 */
class AppAlarmChecker @Inject constructor(private val context: Context) {

    private var onChange: ((Boolean) -> Unit)? = null
    private var onRequest: (() -> Unit)? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    val isEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Receives the setting when [check] finds it enabled. */
    fun setOnChange(listener: (Boolean) -> Unit) {
        onChange = listener
    }

    /** Asked to show the screen's dialog when [check] finds the setting disabled. */
    fun setOnRequest(listener: () -> Unit) {
        onRequest = listener
    }

    /** The screen's launcher for the settings page; its result tells the page the new setting. */
    fun bind(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    fun check() {
        if (isEnabled) onChange?.invoke(true) else onRequest?.invoke()
    }

    /** Opens the app's notification settings. */
    fun register() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.parse("package:${context.packageName}"))
        }
        launcher?.launch(intent)
    }
}
