package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R
import kr.co.valrazo.designsystem.component.tooltip.Tooltip
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchor

/** What the CTA's main button offers: a group sale's start, sold out, the first deal's, or cart and purchase. */
sealed class DealStatus {
    data class Sale(val saleAt: String) : DealStatus()
    object SoldOut : DealStatus()
    object FirstDealTarget : DealStatus()
    object FirstDealNonTarget : DealStatus()
    object Default : DealStatus()
}

/** The CTA's buttons: the wish button (with its tooltip) and the main button by [dealStatus]. */
data class CtaState(
    val dealStatus: DealStatus,
    val showWishTooltip: Boolean,
    val wishGoods: Boolean,
    val tooltipState: TooltipState,
    val wishTooltipText: String
)

/** The goods' wish button, then the button that [ctaState]'s deal status offers. */
@Composable
fun CTAButtons(
    modifier: Modifier = Modifier,
    ctaState: CtaState,
    onClickWish: () -> Unit,
    onClickAddCart: () -> Unit,
    onClickPurchase: () -> Unit
) {
    Row(
        modifier = modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GoodsWishButton(ctaState.wishGoods, Modifier.tooltipAnchor(ctaState.tooltipState), onClickWish)
        if (ctaState.showWishTooltip) Tooltip(ctaState.wishTooltipText, ctaState.tooltipState)
        when (val status = ctaState.dealStatus) {
            is DealStatus.Sale -> BeforeSale(Modifier.weight(1f), status.saleAt)
            DealStatus.SoldOut -> SoldOutButton(Modifier.weight(1f))
            DealStatus.FirstDealTarget -> AddCartButton(onClickAddCart, Modifier.weight(1f))
            DealStatus.FirstDealNonTarget -> NoneFirstDealTargetButton(Modifier.weight(1f))
            DealStatus.Default -> {
                AddCartButton(onClickAddCart, Modifier.weight(1f))
                PurchaseButton(onClickPurchase, Modifier.weight(1f))
            }
        }
    }
}

/** The quantity row of the purchase sheet: the goods, its sale price and stock, minus and plus. */
@Composable
fun QuantityBottomSheetContent(
    goodsName: String,
    quantity: Int,
    salePrice: Int,
    stock: Int,
    onClickIncrease: () -> Unit,
    onClickDecrease: () -> Unit,
    modifier: Modifier = Modifier,
    canIncreaseMore: Boolean,
    isSoldOut: Boolean
) {
    Column(modifier.fillMaxWidth()) {
        Text(goodsName, style = MaterialTheme.typography.titleMedium)
        Text(if (isSoldOut) stringResource(R.string.pd_sold_out) else stringResource(R.string.pd_stock, stock))
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClickDecrease, enabled = quantity > 1) { Text(stringResource(R.string.pd_quantity_decrease)) }
            Text(stringResource(R.string.pd_quantity, quantity))
            TextButton(onClick = onClickIncrease, enabled = canIncreaseMore) { Text(stringResource(R.string.pd_quantity_increase)) }
            Text(stringResource(R.string.pd_price, salePrice * quantity), Modifier.weight(1f))
        }
    }
}

/** The banner of the goods' related goods above the purchase sheet ([priority]: how many others there are). */
@Composable
fun RelatedGoodsItem(
    title: String,
    priority: Int,
    onClickBanner: () -> Unit,
    modifier: Modifier = Modifier,
    tagText: String? = null
) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClickBanner), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        tagText?.let { Text(it) }
        Text(title, Modifier.weight(1f))
        if (priority > 0) Text(stringResource(R.string.pd_related_goods_more, priority))
    }
}

/** The head of the cart-add result sheet: what was put into the cart, and the way to the cart. */
@Composable
fun AddCartSummary(
    title: Int,
    description: Int,
    isChecked: Boolean,
    onCartClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text((if (isChecked) "✓ " else "") + stringResource(title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(description))
        }
        TextButton(onClick = onCartClick) { Text(stringResource(R.string.pd_cart_go)) }
    }
}

/** Shown while the goods recommended beside a cart add load. */
@Composable
fun AddCartLoading() {
    CircularProgressIndicator()
}
