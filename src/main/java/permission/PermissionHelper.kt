package permission

import android.app.Activity

/**
 * One runtime permission that a screen asks for, with the request code its result comes back
 * under.
 */
class PermissionHelper(
    val activity: Activity,
    val permission: String,
    val requestCode: Int,
) {
    /** What a screen does when the permission is refused, or is to be asked for. */
    interface Callback {
        fun onPermissionDenied()

        /** Asks the system for [permission]; null asks nothing. */
        fun onPermissionRequest(permission: String?)
    }

    /**
     * Asks the system for [permission]; when the user has refused it for good ([deniedForGood]),
     * the system asks no more and [handleDenied] tells where to allow it.
     */
    fun requestPermission(deniedForGood: Boolean) {
        if (deniedForGood) handleDenied()
        else androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /** Says that the permission is needed, with a way to the app's settings where it is allowed. */
    fun handleDenied() {
        android.app.AlertDialog.Builder(activity)
            .setMessage(resources.R.string.permission_denied_settings)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(
                    android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(android.net.Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
