/*
 * Sends every event-profile link to one screen: resolveUriIntent ignores the URI's query and the
 * channel and returns what the injected factory creates for the context.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.ReviewListIntentFactory

class EventProfileDeepLinkPolicy : DeepLinkPolicy {
    /**
     * Lateinit and field-injected, so calling resolveUriIntent before injection throws.
     */
    @Inject
    lateinit var createEventProfileIntent: ReviewListIntentFactory

    override val host = DeepLinkHost.EVENT_PROFILE

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        return createEventProfileIntent.create(context)
    }
}
