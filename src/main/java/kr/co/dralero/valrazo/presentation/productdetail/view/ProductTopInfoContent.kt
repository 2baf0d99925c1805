/*
 * Renders ProductTopInfo for one product, feeding it the current rating and review from Compose
 * State and wiring brand, wish and share callbacks back to the activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import review.SampleGoods2
import theme.AppColors
import model.ProductDetail
import product.ProductRating
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductTopInfo

class ProductTopInfoContent(
    private val product: ProductDetail,
    private val rating: State<ProductRating>,
    private val review: State<SampleGoods2?>,
    private val activity: ProductDetailActivity,
) {
    /**
     * Reading rating.value and review.value inside this composable makes it recompose whenever
     * either state changes.
     */
    @Composable
    operator fun invoke() {
        // A null review yields a null summary, and fresh callback objects are built on every
        // recomposition.
        ProductTopInfo(
            product = product,
            rating = rating.value,
            recentReviewSummary = review.value?.summary(),
            onBrandClick = BrandHallClickHandler(activity),
            onClickToggleWishStatus = ProductWishlistAction(activity = activity, product = product),
            onClickShareProduct = ProductShareAction(activity = activity, product = product),
            modifier = Modifier.background(AppColors.productTopInfoBackground())
        )
    }
}
