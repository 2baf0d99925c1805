/*
 * Turns the goods Q&A response deep link into the list screen built by the injected factory,
 * passing the link's integer id query parameter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ReportListIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class GoodsQnaResponseDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createAskListIntent: ReportListIntentFactory

    override val host = DeepLinkHost.GOODS_QNA_RESPONSE

    /**
     * 0 is passed to getIntQueryParameter as the fallback value for the id, and the channel plays
     * no part.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = createAskListIntent.create(context, uri.getIntQueryParameter("id", 0))
}
