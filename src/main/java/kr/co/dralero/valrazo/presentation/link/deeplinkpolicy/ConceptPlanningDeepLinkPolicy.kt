/*
 * Turns a concept-planning deep link into a web-activity intent built by an injected three-string
 * factory. The url is cut from the raw uri text so that its own query string stays intact.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ThreeStringIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ConceptPlanningDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.CONCEPT_PLANNING
) : DeepLinkPolicy {

    @Inject
    lateinit var createConceptPlanningWebActivityIntent: ThreeStringIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // Everything after the first "url" parameter (not "share_url") is taken from the raw uri
        // string as-is, without decoding.
        val url = uri.toString().split(Regex("(?<=[?&])url=")).drop(1).joinToString("url=") {
            it
        }

        // Unlike url, these two values go through getQueryParameter and are null when absent.
        return createConceptPlanningWebActivityIntent.create(
            context,
            url,
            uri.getQueryParameter("share_message"),
            uri.getQueryParameter("share_url"),
        )
    }
}
