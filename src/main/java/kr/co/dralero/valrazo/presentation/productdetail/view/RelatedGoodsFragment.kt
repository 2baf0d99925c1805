/*
 * Shows a related-goods summary row on the product detail screen and opens a sheet that lists
 * those goods. Both view models are activity-scoped, so this fragment gets the same instances as
 * its host activity and any other fragment of that activity. onCreateView builds an empty
 * ComposeView. onViewCreated then registers the LiveData observers and sets the Compose content,
 * which needs composeView to be assigned already. A tap on the row logs the tap and opens the
 * sheet, and the sheet calls back into openGoodsDetail and logGoodsImpression.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel
import kr.co.valrazo.designsystem.component.productlist.ProductList
import kr.co.valrazo.designsystem.component.productlist.ProductThumbnail
import kr.co.valrazo.designsystem.foundation.icon.DesignIcons
import app.navigation.GoodsIntentFactory
import palette.BackgroundColor
import palette.BorderColors
import palette.IconColor
import palette.TextColors
import goods.Goods
import resources.R
import typography.TextStyles
import typography.withColor

@AndroidEntryPoint
class RelatedGoodsFragment : Hilt_RelatedGoodsFragment() {

    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    private val relatedGoodsViewModel: RelatedGoodsViewModel by activityViewModels()

    /**
     * Hilt injects this before the views are created. Only openGoodsDetail uses it, to build the
     * detail intent.
     */
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * setupComposeContent must run after that.
     */
    private lateinit var composeView: ComposeView

    private fun observeViewModel() {

        with(relatedGoodsViewModel) {

            // 관련상품이 로드된 경우 상품 상세 뷰모델에 알림
            relatedGoods.observe(viewLifecycleOwner) {
                // Notifies once a load: a value re-delivered to a new view was handled already.
                it.getContentIfNotHandled()?.also { productDetailViewModel.onCompareListUpdated() }
            }

            // Empty 상태를 받으면 관련상품 시트를 표시함
            points.observe(viewLifecycleOwner) {
                // This reads the event directly rather than through getContentIfNotHandled. Every
                // delivered Empty value opens the sheet, including a value re-delivered to a new
                // view.
                if (it.event is RelatedGoodsViewModel.RelatedGoodsState.Empty) {
                    showGoodsOptionSheet()
                }
            }
        }
    }

    private fun setupComposeContent() {
        composeView.setContent {
            // 리플 색상을 투명하게 지정함
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0xFFFFFF))) {
                // observeAsState reads event without consuming it, so the row still renders after
                // the observer in observeViewModel has marked the load handled.
                val relatedGoods by relatedGoodsViewModel.relatedGoods.observeAsState()
                val goodsList = relatedGoods?.event

                // Nothing is composed while the list is null or empty, so the view stays blank
                // until a non-empty load arrives.
                if (!goodsList.isNullOrEmpty()) {
                    val firstItem = goodsList.first().goods
                    // Counts the goods other than the first one, which is shown as the thumbnail.
                    // With 3 goods, lastIndex is 2 and the label is formatted with 2.
                    val lastIndex = goodsList.size - 1

                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 20.dp)
                            .background(BackgroundColor, RoundedCornerShape(8.dp))
                            .border(1.dp, BorderColors.primary, RoundedCornerShape(8.dp))
                            .clickable {
                                // The whole bordered row is the tap target. A tap logs the UI
                                // click first and then opens the sheet.
                                onRelatedGoodsOptionClick()
                            }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        ProductList.ProductThumbnail(
                            firstItem.name,
                            ProductList.ProductType.GOODS,
                            ProductList.ThumbnailSize.Small,
                            Modifier.size(24.dp),
                            ProductList.ThumbnailOutline.NO_OUTLINE,
                            firstItem.promotionStamp?.imageUrl ?: "",
                            false
                        )

                        Text(
                            text = stringResource(R.string.show_related_other_goods_option, lastIndex),
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 4.dp, end = 8.dp),
                            style = TextStyles.body.withColor(TextColors.primary)
                        )

                        Icon(
                            painter = DesignIcons.Arrow.ArrowDown.painterResource(),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = IconColor
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the product-click event for one sheet item, where index is the position the sheet
     * passed in. creative_name holds the badge values as a JSON array string, so goods without
     * badges send "[]".
     */
    private fun logGoodsClick(
        index: Int,
        goods: Goods
    ) {
        requireContext().logEvent(
            LogEvent.LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "related_goods_option_item",
                "item_type" to if (goods.isSample) "sample" else "goods",
                "item_id" to goods.id,
                "index" to index,
                "creative_name" to Gson().toJson(goods.badges.map { it.value })
            ).apply {
                // stamp_id is added only when the goods has a promotion stamp. For unstamped goods
                // the key is absent rather than set to a default.
                goods.promotionStamp
                    ?.also { putInt("stamp_id", it.id) }
            }
        )
    }

    /**
     * Same bundle as logGoodsClick but under the impression event name. It is handed to the sheet
     * as onGoodsImpression, so a change to one bundle likely needs the matching change in the
     * other.
     */
    private fun logGoodsImpression(
        index: Int,
        goods: Goods
    ) {
        requireContext().logEvent(
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "ui_name" to "related_goods_option_item",
                "item_type" to if (goods.isSample) "sample" else "goods",
                "item_id" to goods.id,
                "index" to index,
                "creative_name" to Gson().toJson(goods.badges.map { it.value })
            ).apply {
                goods.promotionStamp
                    ?.also { putInt("stamp_id", it.id) }
            }
        )
    }

    /**
     * The sheet calls this through onGoodsClick. The click is logged before the detail activity
     * for goods.id is started, so the event is sent even if starting the activity fails.
     */
    fun openGoodsDetail(
        position: Int,
        goods: Goods
    ) {
        logGoodsClick(position, goods)

        startActivity(createProductDetailIntent.createWithOptions(requireContext(), goods.id, null, null, false))
    }

    fun onRelatedGoodsOptionClick() {
        logRelatedGoodsOptionClick()
        showGoodsOptionSheet()
    }

    fun logRelatedGoodsOptionClick() {
        requireContext().logEvent(
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "related_goods_option")
        )
    }

    /**
     * Reached both from a tap on the row and from an Empty points state. The dialog is shown in
     * childFragmentManager, so it belongs to this fragment. Its callbacks are method references
     * bound to this fragment instance.
     */
    fun showGoodsOptionSheet() {

        OtherProductOptionDialog.newInstance(
            onGoodsClick = ::openGoodsDetail,
            onGoodsImpression = ::logGoodsImpression
        ).show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view starts without content; setupComposeContent fills it in once onViewCreated
        // runs.
        return ComposeView(inflater.context).also {
            composeView = it
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observers use viewLifecycleOwner, so they are removed when this view is destroyed
        // and registered again for each new view.
        observeViewModel()

        setupComposeContent()
    }
}
