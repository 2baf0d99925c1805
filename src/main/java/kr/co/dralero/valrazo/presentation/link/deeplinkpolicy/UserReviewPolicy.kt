/*
 * Opens another user's reviews from a deep link by passing the "user" query parameter as text to
 * the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.StringIntentFactoryD

class UserReviewPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.USER_REVIEW

    lateinit var otherUserReviewIntent: StringIntentFactoryD

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        // The user value is kept as a string and not parsed; a missing parameter becomes an empty
        // string.
        val user = uri.getQueryParameter("user") ?: ""

        return otherUserReviewIntent.create(context, user)
    }
}
