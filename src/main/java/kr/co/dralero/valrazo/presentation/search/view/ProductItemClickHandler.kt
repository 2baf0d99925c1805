/*
 * Click callback bound to one review and its list position.
 */
package kr.co.dralero.valrazo.presentation.search.view

import fn.ReviewItem

// ProductItem click (onClickProductItem(review, index)).
class ProductItemClickHandler(
    private val onClickProductItem: (ReviewItem, Int) -> Unit,
    private val review: ReviewItem,
    private val index: Int,
) : Function1<ReviewItem, Unit> {
    /**
     * The item argument is ignored.
     */
    override fun invoke(item: ReviewItem) {
        // Passes the construction-time review and index, review first.
        onClickProductItem(review, index)
    }
}
