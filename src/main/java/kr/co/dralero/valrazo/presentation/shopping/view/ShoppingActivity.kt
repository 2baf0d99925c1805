/*
 * Shows the sale goods of one category in a two-column grid, in the sort order taken from the
 * launching intent. onCreate writes the category and order into ShoppingGoodsViewModel before the
 * first fetchSaleGoods, so every page uses them. The Compose grid reads viewModel.goods and asks
 * for the next page when it composes the last cell. A tap on a cell starts the goods detail screen
 * through the injected factory. IntentFactory puts its two strings into the same extras that
 * onCreate reads.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.databinding.ActivityShoppingBinding
import app.navigation.GoodsIntentFactory
import app.navigation.ReportIntentFactory
import br.SaleGoodsItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lj.Category
import model.OrderItem
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingGoodsViewModel

/**
 * The shop's goods list of one category (the shopping link's `category`, else all goods) in the
 * link's sort `order` (OrderItem values, comma-joined; else the week's best sellers first), two
 * a row, with the points each earns; a page more loads at the end, and a tap opens the goods.
 */
@AndroidEntryPoint
class ShoppingActivity : Hilt_ShoppingActivity() {

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    val viewModel: ShoppingGoodsViewModel by viewModels()
    val binding: ActivityShoppingBinding by lazy { ActivityShoppingBinding.inflate(layoutInflater) }

    override fun getScreenName() = "shopping_goods_list"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing category extra falls back to the all-categories code.
        viewModel.category = intent.getStringExtra(EXTRA_CATEGORY) ?: Category.CategoryCode.ALL_CATEGORY_CODE.code
        // The order extra is split on commas and each part is trimmed, then matched against
        // OrderItem.value. Parts that match nothing are dropped. If the extra is absent, or no
        // part matches, the list is only ORDER_IN_WEEK_DESC. For example, "x, y" with neither part
        // matching any value gives an empty list, so the default is used.
        viewModel.setOrder(
            intent.getStringExtra(EXTRA_ORDER)?.split(",")
                ?.mapNotNull { value -> OrderItem.entries.firstOrNull { it.value == value.trim() } }
                ?.takeIf { it.isNotEmpty() } ?: listOf(OrderItem.ORDER_IN_WEEK_DESC)
        )
        (binding.root as android.view.ViewGroup).addView(ComposeView(this).apply { setContent { GoodsList() } })
        // The first page is requested only after category and order are set, so it already uses
        // them.
        viewModel.fetchSaleGoods()
    }

    @Composable
    private fun GoodsList() {
        // The list starts empty and stays empty until the LiveData emits.
        val goods = viewModel.goods.observeAsState(emptyList()).value
        LazyVerticalGrid(GridCells.Fixed(2)) {
            // Each goods id is used as the cell key, so ids must be distinct within the list, as
            // Compose requires. The cell at lastIndex starts a LaunchedEffect keyed on goods.size,
            // so it fires once per list size. With 20 items, cell 19 fetches; once 40 items
            // arrive, cell 39 fetches. A fetch that adds nothing leaves the size unchanged and
            // does not fire again.
            itemsIndexed(goods, key = { _, item -> item.goods.id }) { index, item ->
                if (index == goods.lastIndex) LaunchedEffect(goods.size) { viewModel.fetchSaleGoods() }
                GoodsCell(item)
            }
        }
    }

    @Composable
    private fun GoodsCell(item: SaleGoodsItem) {
        // The whole padded column is the tap target. It passes the goods id and this screen's name
        // to createWithOptions.
        Column(
            Modifier
                .clickable { startActivity(createProductDetailIntent.createWithOptions(this@ShoppingActivity, item.goods.id, getScreenName(), null, false)) }
                .padding(12.dp)
        ) {
            Text(item.goods.brand)
            Text(item.goods.name)
            // A positive discount rate is shown before the price: rate 10 and price 9000 give "10%
            // 9000원". Otherwise only the price is shown.
            Text(if (item.goods.discountRate > 0) "${item.goods.discountRate}% ${item.price}원" else "${item.price}원")
            Text("${item.points}P 적립")
        }
    }

    /** The shopping link's screen (`shopping?category=&order=`). */
    class IntentFactory : ReportIntentFactory {
        /**
         * first becomes the category and second the order. A null for either ends in the defaults
         * that onCreate applies.
         */
        override fun create(context: Context, first: String?, second: String?): Intent =
            Intent(context, ShoppingActivity::class.java).putExtra(EXTRA_CATEGORY, first).putExtra(EXTRA_ORDER, second)
    }

    /**
     * These keys are shared by IntentFactory and onCreate, so changing one changes both ends.
     */
    companion object {
        const val EXTRA_CATEGORY = "category"
        const val EXTRA_ORDER = "order"
    }
}
