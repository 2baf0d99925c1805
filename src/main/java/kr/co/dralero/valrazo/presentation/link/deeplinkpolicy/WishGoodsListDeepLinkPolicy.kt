/*
 * Resolves the wish goods list host to the wish list screen. It also overrides createIntents,
 * which returns the main screen on its MY tab as a separate list of intents.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ContextIntentFactoryP
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

internal class WishGoodsListDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createWishListIntent: ContextIntentFactoryP

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override val host = DeepLinkHost.WISH_GOODS_LIST

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = createWishListIntent.create(context)

    /**
     * This always returns a single-item list, never null or empty, even though the return type is
     * nullable.
     */
    override fun createIntents(context: Context): List<Intent>? {
        return listOf(mainIntent.create(context, MainTab.MY))
    }
}
