package kr.co.dralero.valrazo.presentation.productdetail.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsMaximumBenefitViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel

/**
 * The goods' price info (GoodsPriceInfoFragment): the sale price, the list price and discount, how much
 * the price fell, the points that a purchase saves, the maximum benefit (the lowest price with the
 * benefits, which a tap explains, each benefit and the bonus), the coupons ([viewModel] selects the goods)
 * and the way to collect more points. Nothing for a product without goods.
 */
@Composable
fun GoodsPriceInfo(
    productDetailViewModel: ProductDetailViewModel,
    viewModel: GoodsViewModel,
    benefitViewModel: GoodsMaximumBenefitViewModel,
    firstPurchaseDealViewModel: FirstPurchaseDealViewModel,
    modifier: Modifier = Modifier,
    onExpectMaxPriceInfoClick: () -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    onPointCollectImpression: () -> Unit,
    onPointCollectClick: () -> Unit
) {
    val detail by productDetailViewModel.productDetailLiveDataReadOnly.observeAsState()
    val benefit by benefitViewModel.benefitLiveData.observeAsState()
    val goods = detail?.goods ?: return
    val price = goods.priceInfo ?: return
    // The benefits load after the goods.
    LaunchedEffect(benefit == null) { onLoadingChange(benefit == null) }
    LaunchedEffect(goods.id) { onPointCollectImpression() }
    Column(modifier) {
        Text(stringResource(R.string.pd_price, price.salePrice), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.pd_list_price, price.price, price.discountRate))
        if (goods.priceDropAmount > 0) Text(stringResource(R.string.pd_price_drop, goods.priceDropAmount))
        if (goods.savePoint > 0) Text(stringResource(R.string.pd_save_point, goods.savePoint))
        // The maximum benefit: the price less what the benefits give, each benefit, the bonus.
        benefit?.takeIf { it.benefitAmount > 0 }?.let { shown ->
            Text(stringResource(R.string.pd_max_benefit_price, price.salePrice - shown.benefitAmount + shown.currentAmount),
                Modifier.clickable(onClick = onExpectMaxPriceInfoClick))
            shown.benefitDetails.filter { it.receiveAmount > 0 }.forEach { Text(stringResource(R.string.pd_benefit_line, it.title, it.receiveAmount)) }
            if (shown.zicBenefit.amount > 0) Text(stringResource(R.string.pd_benefit_bonus, shown.zicBenefit.minimumAmount, shown.zicBenefit.amount))
        }
        TextButton(onClick = { viewModel.selectGoods(goods) }) { Text(stringResource(R.string.pd_coupons)) }
        TextButton(onClick = onPointCollectClick) { Text(stringResource(R.string.pd_point_collect)) }
    }
}
