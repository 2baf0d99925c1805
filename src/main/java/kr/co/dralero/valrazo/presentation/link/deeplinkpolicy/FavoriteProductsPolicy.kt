/*
 * Routes the favorite-products deep link. resolveUriIntent ignores the link's contents and returns
 * the favorite products intent, while createIntents supplies one extra intent: the main screen on
 * the MY tab.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.net.Uri
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import app.navigation.ContextIntentFactory
import app.navigation.MainTabIntentFactory

class FavoriteProductsPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.FAVORITE_PRODUCTS

    lateinit var mainIntent: MainTabIntentFactory
    lateinit var createFavoriteProductIntent: ContextIntentFactory

    override fun createIntents(context: Context) = listOf(
        mainIntent.create(context, MainTab.MY),
    )

    /**
     * The uri and channel are unused, so every link with this host opens the same screen.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ) = createFavoriteProductIntent.create(context)
}
