package permission

import android.Manifest
import android.os.Build

/** The runtime permissions that the app asks for. */
object Permissions {
    /** Reading the device's pictures: the media permission from Android 13, the storage one before. */
    fun requiredPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
}
