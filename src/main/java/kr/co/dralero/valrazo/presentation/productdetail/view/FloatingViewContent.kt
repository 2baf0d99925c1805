package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductDetailFloatingView

class FloatingViewContent(
    private val activity: ProductDetailActivity
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Arguments are positional. The null fills the third parameter, and the close action must
        // come before the treasure action.
        ProductDetailFloatingView(
            activity.viewModel,
            activity.appColors,
            null,
            FloatingCloseAction(activity),
            FloatingTreasureClickAction(activity),
            composer
        )
    }
}
