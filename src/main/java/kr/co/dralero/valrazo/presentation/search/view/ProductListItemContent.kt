/*
 * Composable item body for the product list skeleton that lets Compose skip unchanged items and
 * wraps drawing in optional trace events.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Item content of the product list skeleton: draws one skeleton item unless the composer can skip it.
class ProductListItemContent(
    private val fragment: TextSearchResultAllFragment,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skipping needs both the masked flags to equal 128 and the composer to be in skipping
        // mode; otherwise the item is drawn.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end run only while tracing is active, bracketing the skeletonItem
            // call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1241216280,
                    changed,
                    -1,
                    "kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragment.ProductListSkeleton.<anonymous>.<anonymous>.<anonymous> (TextSearchResultAllFragment.kt:600)",
                )
            }
            fragment.skeletonItem(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
