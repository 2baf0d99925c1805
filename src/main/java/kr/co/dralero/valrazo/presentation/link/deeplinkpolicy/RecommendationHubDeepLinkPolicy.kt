/*
 * Turns a recommendation hub link into an intent, normalising its inventory code and picking a
 * remote-config version for two known cart inventories. The id and type query parameters are
 * forwarded with lenient parsing and a default.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.RecommendationIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager

class RecommendationHubDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.RECOMMENDATION_HUB

    @Inject
    lateinit var recommendationHerbIntent: RecommendationIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // Underscores become hyphens, so inventory_code=cart_suggestion matches the
        // cart-suggestion branch below. An absent parameter becomes the empty string.
        val inventoryCode = uri.getQueryParameter("inventory_code")?.replace("_", "-") ?: ""

        // Any other code, including the empty one, gets a null version. A non-numeric id later
        // becomes null through toIntOrNull.
        val versionCode = when (inventoryCode) {
            "cart-deliverybundle" -> RemoteConfigManager.getRecommendCartDeliveryBundle()
            "cart-suggestion" -> RemoteConfigManager.getRecommendCartSuggestion()
            else -> null
        }

        return recommendationHerbIntent.create(
            context,
            inventoryCode,
            versionCode,
            uri.getQueryParameter("id")?.toIntOrNull(),
            uri.getQueryParameter("type") ?: "product"
        )
    }

    companion object
}
