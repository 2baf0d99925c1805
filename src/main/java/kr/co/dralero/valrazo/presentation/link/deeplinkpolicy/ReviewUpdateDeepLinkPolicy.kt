/*
 * Resolves the review update deep link by reading the id query parameter and passing it as the
 * third argument to createReviewWriteIntent.build, with null for the other optional arguments; the
 * channel is not used.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.OptionalIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel

class ReviewUpdateDeepLinkPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.REVIEW_UPDATE

    @Inject
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: LinkChannel): Intent? {
        val reviewId = uri.getIntQueryParameterOrNull("id")
        // The same build call is made whether or not an id was found.
        return createReviewWriteIntent.build(context, null, reviewId, null)
    }

}
