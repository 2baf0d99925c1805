package kr.co.dralero.valrazo.presentation.recentlyviewed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.AwardProduct

/**
 * The recommended products under a search row: the title, the subtitle (a tap on it hands in the
 * tooltip tap), and the products in a row that scrolls sideways; while it is dragged, the list
 * around it is asked not to take the touch.
 */
@Composable
fun RecentlyViewedRecommendProductList(
    title: String,
    subtitle: String,
    products: List<AwardProduct>,
    scrollState: ScrollState,
    onTooltipClick: () -> Unit,
    onProductClick: (AwardProduct) -> Unit,
    onProductImpression: (AwardProduct) -> Unit,
    onProductLinkImpression: () -> Unit,
    requestDisallowInterceptTouchEvent: (Boolean) -> Unit,
) {
    LaunchedEffect(scrollState.isScrollInProgress) {
        requestDisallowInterceptTouchEvent(scrollState.isScrollInProgress)
    }
    LaunchedEffect(Unit) { onProductLinkImpression() }
    Column(Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title)
        Text(subtitle, Modifier.clickable(onClick = onTooltipClick))
        Row(
            Modifier.horizontalScroll(scrollState).padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            products.forEach { product ->
                LaunchedEffect(product.productId) { onProductImpression(product) }
                Text(product.getName(), Modifier.width(96.dp).clickable { onProductClick(product) })
            }
        }
    }
}
