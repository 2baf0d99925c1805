/*
 * Opens a review's detail screen, optionally focused on one comment, from the "id" and "comment"
 * query values.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.IntIntentFactory

class ReviewCommentDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createReviewDetailIntent: IntIntentFactory

    override val host = DeepLinkHost.REVIEW_COMMENT

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        // Both values default to 0 when absent. For example, "?id=12" passes review 12 with
        // comment 0, and "?id=12&comment=5" passes both.
        val reviewId = uri.getIntQueryParameter("id", 0)
        val commentId = uri.getIntQueryParameter("comment", 0)

        // The last three arguments are fixed, so only the two ids come from the link.
        return createReviewDetailIntent.create(context, reviewId, commentId, null, false)
    }
}
