/*
 * Resolves ad event winner links to an order-factory intent keyed by the ad query parameter,
 * returning null when no value is read. Through createIntents it supplies the main screen on the
 * MY tab, followed by an event apply history intent created with true.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.CreateEventApplyHistoryIntent as EventApplyHistoryIntent
import app.navigation.MainTabIntentFactory
import app.navigation.OrderIntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ValrazoAdEventWinnerDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.VALRAZO_AD_EVENT_WINNER

    @Inject
    lateinit var createAdEventWinnerIntent: OrderIntentFactory

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createEventApplyHistoryIntent: EventApplyHistoryIntent

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // When getIntQueryParameterOrNull returns null, let is skipped and resolveUriIntent
        // returns null. For a returned 42, the factory receives 42.
        return uri.getIntQueryParameterOrNull("ad")?.let {
            createAdEventWinnerIntent.create(context, it.toInt())
        } ?: null
    }

    override fun createIntents(context: Context): List<Intent> {
        return listOf(
            mainIntent.create(context, MainTab.MY),
            createEventApplyHistoryIntent.create(context, true)
        )
    }
}
