/*
 * Holds three composable lambdas as properties of a single object, so each is created once and
 * every caller gets the same instance on every recomposition.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import palette.AppColors

object IngredientSearchSingletons {
    // 24dp pin icon
    val lambda1: @Composable () -> Unit = @Composable {
        // Draws the pinned symbol from IconSet at a fixed 24dp size, tinted with AppColors.tint();
        // with a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = IconSet.Symbols.Pinned.painterResource(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.tint(),
        )
    }

    /**
     * Emits no UI when composed, and neither does lambda3 below.
     */
    val lambda2: @Composable () -> Unit = @Composable {}

    val lambda3: @Composable () -> Unit = @Composable {}
}
