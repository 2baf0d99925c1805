package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.runtime.Composable
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductDetailFloatingView

class FloatingViewContent(
    private val activity: ProductDetailActivity
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional. The plain Modifier fills the third parameter, and the close action must
        // come before the treasure action.
        ProductDetailFloatingView(
            activity.viewModel,
            activity.treasureRewardViewModel,
            androidx.compose.ui.Modifier,
            FloatingCloseAction(activity),
            FloatingTreasureClickAction(activity),
        )
    }
}
