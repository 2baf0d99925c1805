/*
 * Draws a titled list of sale goods with Compose inside a plain LinearLayout, one text row per
 * item. Because data is held in Compose state, assigning a new list makes the ComposeView
 * recompose with it. Each row's click builds a goods intent from the item's goods id and starts it
 * from the view's context.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.GoodsIntentFactory
import br.SaleGoodsItem
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity

/** Goods at a special price beside the product: each with its discount and price; a tap opens its goods. */
class SpecialGoodsView(context: Context) : LinearLayout(context) {
    /**
     * Each new assignment triggers recomposition. An empty list leaves only the title on screen.
     */
    var data: List<SaleGoodsItem> by mutableStateOf(emptyList())

    /**
     * The goods intent factory is created directly here rather than injected. The last three
     * arguments passed to it are always null, null and false.
     */
    private val goodsRouter: GoodsIntentFactory = ProductDetailActivity.ProductDetailIntentFactory()

    init {
        addView(ComposeView(context).apply {
            setContent {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(stringResource(R.string.special_price_goods_title), style = MaterialTheme.typography.titleMedium)
                    data.forEach { item ->
                        Text(stringResource(R.string.special_price_goods_item, item.goods.name, item.goods.discountRate, item.price),
                            Modifier.clickable { context.startActivity(goodsRouter.createWithOptions(context, item.goods.id, null, null, false)) })
                    }
                }
            }
        })
    }
}
