package logoverlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * The dev tool's log overlay, which needs the permission to draw over other apps: a
 * request without it opens the system's permission screen through [launcher] (the caller asks
 * [isEnabled] again on the result), with it the overlay is on.
 */
class OverlayLogHandler {
    fun isEnabled(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun request(activity: Activity, launcher: ActivityResultLauncher<Intent>, onResult: (Boolean) -> Unit) {
        if (isEnabled(activity)) {
            onResult(true)
            return
        }
        launcher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }

    fun release(activity: Activity, onResult: (Boolean) -> Unit) = onResult(false)
}
