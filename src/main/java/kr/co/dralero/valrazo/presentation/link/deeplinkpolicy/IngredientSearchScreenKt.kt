/*
 * Builds the category explore screen from its deep link by reading four query parameters and
 * handing them to the injected factory in order: category id, optional product attribute id,
 * purchasable flag and benefit filter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntBooleanIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class IngredientSearchScreenKt : DeepLinkPolicy {
    @Inject
    lateinit var createCategoryExploreIntent: IntBooleanIntentFactory

    override val host = DeepLinkHost.CATEGORY_EXPLORE

    /**
     * When a parameter is absent, category_id becomes 0, product_attribute_id and benefit_filter
     * become null, and purchasable becomes false; the channel is ignored.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = createCategoryExploreIntent.create(
        context,
        uri.getIntQueryParameter("category_id", 0),
        uri.getIntQueryParameterOrNull("product_attribute_id"),
        uri.getBooleanQueryParameter("purchasable", false),
        uri.getQueryParameter("benefit_filter"),
    )
}
