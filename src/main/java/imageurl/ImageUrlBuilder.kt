package imageurl

import android.content.Context
import app.api.ApiClient
import imageconfig.ImageSize

/** Where the app loads its images from. */
object ImageUrlBuilder {

    /** A product image's [path] as a list's thumbnail loads it: a relative path is the API server's. */
    @Suppress("UNUSED_PARAMETER")
    fun buildImageUrlForProductThumbnail(context: Context, path: String, size: ImageSize): String =
        if (path.startsWith("http")) path else ApiClient.baseUrl + path.trimStart('/')

    /**
     * An image's [path] as the app loads it at [size]: a device picture (content or file uri) or
     * a full address as it is, a relative path the API server's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun build(context: Context, path: String, size: ImageSize): String =
        if (path.contains("://")) path else ApiClient.baseUrl + path.trimStart('/')
}
