/*
 * Shows a ranked list of sale goods under a title that carries the category name, plus a "more"
 * button, all drawn with Compose inside a LinearLayout. bind writes two Compose state fields, and
 * the ComposeView reads them and recomposes. Item taps start the goods screen directly, while the
 * more button passes the category back to the onClick callback that the caller supplied.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.GoodsIntentFactory
import br.SaleGoodsItem
import entity.BestSellerCategory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity

/**
 * The week's best sellers of the product's category: a tap on one opens its goods, "more" hands
 * the category to [onClick] (the category's goods list).
 */
class WeeklyBestSellerView(context: Context, private val onClick: (BestSellerCategory) -> Unit) : LinearLayout(context) {
    /**
     * While this is null, the title shows an empty category name and no more button is drawn.
     */
    private var category: BestSellerCategory? by mutableStateOf(null)
    private var goodsList: List<SaleGoodsItem> by mutableStateOf(emptyList())

    private val goodsRouter: GoodsIntentFactory = ProductDetailActivity.ProductDetailIntentFactory()

    init {
        addView(ComposeView(context).apply {
            setContent {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(stringResource(R.string.weekly_best_seller_title, category?.name.orEmpty()), style = MaterialTheme.typography.titleMedium)
                    // Ranks start at one, so the first goods in the list shows as 1.
                    goodsList.forEachIndexed { index, item ->
                        Text(stringResource(R.string.weekly_best_seller_item, index + 1, item.goods.name, item.price),
                            Modifier.clickable { context.startActivity(goodsRouter.createWithOptions(context, item.goods.id, null, null, false)) })
                    }
                    // The category is captured as shown, so the click hands over the value that
                    // was drawn.
                    category?.let { shown -> TextButton(onClick = { onClick(shown) }) { Text(stringResource(R.string.weekly_best_seller_more)) } }
                }
            }
        })
    }

    /**
     * Replaces both state fields. A null category hides the more button and blanks the category
     * name in the title.
     */
    fun bind(bestSellerCategory: BestSellerCategory?, goods: List<SaleGoodsItem>) {
        category = bestSellerCategory
        goodsList = goods
    }
}
