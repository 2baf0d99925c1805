/*
 * Holds two item-content lambdas as object vals, created once: lambda1 for lazy list items,
 * lambda2 for lazy grid items.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

internal object RecommendationHerbComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        with(HerbItemContent) {
            Content()
        }
    }

    val lambda2: @Composable LazyGridItemScope.() -> Unit = {
        with(GridItemContent) {
            Content()
        }
    }
}
