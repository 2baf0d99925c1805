/*
 * Resolves a followee review deep link to a review detail intent built from the id query
 * parameter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class FolloweeReviewPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.FOLLOWEE_REVIEW

    @Inject
    lateinit var createReviewDetailIntent: IntIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // Falls back to 0 when no id is present; the remaining factory arguments are fixed at
        // null, null and false for every link.
        val id = uri.getIntQueryParameter("id", 0)
        return createReviewDetailIntent.create(context, id, null, null, false)
    }
}
