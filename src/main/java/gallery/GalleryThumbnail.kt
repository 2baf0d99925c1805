package gallery

import android.net.Uri

/** One picture of the device in the gallery's grid: its media [id] and content [uri]. */
data class GalleryThumbnail(val id: Long, val uri: Uri) {
    fun url(): String = uri.toString()
}
