package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel

/**
 * The product detail's recommendation sections under its detail: the products recommended beside
 * the shown one ([RelativeProductsView]: a tap opens one, "more" the recommendation hub).
 */
@Composable
internal fun ProductDetailRecommendSections(relativeProductsViewModel: RelativeProductsViewModel) {
    val related by relativeProductsViewModel.relatedLiveData.observeAsState()
    related?.let { state ->
        AndroidView(factory = { RelativeProductsView(it) }, modifier = Modifier.fillMaxWidth(), update = { it.updateRecommendation(state) })
    }
}
