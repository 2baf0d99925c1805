/*
 * Handles the favorite-ingredients host with two intents. createIntents supplies the main screen
 * set to its MY tab, and resolveUriIntent supplies the favorite ingredient screen. Neither one
 * reads anything from the link.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.BasicIntentFactory
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class FavoriteIngredientsDeepLinkPolicy : DeepLinkPolicy {

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createFavoriteIngredientIntent: BasicIntentFactory

    override val host: DeepLinkHost = DeepLinkHost.FAVORITE_INGREDIENTS

    /**
     * Overrides the DeepLinkPolicy hook so that the list holds exactly one main intent on
     * MainTab.MY.
     */
    override fun createIntents(context: Context): List<Intent> {
        val intent = mainIntent.create(context, MainTab.MY)
        return listOf(intent)
    }

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The URI and channel are ignored, so every link for this host opens the same screen.
        return createFavoriteIngredientIntent.create(context)
    }
}
