/*
 * Converts an ingredient search deep link into an ingredient search result screen or, when no
 * search condition is given, the ingredient search entrance. It reads up to five conditions from
 * the query, may log an analytics event describing every condition present, then picks one result
 * factory method by a fixed priority. One injected factory builds the entrance and the other
 * builds every result variant.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.navigation.ContentIntentFactory
import app.navigation.IngredientIntentFactory
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.IngredientConditionFormatter
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class IngredientSearchPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.INGREDIENT_SEARCH

    @Inject
    lateinit var createSearchEntranceIntent: ContentIntentFactory

    @Inject
    lateinit var createIngredientSearchResultIntent: IngredientIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // -1 and the empty string mark a condition as absent; every later check compares against
        // these same values, so changing a default here means changing those checks too.
        val themeId = uri.getIntQueryParameter("theme_id", -1)
        val productId = uri.getIntQueryParameter("product_id", -1)
        val ingredientId = uri.getIntQueryParameter("ingredient_id", -1)
        val includeIngredient = uri.getQueryParameter("include_ingredient") ?: ""
        val excludeIngredient = uri.getQueryParameter("exclude_ingredient") ?: ""

        // True as soon as one condition is present; for example, a link carrying only
        // exclude_ingredient still counts as valid.
        val isValidRequest = listOf(
            themeId != -1,
            productId != -1,
            ingredientId != -1,
            includeIngredient != "",
            excludeIngredient != ""
        ).any { it }

        return if (isValidRequest) {
            // Logging stays on unless need_log is given as false or 0, following Android's
            // Uri.getBooleanQueryParameter.
            if (uri.getBooleanQueryParameter("need_log", true)) {
                val logEventName = LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW
                // The bundle records every condition present, not only the one that decides the
                // screen below.
                val logParams = bundleOf(
                    "ui_name" to "deeplink",
                    "method" to "ingredient"
                ).apply {
                    if (themeId != -1) {
                        putInt("ingredient_theme", themeId)
                    }

                    if (productId != -1) {
                        putInt("product_id", productId)
                    }

                    if (ingredientId != -1) {
                        putInt("ingredient_id", ingredientId)
                    }

                    if (includeIngredient != "") {
                        putString("include_ingredient", IngredientConditionFormatter.format(includeIngredient))
                    }

                    if (excludeIngredient != "") {
                        putString("exclude_ingredient", IngredientConditionFormatter.format(excludeIngredient))
                    }
                }

                AnalyticsLogger.logEvent(context, logEventName, logParams)
            }

            when {
                // Priority is ingredient id, product id, theme id, include name, exclude name: a
                // link with product_id=5 and theme_id=3 opens the by-product result and ignores
                // the theme.
                ingredientId != -1 -> {
                    val categoryCode = uri.getQueryParameter("category_code") ?: ""
                    createIngredientSearchResultIntent.createDetail(context, ingredientId, categoryCode)
                }
                productId != -1 -> {
                    // sub_product_id is read as nullable instead of with a -1 default.
                    val subProductId = uri.getIntQueryParameterOrNull("sub_product_id")
                    createIngredientSearchResultIntent.createByProduct(context, productId, subProductId)
                }
                themeId != -1 -> {
                    val categoryCode = uri.getQueryParameter("category_code") ?: ""
                    createIngredientSearchResultIntent.create(context, themeId, categoryCode)
                }
                includeIngredient != "" -> {
                    val categoryCode = uri.getQueryParameter("category_code") ?: ""
                    createIngredientSearchResultIntent.createByName(context, includeIngredient, true, categoryCode)
                }
                else -> {
                    // Reached only when exclude_ingredient is the sole condition; it passes false
                    // where the include branch passes true.
                    val categoryCode = uri.getQueryParameter("category_code") ?: ""
                    createIngredientSearchResultIntent.createByName(context, excludeIngredient, false, categoryCode)
                }
            }
        } else {
            // Without any search condition, fall back to the ingredient search entrance
            createSearchEntranceIntent.create(context, false, null, ContentIntentFactory.ContentType.Ingredient)
        }
    }

    companion object
}
