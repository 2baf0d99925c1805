/*
 * Builds the bottom purchase bar of a product detail screen. The public ProductDetailCTA gathers
 * LiveData and flows from several view models and passes plain values to a private overload of the
 * same name. That overload picks the button state and draws CTAButtons and the purchase sheet. The
 * public function also runs the side effects: an obsolete-product alert for each product update, a
 * wish tooltip that waits for the treasure reward of the current product, and a snackbar or
 * recommendation sheet driven by the wish index flow. The counters key and treasureRewardKey are
 * compared so that a reward result is matched with the product it belongs to.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttonstyle.ButtonIcon
import button.ButtonSize
import button.ButtonState
import button.ButtonType
import color.BackgroundColor
import color.BorderColors
import color.TextColors
import divider.DividerOrientation
import divider.DividerThickness
import image.ImageSize
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealBand
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailUiState
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailWishViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel
import kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationBottomSheet
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.util.formatDate
import kr.co.valrazo.designsystem.component.button.ValrazoButton
import kr.co.valrazo.designsystem.component.divider.ValrazoDivider
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.tooltip.Tooltip
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchor
import kr.co.valrazo.designsystem.foundation.spacing.ValrazoSpacer
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import product.ProductDetail
import recommendation.Recommendation
import recommendationitem.RecommendationItem
import relatedgoods.RelatedGoods
import resources.R
import tooltip.TooltipArrowPosition
import tooltip.TooltipSize
import tooltip.TooltipStyle
import typography.TextStyles
import typography.hwahaeTextStyle

/**
 * Lays out the bar as one row. It shows an optional wish button with its tooltip, then the main
 * button or buttons chosen from state.buttonState. Each main button takes weight 1f, so it fills
 * the width the wish button leaves.
 */
@Composable
fun CTAButtons(
    state: CtaState,
    modifier: Modifier = Modifier,
    onClickWish: () -> Unit,
    onClickAddCart: () -> Unit,
    onClickPurchase: () -> Unit
) {
    // CtaState is built inline by the private ProductDetailCTA, so these values are recomputed on
    // each recomposition of that caller.
    val wishGoods = state.wishGoods
    val tooltipState = state.tooltipState
    val showWishButton = state.showWishButton
    val buttonState = state.buttonState
    val tooltipText = state.tooltipText
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(BackgroundColor)
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tooltip is composed only together with the wish button, because the button is its
        // anchor through tooltipAnchor(tooltipState).
        if (showWishButton) {
            WishButton(wishGoods, Modifier.tooltipAnchor(tooltipState), onClickWish)
            // Fades in over 300 ms. Showing and dismissing are driven from the effect in the
            // public ProductDetailCTA through the shared TooltipState.
            Tooltip(
                tooltipText,
                tooltipState,
                TooltipArrowPosition.TopLeft,
                TooltipStyle.Primary,
                TooltipSize.M,
                enterTransition = fadeIn(tween(300))
            )
        }
        // A state not listed here falls through to else and draws no main button, leaving only the
        // wish button if that is shown.
        when (buttonState) {
            CtaButtonState.SoldOut -> SoldOutButton(Modifier.weight(1f))
            CtaButtonState.FirstDealTarget -> AddCartButton(onClickAddCart, Modifier.weight(1f))
            CtaButtonState.FirstDealNonTarget -> FirstDealNonTargetButton(Modifier.weight(1f))
            CtaButtonState.Disabled -> DisabledButton(Modifier.weight(1f))
            is CtaButtonState.BeforeSale -> BeforeSaleButton(Modifier.weight(1f), buttonState.text)
            // Add-cart and purchase sit in their own row with an 8 dp spacer between them, and
            // each takes half of that row's width.
            CtaButtonState.Default -> {
                Row(modifier = Modifier.padding(vertical = 4.dp)) {
                    AddCartButton(onClickAddCart, Modifier.weight(1f))

                    Spacer(modifier = Modifier.width(8.dp))

                    PurchaseButton(onClickPurchase, Modifier.weight(1f))
                }
            }
            else -> Unit
        }
    }
}

/**
 * Entry point used by the screen. It observes the activity's product detail, collects the wish
 * index and reward events, and only draws the bar once a product is present and loading has
 * finished.
 */
@Composable
fun ProductDetailCTA(
    activityLifecycleOwner: LifecycleOwner,
    activityViewModel: ProductDetailViewModel,
    firstPurchaseDealViewModel: FirstPurchaseDealViewModel,
    relatedGoodsViewModel: RelatedGoodsViewModel,
    goodsCTAViewModel: ProductDetailWishViewModel,
    addCartViewModel: AddCartViewModel,
    treasureRewardViewModel: TreasureRewardViewModel,
    modifier: Modifier = Modifier,
    moveToCart: () -> Unit,
    moveToRecommendationHerb: (ProductDetailUiState) -> Unit,
    moveToByProductId: (Int) -> Unit,
    moveToByGoodsId: (Int) -> Unit,
    onValrazoWeekTitleClick: (Recommendation) -> Unit,
    onValrazoWeekItemImpression: (RecommendationItem, Int) -> Unit,
    onValrazoWeekItemClick: (RecommendationItem, Int) -> Unit,
    onMoveToWishClick: () -> Unit,
    sendWishSnackBarActionClick: () -> Unit,
) {
    // Incremented on every product detail update
    val key = remember { mutableIntStateOf(0) }
    // Holds the latest emitted ProductDetail. It stays null until the first emission, and until
    // then nothing in the block guarded below is composed.
    val productDetail = remember { mutableStateOf<ProductDetail?>(null) }
    // A value of -1 means no reward result yet for the current product. The observer resets it to
    // -1 on each update, so the tooltip check never uses the result of an earlier product.
    val treasureReward = remember { mutableIntStateOf(-1) }

    // This call runs on every recomposition, but the remembered Observer is the same instance each
    // time, and LiveData ignores a repeat of the same owner and observer pair.
    activityViewModel.productDetail.observe(
        activityLifecycleOwner,
        remember {
            // Each emission stores the product, clears the reward, and bumps key. The bump
            // restarts the obsolete-message effect and advances the count the tooltip effect waits
            // for.
            Observer<ProductDetail> {
                productDetail.value = it
                treasureReward.intValue = -1
                key.intValue += 1
            }
        }
    )

    // -1 means no wish result. The LaunchedEffect keyed on this value dismisses the snackbar for
    // negative values and reacts to 0 or higher.
    var goodsWishIndex by remember { mutableIntStateOf(-1) }

    // Keyed on Unit, so the collection starts once and lives as long as this composable. It is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        goodsCTAViewModel.goodsWishIndexFlow.collect { goodsWishIndex = it }
    }

    // The snackbar and tooltip states are created here so that the side effects below and the
    // inner composables act on the same instances.
    val goodsWishSnackBarState = rememberSnackBarState()
    val wishTooltipState = remember { TooltipState() }

    // The initial value true counts the screen as loading until isLoading first emits, so the bar
    // never flashes before data is ready.
    if (productDetail.value != null && !activityViewModel.isLoading.observeAsState(true).value) {
        val firstDealUiState by firstPurchaseDealViewModel.uiState.collectAsStateWithLifecycle()
        val showFirstDealBandBanner by firstPurchaseDealViewModel.showFirstDealBandBanner.collectAsStateWithLifecycle()
        val goods = productDetail.value?.goods
        val quantity by addCartViewModel.quantity.observeAsState()
        val isFirstDeal by firstPurchaseDealViewModel.isFirstDeal.collectAsStateWithLifecycle()
        val isFirstDealTarget by firstPurchaseDealViewModel.isFirstDealTarget.collectAsStateWithLifecycle()
        val relatedGoodsResource by relatedGoodsViewModel.relatedGoods.observeAsState()
        // Null when the related goods resource, its data, or the list is empty. The full list is
        // still passed separately.
        val relatedGoods = relatedGoodsResource?.data?.firstOrNull()
        val saleState by activityViewModel.saleState.collectAsStateWithLifecycle()

        // The !! relies on the null check at the top of this block. wishGoods is true only when
        // wishId is non-null and non-zero, and quantity falls back to 0 for display.
        ProductDetailCTA(
            productDetail = productDetail.value!!,
            relatedGoodsList = relatedGoodsResource?.data ?: emptyList(),
            relatedGoods = relatedGoods,
            showFirstDealBandBanner = showFirstDealBandBanner,
            firstDealMinPurchasePrice = firstDealUiState.firstDealInfo?.minPurchasePrice ?: 0,
            wishGoods = goods?.wishId != null && goods.wishId != 0,
            quantity = quantity ?: 0,
            isSoldOut = goods?.isSoldOut ?: false,
            isFirstDeal = isFirstDeal,
            isFirstDealTarget = isFirstDealTarget,
            goodsWishIndex = goodsWishIndex,
            isBeautyEditorSale = saleState.isBeautyEditorSale,
            isEndOfSale = saleState.isEndOfSale,
            goodsWishSnackBarState = goodsWishSnackBarState,
            purchaseSheetState = addCartViewModel.purchaseSheetState,
            wishTooltipState = wishTooltipState,
            modifier = modifier,
            onClickWish = {
                goodsCTAViewModel.onClickWish(goods, productDetail.value!!.product)
            },
            onMoveToWishClick = onMoveToWishClick,
            sendWishSnackBarActionClick = sendWishSnackBarActionClick,
            onClickAddCart = {
                if (goods != null) {
                    // goods is captured when this composition runs, while product is read from the
                    // state at the time of the click.
                    addCartViewModel.onClickAddCart(goods, productDetail.value!!.product)
                }
            },
            onClickPurchase = {
                if (goods != null) {
                    addCartViewModel.onClickPurchase(goods, productDetail.value!!.product)
                }
            },
            onClickIncrease = {
                if (goods != null) {
                    // Here a missing quantity becomes 1, unlike the 0 passed down for display. An
                    // unset quantity is therefore sent to the view model as 1.
                    addCartViewModel.increaseQuantity(goods, quantity ?: 1)
                }
            },
            onClickDecrease = {
                if (goods != null) {
                    addCartViewModel.decreaseQuantity(goods, quantity ?: 1)
                }
            },
            onClickRelatedGoods = {
                goodsCTAViewModel.onClickRelatedGoods()
            }
        )

        // Drawn next to the bar inside the same ready-guard. It is driven by addCartViewModel's
        // own uiState and sheet state, and dismissal goes back to that view model.
        AddCartBottomSheet(
            addCartViewModel.uiState,
            addCartViewModel.addCartSheetState,
            { addCartViewModel.dismissAddCartSheet() },
            moveToCart,
            moveToRecommendationHerb,
            moveToByProductId,
            moveToByGoodsId
        )
    }

    // Context is read during composition because the effect below runs outside the composable
    // scope and needs it for the alert.
    val context = LocalContext.current
    // Keyed on key, so the obsolete check runs once per product update and not on every
    // recomposition.
    LaunchedEffect(key.intValue) {
        if (productDetail.value != null) {
            showObsoleteMessage(context, productDetail.value!!)
        }
    }

    // Counts reward events. It is compared with key so that the nth reward is paired with the nth
    // product update.
    val treasureRewardKey = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        // Each reward event stores its value and bumps the counter, which restarts the tooltip
        // effect below.
        treasureRewardViewModel.rewardEvent.collect { reward ->
            treasureReward.intValue = reward
            treasureRewardKey.intValue += 1
        }
    }

    // Shows the wish tooltip once the treasure reward of the current product is known and none was given
    LaunchedEffect(treasureRewardKey.intValue) {
        // Polls every 10 ms until the counts agree. For example, after a second product update key
        // is 2, and the effect continues once the second reward event sets treasureRewardKey to 2.
        while (treasureRewardKey.intValue != key.intValue) {
            delay(10L)
        }
        // Both -1 (no result) and any non-zero reward end the effect without showing the tooltip.
        if (treasureReward.intValue != 0) return@LaunchedEffect
        if (goodsCTAViewModel.isWishTooltipShown) return@LaunchedEffect
        if (productDetail.value?.isWishEnabled != true) return@LaunchedEffect

        // Polls every 10 ms until the wish button's tooltipAnchor has given the state non-zero
        // bounds.
        while (wishTooltipState.anchorBounds == Rect.Zero) {
            delay(10L)
        }
        // The view model is told the tooltip was shown right away, so later runs stop at the
        // isWishTooltipShown check. The tooltip is dismissed 3.5 s later.
        wishTooltipState.show()
        goodsCTAViewModel.setWishTooltipShown()
        delay(3500L)
        wishTooltipState.dismiss()
    }

    // Shared by the wish-index effect, which opens it, and by RecommendationBottomSheet, which
    // draws it.
    val recommendationSheetState = rememberBottomSheetState()

    // Restarts for each new index. A negative index dismisses the snackbar. With recommendations
    // enabled, an index above 0 opens the sheet and 0 shows the snackbar. Without them, any index
    // from 0 up shows the snackbar. For example, index 2 with recommendations enabled opens the
    // sheet.
    LaunchedEffect(goodsWishIndex) {
        if (goodsWishIndex < 0) {
            goodsWishSnackBarState.dismiss()
            return@LaunchedEffect
        }
        if (goodsCTAViewModel.isRecommendationEnabled) {
            if (goodsWishIndex > 0) {
                recommendationSheetState.show()
            } else {
                // Passes the effect's coroutine scope, so the snackbar's work is tied to this
                // effect run.
                goodsWishSnackBarState.show(this)
            }
        } else {
            goodsWishSnackBarState.show(this)
        }
    }

    // The snackbar action first sends its event, then navigates to the wish list.
    GoodsWishSnackBar(goodsWishIndex, goodsWishSnackBarState) {
        sendWishSnackBarActionClick()
        onMoveToWishClick()
    }

    // The value is read on first composition and kept across recompositions.
    val recommendationGoodsId = remember { goodsCTAViewModel.recommendationGoodsId }

    // The sheet header shows the current product's image, a short wishlist message, and a button
    // that runs onMoveToWishClick.
    RecommendationBottomSheet(
        recommendationSheetState,
        recommendationGoodsId,
        "",
        "goods",
        null,
        onTitleClick = onValrazoWeekTitleClick,
        onItemImpression = onValrazoWeekItemImpression,
        onItemClick = onValrazoWeekItemClick,
        header = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 50 dp thumbnail gets its background and 1 dp border before the 0.5 dp
                    // padding and the clip, so the clipped image sits inside the border stroke.
                    CoilImage(
                        productDetail.value?.imageUrl,
                        null,
                        ImageSize.S,
                        modifier = Modifier
                            .size(50.dp)
                            .background(BackgroundColor, RoundedCornerShape(4.dp))
                            .border(1.dp, BorderColors.normal, RoundedCornerShape(4.dp))
                            .padding(0.5.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    // weight 1f gives the text all remaining width, which keeps the button at its
                    // wrapped width at the end of the row.
                    Text(
                        text = stringResource(R.string.add_goods_wishlist_short),
                        modifier = Modifier.weight(1f),
                        style = hwahaeTextStyle(TextStyles.body, TextColors.primary)
                    )
                    // The same onMoveToWishClick is used here as in the snackbar action, but
                    // without sendWishSnackBarActionClick.
                    ValrazoButton(
                        stringResource(R.string.go_immediately),
                        ButtonType.Primary,
                        ButtonSize.S,
                        ButtonState.Enabled,
                        Modifier.wrapContentWidth(),
                        ButtonIcon.None,
                        onMoveToWishClick
                    )
                }
                // Sets the header apart from the recommendation content with 16 dp space, a thin
                // divider, and 24 dp space.
                ValrazoSpacer(SpacingSize.SPACING_16)
                ValrazoDivider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)
                ValrazoSpacer(SpacingSize.SPACING_24)
            }
        }
    )
}

/**
 * Turns plain values into UI with no view model access. It decides the button state, the tooltip
 * text, and whether the wish button is shown, then draws CTAButtons and PurchaseBottomSheet.
 */
@Composable
private fun ProductDetailCTA(
    productDetail: ProductDetail,
    relatedGoodsList: List<RelatedGoods>,
    relatedGoods: RelatedGoods?,
    showFirstDealBandBanner: Boolean,
    firstDealMinPurchasePrice: Int,
    wishGoods: Boolean,
    quantity: Int,
    isSoldOut: Boolean,
    isFirstDeal: Boolean,
    isFirstDealTarget: Boolean,
    goodsWishIndex: Int,
    isBeautyEditorSale: Boolean = false,
    isEndOfSale: Boolean = false,
    goodsWishSnackBarState: SnackBarState,
    purchaseSheetState: BottomSheetState,
    wishTooltipState: TooltipState,
    modifier: Modifier = Modifier,

    // Callbacks
    onClickWish: () -> Unit,
    onMoveToWishClick: () -> Unit,
    sendWishSnackBarActionClick: () -> Unit,
    onClickAddCart: () -> Unit,
    onClickPurchase: () -> Unit,
    onClickIncrease: () -> Unit,
    onClickDecrease: () -> Unit,
    onClickRelatedGoods: () -> Unit
) {
    // The band is drawn whenever the flag is set, even when the product has no goods. Its minimum
    // amount is 0 when there is no first-deal info.
    Column(modifier = modifier) {

        // 🔻 FirstDealBand (있을 때만)
        if (showFirstDealBandBanner) {
            FirstPurchaseDealBand(
                minimumAmount = firstDealMinPurchasePrice
            )
        }

        // Without goods, neither the buttons nor the purchase sheet are composed.
        if (productDetail.hasGoods) {
            val goods = productDetail.goods
            val isBeforeGroupSale = goods?.isBeforeGroupSale ?: false
            // The checks run in order, so the first match wins. Before group sale beats sold out,
            // and sold out beats first deal. For example, isSoldOut and isFirstDeal both true
            // gives SoldOut. isFirstDeal true with isFirstDealTarget false gives
            // FirstDealNonTarget.
            val buttonState = if (isBeforeGroupSale) {
                // The start date is formatted as month/day hour:minute and used in the button
                // label.
                val saleStartDate = goods?.groupSale?.startDate?.let { formatDate(it, "MM/dd HH:mm") }
                CtaButtonState.BeforeSale("$saleStartDate 판매 시작")
            } else {
                when {
                    isSoldOut -> CtaButtonState.SoldOut
                    isFirstDeal && isFirstDealTarget -> CtaButtonState.FirstDealTarget
                    isFirstDeal && !isFirstDealTarget -> CtaButtonState.FirstDealNonTarget
                    else -> CtaButtonState.Default
                }
            }
            // Before a group sale the tooltip uses its own string resource.
            val tooltipText = if (isBeforeGroupSale) {
                stringResource(R.string.goods_wishlist_tooltip_before_group_sale)
            } else {
                stringResource(R.string.goods_wishlist_tooltip)
            }
            // isWishExcluded must be exactly false, so null goods or a null flag hides the wish
            // button, as does the end of sale.
            val showWishButton = productDetail.isWishEnabled &&
                productDetail.goods?.isWishExcluded == false &&
                !isEndOfSale

            // Only the wish, add-cart, and purchase callbacks reach the bar. The quantity and
            // related-goods callbacks go only to the purchase sheet.
            CTAButtons(
                state = CtaState(buttonState, showWishButton, wishGoods, wishTooltipState, tooltipText),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                onClickWish = onClickWish,
                onClickAddCart = onClickAddCart,
                onClickPurchase = onClickPurchase
            )

            // Receives the same state and callbacks plus purchaseSheetState, which is also the
            // state the effect below hides.
            PurchaseBottomSheet(
                productDetail,
                relatedGoodsList,
                relatedGoods,
                wishGoods,
                quantity,
                isSoldOut,
                isFirstDeal,
                isFirstDealTarget,
                goodsWishIndex,
                goodsWishSnackBarState,
                purchaseSheetState,
                onClickWish,
                onMoveToWishClick,
                sendWishSnackBarActionClick,
                onClickAddCart,
                onClickPurchase,
                onClickIncrease,
                onClickDecrease,
                onClickRelatedGoods
            )
        }

        // Restarts when isEndOfSale changes. An open purchase sheet is hidden only when a beauty
        // editor sale has ended.
        LaunchedEffect(isEndOfSale) {
            if (purchaseSheetState.isVisible && isBeautyEditorSale && isEndOfSale) {
                purchaseSheetState.hide()
            }
        }
    }
}

/**
 * Shows the alert only when the detail has a product and that product is obsolete. It is called
 * from the effect keyed on each product update.
 */
private fun showObsoleteMessage(context: Context, productDetail: ProductDetail) {
    if (productDetail.hasProduct && productDetail.product.isObsolete) {
        AlertDialogBuilder.show(context, R.string.obsolete_msg_detail)
    }
}
