/*
 * When a product is picked, marks its id as selected in the fragment and then loads that product's
 * reviews.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import gj.ProductReview

class ProductSelectListener(private val fragment: ReviewListFragment) :
    (ProductReview.Product) -> Unit {
    override fun invoke(product: ProductReview.Product) {
        fragment.selectProductId(product.id)
        fragment.loadReviewsFor(product.id)
    }
}
