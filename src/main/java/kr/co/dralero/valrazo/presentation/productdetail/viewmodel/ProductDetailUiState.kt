package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import kr.co.dralero.valrazo.R
import vo.RecommendationItem

/**
 * The cart-add result sheet: which goods were put into the cart ([isAddCartCompleted]: added
 * anew, else added again after the duplicate check), and the goods that are recommended beside
 * it ([sectionName] the recommendation's placement, [sectionValue] its experiment key), with
 * its loading and error. [linkUrl] or the herb ([herbId], its category) is what "more" opens.
 */
data class ProductDetailUiState(
    val isAddCartCompleted: Boolean = false,
    val goodsId: Int = 0,
    val imageUrl: String = "",
    val stampImageUrl: String = "",
    val trackingSource: String = "",
    val remoteKey: String? = null,
    val recommendationTitle: String = "",
    val recommendationSubtitle: String? = null,
    val hasMore: Boolean = false,
    val recommendations: List<RecommendationItem> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val linkUrl: String? = null,
    val herbId: Int = 0,
    val herbCategoryId: Int = 0,
    val herbCategoryName: String = "",
) {
    val isChecked: Boolean get() = isAddCartCompleted

    val title: Int get() = if (isAddCartCompleted) R.string.pd_cart_added else R.string.pd_cart_added_again

    val description: Int get() = R.string.pd_cart_added_description

    val sectionName: String get() = trackingSource

    val sectionValue: String? get() = remoteKey
}
