/*
 * Hosts a Compose price-info panel for a product detail screen and wires it to four view models.
 * Product detail updates from the activity-scoped view model trigger a benefit load for goods or a
 * refresh otherwise, and each benefit result triggers a refresh and a price-info analytics event.
 * A goods-selection event from the goods view model opens the coupon list, while Compose callbacks
 * log point-collect impressions and clicks and open the today-benefits screen. The view must be
 * created before `onViewCreated` registers observers and sets the content.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jq.BenefitState as Benefit
import model.Goods
import model.ProductDetail
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.compose.GoodsPriceInfo
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsMaximumBenefitViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.shopping.web.CouponListActivity
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import app.navigation.CreateTodayBenefitsIntent as TodayBenefitsIntentFactory
import resources.StringResources

@AndroidEntryPoint
class GoodsPriceInfoFragment : Hilt_GoodsPriceInfoFragment() {
    /**
     * Assigned in `onCreateView` and read in `setContent`, so `setContent` must not run before the
     * view is created.
     */
    private lateinit var composeView : ComposeView
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity; the goods and benefit view models below live only as long as this fragment.
     */
    private val productDetailViewModel by activityViewModels<ProductDetailViewModel>()
    private val pointCollectViewModel by viewModels<GoodsViewModel>()
    private val benefitViewModel by viewModels<GoodsMaximumBenefitViewModel>()
    private val firstPurchaseDealViewModel by activityViewModels<FirstPurchaseDealViewModel>()

    @Inject
    lateinit var createTodayBenefitsIntent: TodayBenefitsIntentFactory

    @Inject
    lateinit var applicationUtil: ApplicationUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both the parent and the ComposeView stop clipping children, so the Compose content can
        // draw outside its own bounds.
        container?.clipChildren = false
        return ComposeView(inflater.context).apply {
            clipChildren = false
        }.also {
            composeView = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Benefits are only reloaded when a result already exists, which means the screen is being
        // resumed after an earlier load; the first load comes from the product detail observer.
        if (benefitViewModel.benefitLiveData.value != null) {
            productDetailViewModel.productDetailLiveDataReadOnly.value?.let {
                bindProductDetail(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        setContent()
    }

    private fun bindProductDetail(productDetail: ProductDetail) {
        if (productDetail.isGoods) {
            // This relies on `isGoods` meaning `goods` is non-null; otherwise the `!!` throws.
            benefitViewModel.loadBenefits(productDetail.goods!!.id, applicationUtil.getAppId())
        } else {
            // Non-goods details have no benefits to load, so only a refresh is requested.
            productDetailViewModel.requestRefresh()
        }
    }

    private fun observeViewModels() {
        pointCollectViewModel.goodsLiveData.observe(viewLifecycleOwner) { state ->
            val event = state.getData()
            // Any event other than a goods selection is ignored.
            if (event is GoodsViewModel.GoodsEvent.GoodsSelected) {
                openCouponList(event.goods)
            }
        }

        benefitViewModel.benefitLiveData.observe(viewLifecycleOwner) { benefit ->
            productDetailViewModel.requestRefresh()
            // If product detail has not arrived yet, `goods` is null and `logPriceInfo` returns
            // without logging.
            logPriceInfo(productDetailViewModel.productDetailLiveDataReadOnly.value?.goods, benefit)
        }

        productDetailViewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { productDetail ->
            bindProductDetail(productDetail)
        }
    }

    private fun onCollectImpression() {
        // When the fragment is detached, `context` is null and returning here keeps
        // `requireContext` from throwing.
        context ?: return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf(
                "ui_name" to "point_collect_more_btn"
            )
        )
    }

    private fun onCollectPointClick() {
        context ?: return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_collect_more_btn"
            )
        )
        startActivity(
            createTodayBenefitsIntent.create(requireContext())
        )
    }

    private fun openCouponList(goods: Goods) {
        logCouponDownloadClick()
        startActivity(
            Intent(
                requireContext(),
                CouponListActivity::class.java
            ).apply {
                // Brings an existing CouponListActivity in the task to the front instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // The goods id is passed as a query string, for example id 123 gives "no=123".
                putExtra("query", "no=${goods.id}")
            }
        )
    }

    private fun logPriceInfo(goods: Goods?, benefit: Benefit) {
        goods ?: return
        // A positive benefit value wins, for example 9000 is logged as 9000, while 0 or less falls
        // back to the goods price.
        val amount = benefit.value.takeIf { it > 0 } ?: goods.price

        // Sums every coupon amount, and with no coupons the logged total stays 0.
        var couponAmt = 0
        benefit.coupons().forEach {
            couponAmt += it.amount
        }

        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.PRICE_INFO,
            bundleOf(
                "value" to amount,
                "coupon_amt" to couponAmt,
                "point_amt" to benefit.point().amount,
                "usable_point_amt" to benefit.point().usableAmount,
                "sale_goods_id" to goods.id,
                "save_point_amt" to goods.savePoint
            ).also {
                // The price-drop key is only added when there is a positive drop, so events
                // without a drop omit it entirely.
                if (goods.priceDropAmount > 0) {
                    it.putInt("price_drop_amount", goods.priceDropAmount)
                }
            }
        )
    }

    private fun logCouponDownloadClick() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "coupon_download_btn"
            )
        )
    }

    private fun setContent() {
        composeView.setContent {
            // Clickable elements inside use a transparent ripple
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0xFFFFFF))) {
                // The panel reads its state directly from the view models, while this fragment
                // handles the navigation and logging callbacks.
                GoodsPriceInfo(
                    productDetailViewModel = productDetailViewModel,
                    viewModel = pointCollectViewModel,
                    benefitViewModel = benefitViewModel,
                    firstPurchaseDealViewModel = firstPurchaseDealViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    onExpectMaxPriceInfoClick = {
                        ExpectBenefitPriceDialog
                            .newInstance(getString(StringResources.expect_benefit_price))
                            .show(parentFragmentManager, "")
                    },
                    onLoadingChange = { benefitViewModel.setLoading(it) },
                    onPointCollectImpression = ::onCollectImpression,
                    onPointCollectClick = ::onCollectPointClick
                )
            }
        }
    }
}
