package detail

import kr.co.dralero.valrazo.R

/** A page of the product detail's tab pager ([titleRes] is its tab's text). */
sealed class ProductDetailTab(val titleRes: Int) {
    /** The goods' page: its images, notices and the goods around it. */
    object GoodsTab : ProductDetailTab(R.string.pd_tab_goods)

    /** The reviews and ingredients page. */
    object ReviewIngredientTab : ProductDetailTab(R.string.pd_tab_review_ingredient)
}
