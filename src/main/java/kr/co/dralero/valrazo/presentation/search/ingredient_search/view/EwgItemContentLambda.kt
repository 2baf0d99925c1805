/*
 * Supplies the content of one lazy-list item: an EwgDictionaryButton with localized text from
 * StringResources, the caller's click handler and modifier, and an icon from
 * IngredientSearchSingletons.getLambda1().
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.StringResources

class EwgItemContentLambda(
    private val onEwgClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderEwgItem(scope: LazyItemScope) {
        EwgDictionaryButton(
            text = stringResource(StringResources.ingredient_search_dictionary_ewg),
            onClick = onEwgClick,
            modifier = modifier,
            icon = IngredientSearchSingletons.getLambda1(),
        )
    }

    /**
     * Kotlin passes the LazyItemScope receiver of the function type as this first parameter.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderEwgItem(scope)
    }
}
