/*
 * Opens ingredient information from a deep link by reading a numeric "id" and a text "name"
 * parameter and passing both to the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.EventIntentFactory

class IngredientInfoPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.INGREDIENT_INFO

    lateinit var createIngredientInfoIntent: EventIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        val ingredientId = uri.getIntQueryParameter("id", 0)
        // getQueryParameter returns null when "name" is absent, so the name falls back to an empty
        // string rather than null.
        val ingredientName = uri.getQueryParameter("name") ?: ""

        return createIngredientInfoIntent.create(context, ingredientId, ingredientName)
    }
}
