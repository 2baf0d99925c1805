package applink

import android.net.Uri

/**
 * Turns an address of the app's web site that names one item, /HOST/ID, into the app link
 * beautyapp.link://HOST?id=ID (the address's query kept). Other addresses give null and are left
 * to InternalLinkManager's mapping by the first path segment.
 */
class AppLinkConverter {
    fun convert(uri: Uri): Uri? {
        val segments = uri.pathSegments
        if (segments.size != 2) return null
        return uri.buildUpon()
            .scheme(APP_LINK_SCHEME)
            .authority(segments[0])
            .path("")
            .appendQueryParameter("id", segments[1])
            .build()
    }

    private companion object {
        const val APP_LINK_SCHEME = "beautyapp.link"
    }
}
