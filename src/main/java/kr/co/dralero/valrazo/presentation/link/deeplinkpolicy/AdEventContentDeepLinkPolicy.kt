/*
 * Turns an ad-event-content deep link into a ranking screen intent. The "ad" query value is
 * required and the "creative" value is optional. When getIntQueryParameterOrNull gives null for
 * "ad", the link resolves to null instead of an intent.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.RankingIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class AdEventContentDeepLinkPolicy : DeepLinkPolicy {

    @Inject
    lateinit var adEventContentIntent: RankingIntentFactory

    override val host: DeepLinkHost = DeepLinkHost.VALRAZO_AD_EVENT_CONTENT
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        val ad = uri.getIntQueryParameterOrNull(PARAMETER_ID)
        // Only the ad id decides whether there is a result. Creative is read after this check, so
        // a link that has "creative" but no usable "ad" still yields null.
        return if (ad != null) {
            val creative = uri.getIntQueryParameterOrNull(PARAMETER_CREATIVE_ID)
            adEventContentIntent.create(context, ad, creative, null, true)
        } else {
            null
        }
    }

    companion object {
        private const val PARAMETER_CREATIVE_ID = "creative"
        const val PARAMETER_ID = "ad"
    }
}
