/*
 * Routes the favorite-brands link to a fixed screen, and through createIntents supplies an intent
 * for the main screen's MY tab. Both factories are field-injected, so they must be set before
 * either method runs.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateFavoriteBrandIntent
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class FavoriteBrandsDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.FAVORITE_BRANDS
) : DeepLinkPolicy {
    @Inject lateinit var mainIntent: MainTabIntentFactory

    override fun createIntents(context: Context): List<Intent> =
        listOf(
            mainIntent.createForTab(context, MainTab.MY, false),
        )

    @Inject
    lateinit var createFavoriteBrandIntent: CreateFavoriteBrandIntent

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The uri and channel are ignored, so every link with this host gets the same intent.
        return createFavoriteBrandIntent.create(context)
    }
}
