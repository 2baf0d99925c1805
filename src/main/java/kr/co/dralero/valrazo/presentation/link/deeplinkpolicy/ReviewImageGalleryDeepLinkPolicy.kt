/*
 * Resolves a review image gallery link into a photo-gallery intent keyed by a product id read from
 * the uri. When no usable id is found, it produces no intent at all.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.StringListIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ReviewImageGalleryDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.REVIEW_IMAGE_GALLERY
): DeepLinkPolicy {

    @Inject lateinit var reviewPhotoGalleryIntent: StringListIntentFactory
    @Inject lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        val id = deepLinkProductIdConverter.getId(uri, "product")
        // A null, empty or whitespace-only id returns null here, so callers must handle the
        // no-intent case. Otherwise the gallery starts with an empty list.
        return if (id.isNullOrBlank())
            null
        else
            reviewPhotoGalleryIntent.create(
                context,
                id,
                emptyList<Any>()
            )
    }
}
