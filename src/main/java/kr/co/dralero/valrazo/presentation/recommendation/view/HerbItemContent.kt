/*
 * Supplies the body for a lazy list item: a full-width column that horizontally centers a 48 dp
 * partial-loading component.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.partialloading.PartialLoadingComponent

internal object HerbItemContent {
    @Composable
    fun LazyItemScope.Content() {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val height = 48.dp
            PartialLoadingComponent(height = height)
        }
    }
}
