/*
 * Opens the main screen on its shopping tab, with a sub-tab index and an optional anchor read from
 * the link.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.common.extension.getQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import app.navigation.MainTabIntentFactory

class ShoppingMainDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override val host = DeepLinkHost.VALRAZO_SHOPPING_MAIN

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        // A missing "tab" gives 0. For example, "?tab=2&active_anchor=x" gives 2 for the tab and
        // "x" for the anchor.
        val selectedTab = uri.getIntQueryParameter("tab", 0)
        val activeAnchor = uri.getQueryParameterOrNull("active_anchor")

        // The main tab is fixed to SHOPPING.position, so a link can only choose within that tab;
        // activeAnchor is null when the query has no anchor.
        return mainIntent.createWithFilter(
            context, MainTab.SHOPPING.position, selectedTab, false, activeAnchor
        )
    }
}
