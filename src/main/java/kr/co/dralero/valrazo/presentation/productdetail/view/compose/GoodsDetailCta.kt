/*
 * Builds the call-to-action buttons and the two bottom sheets of the product detail screen with
 * Jetpack Compose. GoodsQuantityBottomSheet shows the purchase sheet: an optional related-goods
 * popup, the quantity controls, CTA buttons driven by a DealStatus picked from the goods flags,
 * and a wish snackbar. AddCartResultBottomSheet shows the add-to-cart result with a summary and a
 * recommendation area that switches between loading, error and list based on ProductDetailUiState.
 * Each click handler first logs an analytics event through AnalyticsLogger and then calls the
 * navigation lambda passed in by the caller. All state arrives as parameters, and these functions
 * only read it; the one exception is a remembered TooltipState.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.core.os.bundleOf
import buttonmodel.ButtonContent
import buttonmodel.ButtonSize
import buttonmodel.ButtonState
import buttonmodel.ButtonStyle
import buttonmodel.SolidButtonSize
import buttonmodel.SolidButtonState
import buttonmodel.SolidButtonStyle
import buttonmodel.ToggleState
import dividermodel.DividerOrientation
import dividermodel.DividerThickness
import br.SaleGoodsItem
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailUiState
import kr.co.dralero.valrazo.presentation.util.DateUtils
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.component.button.IconToggleButton
import kr.co.valrazo.designsystem.component.button.SolidButton
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.foundation.icon.DesignSystemIcons
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import model.ProductDetail
import resources.StringResources
import snackbar.SnackBarAction

/**
 * A solid primary XL button labelled with the cart string. Its state is fixed at Enabled, so it
 * has no disabled form of its own.
 */
@Composable
internal fun AddCartButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val addCartText = stringResource(id = StringResources.cart)

    SolidButton(
        style = SolidButtonStyle.Primary,
        size = SolidButtonSize.XL,
        state = SolidButtonState.Enabled,
        modifier = modifier,
        text = addCartText,
        onClick = onClick
    )
}

/**
 * Hosts AddCartScreen inside an HDSBottomSheet whose visibility is driven by
 * recommendationSheetState. The Context is read from LocalContext here and passed down so the
 * analytics calls inside the click lambdas have one.
 */
@Composable
internal fun AddCartResultBottomSheet(
    uiState: ProductDetailUiState,
    recommendationSheetState: BottomSheetState,
    retryRecommendations: () -> Unit,
    moveToCart: () -> Unit,
    moveToRecommendationHerb: (ProductDetailUiState) -> Unit,
    moveToByProductId: (productId: Int) -> Unit,
    moveToByGoodsId: (goodsId: Int) -> Unit,
) {

    HDSBottomSheet(
        sheetState = recommendationSheetState,
    ) {
        AddCartScreen(
            uiState = uiState,
            context = LocalContext.current,
            retryRecommendations = retryRecommendations,
            moveToCart = moveToCart,
            moveToRecommendationHerb = moveToRecommendationHerb,
            moveToByProductId = moveToByProductId,
            moveToByGoodsId = moveToByGoodsId
        )
    }
}

/**
 * Stacks the summary, a divider and one body. The body is picked in this order: isLoading, then
 * isError, then a non-empty recommendations list. If none of these holds, nothing is drawn below
 * the divider.
 */
@Composable
private fun AddCartScreen(
    uiState: ProductDetailUiState,
    context: Context,
    retryRecommendations: () -> Unit,
    moveToCart: () -> Unit,
    moveToRecommendationHerb: (ProductDetailUiState) -> Unit,
    moveToByProductId: (productId: Int) -> Unit,
    moveToByGoodsId: (goodsId: Int) -> Unit,
) {
    Column {
        // The cart click logs VIEW_CART with a fixed ui_name before it navigates, so the event is
        // sent even if moveToCart leaves the screen.
        AddCartSummary(
            title = uiState.title,
            description = uiState.description,
            isChecked = uiState.isChecked,
            onCartClick = {
                AnalyticsLogger.logEvent(
                    context,
                    LogEvent.LogEventName.VIEW_CART,
                    bundleOf("ui_name" to "add_cart_bottomsheet_cart_btn")
                )
                moveToCart()
            },
            modifier = Modifier.padding(bottom = 16.dp)
        )

        Divider(
            thickness = DividerThickness.THIN,
            orientation = DividerOrientation.HORIZONTAL,
        )

        // Loading, error and list bodies all use a 380dp base height, which keeps the sheet from
        // changing size when the state changes.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(380.dp),
                contentAlignment = Alignment.Center
            ) {
                AddCartLoading()
            }
        } else if (uiState.isError) {
            // The action button only calls retryRecommendations. Clearing the error is up to
            // whoever updates uiState.
            EmptyState(
                title = stringResource(id = StringResources.empty_state_api_error),
                description = stringResource(id = StringResources.empty_state_retry_later),
                modifier = Modifier.height(380.dp),
                image = DesignSystemIcons.Icon.InfoLine,
                actionText = stringResource(id = StringResources.retry_page_load),
                onActionClick = { retryRecommendations() }
            )
        } else if (uiState.recommendations.isNotEmpty()) {
            // The recommendation column grows by 24dp when a subtitle is shown. A null or blank
            // subtitle gives 380dp, and a non-blank one gives 404dp.
            val description = uiState.recommendationSubtitle
            val subtitleHeight = if (description.isNullOrBlank()) 0.dp else 24.dp
            Column(modifier = Modifier.height(380.dp + subtitleHeight)) {
                // The subtitle falls back to an empty string when it is null, matching the zero
                // extra height chosen above.
                RecommendationSection(
                    title = uiState.recommendationTitle,
                    modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                    subTitle = uiState.recommendationSubtitle.orEmpty(),
                    onMoreClick = {
                        val bundle = bundleOf(
                            "ui_name" to "${uiState.sectionName}_more"
                        )
                        if (uiState.sectionValue.isNullOrBlank()) {
                            // The more-click bundle always carries ui_name built as sectionName
                            // plus "_more". When sectionValue is null or blank it adds an
                            // event_name_hint, and otherwise it adds sectionValue under "value".
                            bundle.putString("event_name_hint", "recommend_list_view")
                        } else {
                            bundle.putString("value", uiState.sectionValue)
                        }
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.UI_CLICK,
                            bundle
                        )
                        moveToRecommendationHerb(uiState)
                    },
                    hasMore = uiState.hasMore
                )

                // The title is left empty because RecommendationSection above already renders the
                // heading.
                RecommendationCarousel(
                    title = "",
                    items = uiState.recommendations,
                    onItemClick = { item, position ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.PRODUCT_CLICK,
                            item.toLogBundle(uiState.sectionName, position)
                        )
                        if (!item.isDirectLink()) {
                            // Items that are not direct links open by productId. Direct-link items
                            // open by the id returned from goodsId(). Both paths log PRODUCT_CLICK
                            // first with the item's bundle and position.
                            moveToByProductId(item.productId)
                        } else {
                            moveToByGoodsId(item.goodsId())
                        }
                    },
                    onItemImpression = { item, position ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.PRODUCT_IMPRESSION,
                            item.toLogBundle(uiState.sectionName, position)
                        )
                    },
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * A disabled primary XL button with caller-supplied text and no click handler.
 */
@Composable
internal fun BeforeSale(
    modifier: Modifier = Modifier,
    text: String,
) {
    Button(
        style = ButtonStyle.Primary,
        size = ButtonSize.XL,
        state = ButtonState.Disabled,
        modifier = modifier,
        text = text
    )
}

/**
 * A disabled button showing the end-of-sale string. It takes no click handler.
 */
@Composable
internal fun EndOfSale(modifier: Modifier = Modifier) {
    val endOfSaleText = stringResource(id = StringResources.end_of_sale)
    Button(
        style = ButtonStyle.Primary,
        size = ButtonSize.XL,
        state = ButtonState.Disabled,
        modifier = modifier,
        text = endOfSaleText
    )
}

/**
 * The whole sheet is skipped when productDetail.goods is null. Otherwise goods supplies the price,
 * stock and sale flags, while productDetail supplies the name and the wish tooltip flag.
 */
@Composable
internal fun GoodsQuantityBottomSheet(
    productDetail: ProductDetail,
    relatedGoodsList: List<SaleGoodsItem>,
    relatedGoods: SaleGoodsItem?,
    wishGoods: Boolean,
    quantity: Int,
    isSoldOut: Boolean,
    isFirstDeal: Boolean,
    isFirstDealTarget: Boolean,
    goodsWishIndex: Int,
    goodsWishSnackBarState: SnackBarState,
    purchaseSheetState: BottomSheetState,
    onClickWish: () -> Unit,
    onMoveToWishClick: () -> Unit,
    sendWishSnackBarActionClick: () -> Unit,
    onClickAddCart: () -> Unit,
    onClickPurchase: () -> Unit,
    onClickIncrease: () -> Unit,
    onClickDecrease: () -> Unit,
    onClickRelatedGoods: () -> Unit
) {
    productDetail.goods?.let { goods ->
        HDSBottomSheet(
            sheetState = purchaseSheetState
        ) {
            // The related-goods popup appears only when relatedGoods is non-null.
            relatedGoods?.let {
                // Shifts the popup up by 108dp, converted to pixels by hand through the density.
                // At density 3.0 the offset is y = -324 px.
                Popup(
                    offset = IntOffset(x = 0, y = (-108 * LocalDensity.current.density).toInt())
                ) {
                    // priority is the list size minus one. Three related goods give 2, and an
                    // empty list gives -1.
                    RelatedGoodsItem(
                        title = it.goods.name,
                        priority = relatedGoodsList.size - 1,
                        onClickBanner = onClickRelatedGoods,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        tagText = it.goods.promotionStamp?.text
                    )
                }
            }

            // Increasing is blocked when the goods are sold out, not on sale, or part of a first
            // deal. Sold-out here comes from goods.isSoldOut, not from the isSoldOut parameter.
            QuantityBottomSheetContent(
                goodsName = productDetail.name,
                quantity = quantity,
                salePrice = goods.price,
                stock = goods.stock,
                onClickIncrease = onClickIncrease,
                onClickDecrease = onClickDecrease,
                modifier = Modifier.padding(horizontal = 20.dp),
                canIncreaseMore = !goods.isSoldOut && goods.isOnSale && !isFirstDeal,
                isSoldOut = goods.isSoldOut
            )

            // Adds fixed vertical space between the quantity controls and the CTA buttons.
            Spacer(modifier = Modifier.size(20.dp))

            // A group sale wins over every other flag and yields DealStatus.Sale. Its text is the
            // schedule start date formatted as "MM/dd HH:mm" with the sale-start suffix appended.
            val dealStatus = when (goods.isGroupSale) {
                true -> DealStatus.Sale(
                    saleAt = goods.saleSchedule?.startDate?.let {
                        DateUtils.format(it, "MM/dd HH:mm")
                    } + " 판매 시작"
                )

                else -> when {
                    // Outside a group sale, the isSoldOut parameter is checked before the
                    // first-deal flags. A sold-out first deal therefore shows as SoldOut.
                    isSoldOut -> DealStatus.SoldOut
                    // For a first deal, isFirstDealTarget picks between the target and non-target
                    // statuses.
                    isFirstDeal -> {
                        if (isFirstDealTarget) DealStatus.FirstDealTarget
                        else DealStatus.FirstDealNonTarget
                    }

                    else -> DealStatus.Default
                }
            }
            // Group-sale goods get their own wish tooltip text, because before the sale opens the
            // wish button plays a different role.
            val tooltipText = if (goods.isGroupSale) {
                stringResource(id = StringResources.goods_wishlist_tooltip_before_group_sale)
            } else {
                stringResource(id = StringResources.goods_wishlist_tooltip)
            }
            // The tooltip needs both the product's showWishTooltip flag and goods that are not
            // sold out.
            val showTooltip = productDetail.showWishTooltip && !goods.isSoldOut
            // remember keeps one TooltipState across recompositions, so the tooltip's shown or
            // dismissed state is not reset each time the sheet redraws.
            val tooltipState = remember { TooltipState() }
            // CtaState gathers everything CTAButtons needs to pick and label its buttons into one
            // value.
            val ctaState = CtaState(
                dealStatus = dealStatus,
                showWishTooltip = showTooltip,
                wishGoods = wishGoods,
                tooltipState = tooltipState,
                wishTooltipText = tooltipText
            )
            CTAButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                ctaState = ctaState,
                onClickWish = onClickWish,
                onClickAddCart = onClickAddCart,
                onClickPurchase = onClickPurchase
            )

            // The snackbar action first runs sendWishSnackBarActionClick and then
            // onMoveToWishClick, always in that order.
            WishSnackBar(goodsWishIndex, goodsWishSnackBarState) {
                sendWishSnackBarActionClick()
                onMoveToWishClick()
            }
        }
    }
}

/**
 * Maps the wishGoods Boolean onto the toggle's Selected or Unselected state. The label and icon
 * stay the same in both states.
 */
@Composable
internal fun GoodsWishButton(
    wishGoods: Boolean,
    modifier: Modifier = Modifier,
    onClickWish: () -> Unit
) {
    IconToggleButton(
        contentText = ButtonContent.Text(stringResource(StringResources.goods_favorite)),
        toggleState = if (wishGoods) ToggleState.Selected else ToggleState.Unselected,
        icon = DesignSystemIcons.Icon.LiKeActive,
        modifier = modifier,
        onClick = onClickWish
    )
}

/**
 * A disabled button shown to users who are not eligible for the welcome deal.
 */
@Composable
internal fun NoneFirstDealTargetButton(modifier: Modifier = Modifier) {
    val noneTargetText = stringResource(id = StringResources.welcome_deal_non_target)
    Button(
        style = ButtonStyle.Primary,
        size = ButtonSize.XL,
        state = ButtonState.Disabled,
        modifier = modifier,
        text = noneTargetText
    )
}

/**
 * The only CTA here built on the plain Button with Enabled state and an onClick.
 */
@Composable
internal fun PurchaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val purchaseText = stringResource(id = StringResources.buy_now)
    Button(
        style = ButtonStyle.Primary,
        size = ButtonSize.XL,
        state = ButtonState.Enabled,
        modifier = modifier,
        text = purchaseText,
        onClick = onClick
    )
}

/**
 * A disabled button showing the out-of-stock string.
 */
@Composable
internal fun SoldOutButton(modifier: Modifier = Modifier) {
    Button(
        style = ButtonStyle.Primary,
        size = ButtonSize.XL,
        state = ButtonState.Disabled,
        modifier = modifier,
        text = stringResource(id = StringResources.out_of_stock)
    )
}

/**
 * goodsWishIndex selects the message. A negative value draws nothing, 0 shows the
 * removed-from-wishlist text with no action, and any positive value shows the added text with a
 * move-to-wishlist action.
 */
@Composable
internal fun WishSnackBar(
    goodsWishIndex: Int,
    goodsWishSnackBarState: SnackBarState,
    onMoveToWishClick: () -> Unit
) {
    // The early return keeps any SnackBar out of the composition while the index is negative.
    if (goodsWishIndex < 0) return
    SnackBar(
        text = stringResource(
            id = if (goodsWishIndex == 0) {
                StringResources.delete_goods_wishlist
            } else {
                StringResources.add_goods_wishlist
            }
        ),
        snackBarState = goodsWishSnackBarState,
        action = if (goodsWishIndex == 0) {
            // A removal offers no action, so the move-to-wishlist callback can only fire after an
            // add.
            SnackBarAction.None
        } else {
            SnackBarAction.WithLabel(
                text = stringResource(StringResources.move_to_wish_list),
                onClick = { onMoveToWishClick() }
            )
        }
    )
}
