/*
 * Opens the user's written-review screen on the tab named by the link's "tab" query value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.StringIntentFactory

class MyReviewDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createMyWrittenReviewIntent: StringIntentFactory

    override val host = DeepLinkHost.MY_REVIEW

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        // Uri.getQueryParameter gives null only when "tab" is missing, so "?tab=" passes an empty
        // string rather than "all", while a link with no query at all opens "all".
        val type = uri.getQueryParameter("tab") ?: "all"

        return createMyWrittenReviewIntent.create(
            context, type
        )
    }
}
