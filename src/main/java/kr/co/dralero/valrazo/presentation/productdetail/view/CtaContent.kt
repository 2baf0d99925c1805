/*
 * Renders the product detail call-to-action area as a composable lambda. On each invocation it
 * reads the view model and the current product state from the activity. It passes these to
 * ProductDetailCTA together with a fresh set of handler objects, each wrapping that same activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductDetailCTA

class CtaContent(
    private val activity: ProductDetailActivity
) : Function2<Composer?, Int, Unit> {
    /**
     * The Compose runtime calls this with the current composer, which is forwarded as the last
     * argument.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Activity properties are read at call time, so a recomposition sees their latest values.
        // The handler objects are created anew on every invocation. The modifier makes the area
        // span the full width and take only the height its content needs.
        ProductDetailCTA(
            activity = activity,
            viewModel = activity.viewModel,
            priceInfo = activity.priceInfo,
            relatedGoodsResult = activity.relatedGoodsResult,
            firstPurchaseDealState = activity.firstPurchaseDealState,
            isSoldOut = activity.isSoldOut,
            appColors = activity.appColors,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            productIntentLauncher = ProductIntentLauncher(activity),
            uiStateHandler = UiStateHandler(activity),
            productLaunchByIdHandler = ProductLaunchByIdHandler(activity),
            productLaunchByIdHandlerAlternate = ProductLaunchByIdHandlerAlternate(activity),
            recommendationClickHandler = RecommendationClickHandler(activity),
            productImpressionLogger = ProductImpressionLogger(activity),
            productItemClickHandler = ProductItemClickHandler(activity),
            startTargetActivityAction = StartTargetActivityAction(activity),
            wishlistSnackBarClickAction = WishlistSnackBarClickAction(activity),
            composer = composer
        )
    }
}
