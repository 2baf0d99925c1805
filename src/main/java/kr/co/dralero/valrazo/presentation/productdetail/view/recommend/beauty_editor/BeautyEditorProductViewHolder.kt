/*
 * Renders one recommendation row inside a RecyclerView by filling a ComposeView with a title
 * naming the beauty editor and a horizontally scrolling row of product cards. The click listener
 * and impression callback are fixed when the holder is created, while bind supplies the data each
 * time the holder is reused. Each card reports its position in the goods list to both callbacks,
 * so the receiver can tell which card in the row was clicked or seen.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import badge.GoodsBadgeType
import com.google.gson.Gson
import goods.BeautyEditorGoods.GoodsItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.title.TitleText
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import listener.BeautyEditorProductClickListener
import resources.StringResources
import theme.AppColors
import titlestyle.TitleColor
import titlestyle.TitleSize

class BeautyEditorProductViewHolder(
    private val view: ComposeView,
    private val onItemClick: BeautyEditorProductClickListener,
    private val onItemImpression: (Int, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Each call replaces the ComposeView's whole content, so a recycled holder shows only the
     * latest arguments; with an empty goodsList the title and spacers still render but the row has
     * no cards.
     */
    fun bind(beautyEditorName: String, goodsList: List<GoodsItem>) {
        view.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(space = SpacingSize.SPACING_16)

                // The string resource is formatted with beautyEditorName as its single argument.
                TitleText(
                    titleText = stringResource(
                        StringResources.beauty_edit_product_recommend,
                        beautyEditorName
                    ),
                    titleSize = TitleSize.S,
                    color = TitleColor.Default
                )

                VerticalSpacer(space = SpacingSize.SPACING_16)
                // horizontalScroll comes before padding, so the 20dp side inset sits inside the
                // scrolled content and moves with the cards instead of staying fixed at the row
                // edges.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                ) {
                    // index is the card's zero-based position in goodsList, for example 2 for the
                    // third card, and the same value reaches both the click and the impression
                    // callbacks.
                    goodsList.forEachIndexed { index, goods ->
                        val filterUselessBadge = goods.c()
                            .filter {
                                // These three badge types are hidden from the card only; the click
                                // payload below still serializes the full, unfiltered badge list.
                                it != GoodsBadgeType.LOWEST_PRICE &&
                                    it != GoodsBadgeType.LIMITIED_PRICE &&
                                    it != GoodsBadgeType.FREE_DELIVERY
                            }
                        GoodsGridItem(
                            thumbnailImageUrl = goods.d(),
                            productName = goods.h(),
                            brandName = goods.i(),
                            discountPrice = goods.f(),
                            stampImageUrl = goods.j()?.b() ?: "",
                            goodsBadges = filterUselessBadge.map { it.displayText },
                            discountRate = goods.e(),
                            isSoldOut = goods.l(),
                            reviewAverage = goods.b().toFloat(),
                            reviewCount = goods.k(),
                            modifier = Modifier
                                .width(132.dp)
                                .clickable {
                                    // Each click creates a new Gson and turns every badge's value
                                    // into a JSON array string, so a product with two badges sends
                                    // a two-element array.
                                    onItemClick.invoke(
                                        goods.g(),
                                        index,
                                        Gson().toJson(goods.c().map { badge -> badge.value }),
                                        goods.a()
                                    )
                                }
                                .impression(goods) {
                                    // Receives the same first argument as the click callback
                                    // together with the card's index, keyed by this goods item.
                                    onItemImpression(goods.g(), index)
                                }
                        )
                    }
                }
                // The bottom gap is twice the 16-step top spacing.
                VerticalSpacer(space = SpacingSize.SPACING_32)
            }
        }
    }
}
