/*
 * Builds the intent that opens the favorite ingredients page in a simple web screen. It joins the
 * ingredient web domain and the favorites path with a slash, and passes a localized title, a fixed
 * tracker value and page launch mode.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import model.IngredientWebPath
import app.navigation.BasicIntentFactory
import app.navigation.LaunchIntentFactory
import resources.StringResources

class FavoriteIngredientsIntentFactory(
        private val ingredientWebDomain: String,
        private val createValraZoSimpleWebActivityIntent: LaunchIntentFactory
) : BasicIntentFactory {
    override fun create(context: Context): Intent {
        val url = "$ingredientWebDomain/${IngredientWebPath.favoritesPath()}"
        val title = context.getString(StringResources.favorite_ingredient)
        val trackerValue = "ingredient_favorites_folder_list"
        return createValraZoSimpleWebActivityIntent.create(context, url, title, trackerValue, null, LaunchIntentFactory.LaunchMode.PAGE)
    }
}
