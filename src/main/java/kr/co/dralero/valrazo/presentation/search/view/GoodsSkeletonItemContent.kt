/*
 * Renders one skeleton placeholder per lazy list item by drawing the fragment's skeleton; the item
 * scope and index do not change the output.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GoodsSkeletonItemContent(
    private val fragment: TextSearchResultAllFragment,
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        fragment.GoodsItemSkeleton()
    }
}
