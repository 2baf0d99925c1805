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
}
