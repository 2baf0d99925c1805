/*
 * Adds a fixed block of thin, full-width spacer rows to the end of a lazy list, as a reusable
 * function object.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LazyListSpacer : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // Adds 20 separate items of 1 dp each, which gives the list about 20 dp of extra trailing
        // space.
        scope.items(
            count = SPACING_LINE_COUNT,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }

    private const val SPACING_LINE_COUNT = 20
}
