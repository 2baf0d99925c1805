/*
 * Turns an apply-event deep link into an intent: resolveUriIntent reads the numeric "id" query
 * value and passes it to the injected creator. The creator is a lateinit field, so
 * resolveUriIntent throws if it runs before injection.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.ApplyEventIntentCreator

class ApplyEventDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createApplyEventIntent: ApplyEventIntentCreator

    override val host = DeepLinkHost.VALRAZO_APPLY_EVENT

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        // A link without "id" gets the default 0, and the creator still runs; e.g. "?id=7" gives
        // 7.
        val eventId = uri.getIntQueryParameter("id", 0)

        return createApplyEventIntent.create(
            context,
            eventId,
            null
        )
    }
}
