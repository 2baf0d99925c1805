package gallery

/**
 * A folder (bucket) of the device's pictures, as the gallery's folder list shows it: its bucket
 * [id] (null for the camera entry and the entry of all pictures), [name], the id and [uri] of its
 * newest picture, and how many pictures it holds.
 */
class GalleryFolder(val id: String?, val name: String, val thumbnailId: Long, val uri: String) {
    var count: Int = 0

    fun increaseCount() {
        count++
    }
}
