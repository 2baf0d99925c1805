/*
 * Chooses between two screens depending on whether the link carries a numeric id.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.FaqIntentFactory
import app.navigation.TabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class SimilarIngredientDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.SIMILAR_INGREDIENT_PRODUCTS
) : DeepLinkPolicy {

    @Inject
    lateinit var createSimilarIngredientEntranceIntent: FaqIntentFactory

    @Inject
    lateinit var similarIngredientProductsIntent: TabIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // toIntOrNull turns a missing or non-numeric id, such as id=abc, into null, which opens
        // the entrance screen. A value such as id=12 instead opens the products intent for 12,
        // with a null third argument.
        val id = uri.getQueryParameter("id")?.toIntOrNull()
        return if (id == null) {
            createSimilarIngredientEntranceIntent.create(context)
        } else {
            similarIngredientProductsIntent.create(context, id, null)
        }
    }
}
