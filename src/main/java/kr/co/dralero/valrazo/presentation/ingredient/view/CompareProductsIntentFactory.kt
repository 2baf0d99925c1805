/*
 * Builds the intent that opens the ingredient comparison page for a list of product ids in a
 * simple web screen. It joins the ingredient web domain and the compare path with a slash, and
 * passes a localized title, a fixed tracker value and page launch mode.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import model.IngredientWebPath
import app.navigation.CompareIntentFactory
import app.navigation.LaunchIntentFactory
import resources.StringResources

class CompareProductsIntentFactory(
        private val ingredientWebDomain: String,
        private val createValraZoSimpleWebActivityIntent: LaunchIntentFactory) : CompareIntentFactory {
    override fun create(context: Context, productIds: List<*>): Intent {
        val url = "$ingredientWebDomain/${IngredientWebPath.comparePath(productIds)}"
        val title = context.getString(StringResources.do_products_ingredient_compare)
        val trackerValue = "product_ingredient_compare"
        return createValraZoSimpleWebActivityIntent.create(context, url, title, trackerValue, null, LaunchIntentFactory.LaunchMode.PAGE)
    }
}
