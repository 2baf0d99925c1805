package iq

import android.Manifest
import android.os.Build

/**
 * The permission that reading the gallery's pictures needs: the images permission from Android 13
 * on, the external storage one before.
 */
fun galleryPermission(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
