/*
 * Draws with Compose from four LiveData of AwardDetailViewModel: the award, the selected category,
 * its ranked products and a failure event. onCreate asks for the award only on first creation.
 * When the award arrives and no category is selected yet, the linked category is chosen, or else
 * the first one. Tabs go through the same path, which sets the selection before loading that
 * category's products. A tapped winner opens its product through the injected factory.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.GoodsIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.award.model.Award
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardDetailViewModel
import mapper.RankedProduct
import share.ShareOSMessage

/**
 * The award detail (written where only its Hilt base and injectors stood): the award's title, its
 * categories as tabs and the selected category's winners by rank (AwardDetailViewModel); a winner
 * opens its product. The category named by the opening link is selected first.
 */
@AndroidEntryPoint
class AwardDetailActivity : AwardDetailHiltActivity() {

    /**
     * Both stay null until set; while createProductDetailIntent is null, tapping a winner does
     * nothing.
     */
    @JvmField var shareOSMessage: ShareOSMessage? = null
    @JvmField var createProductDetailIntent: GoodsIntentFactory? = null

    private val viewModel: AwardDetailViewModel by viewModels()

    override fun getScreenName() = "award_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives award id 0.
        val awardId = intent.getIntExtra(EXTRA_AWARD_ID, 0)
        val categoryFullName = intent.getStringExtra(EXTRA_CATEGORY_FULL_NAME)
        // The null check keeps an existing selection when the award is delivered again, as happens
        // for a new observer after recreation. For example, a link that names no category of the
        // award selects the first one, and an award without categories selects nothing.
        viewModel.awardData.observe(this) { award ->
            if (viewModel.categoryData.value == null) {
                (award.categories.firstOrNull { it.name == categoryFullName } ?: award.categories.firstOrNull())?.let { selectCategory(award, it) }
            }
        }
        // The award is asked for only on first creation; a recreated screen relies on the award
        // the view model already holds.
        if (savedInstanceState == null) viewModel.loadAward(awardId)
        setContent { AwardDetailScreen() }
    }

    private fun selectCategory(award: Award, category: Award.Category) {
        viewModel.selectCategory(category, false)
        // Products are fetched by the award's id and the category's code.
        viewModel.loadAwardProducts(award.id, category.code)
    }

    @Composable
    private fun AwardDetailScreen() {
        val award by viewModel.awardData.observeAsState()
        val category by viewModel.categoryData.observeAsState()
        val products by viewModel.productsData.observeAsState()
        // Any non-null event value counts as a failure here.
        val failed by viewModel.eventLiveData.observeAsState()
        Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = "←", modifier = Modifier.clickable { finish() }.width(32.dp))
                Text(text = award?.title.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 18.sp)
            }
            // The error text shows only while no award has arrived; once the award is shown, a
            // later event leaves the page as it is.
            if (failed != null && award == null) {
                Text(text = stringResource(R.string.data_receive_fail), modifier = Modifier.padding(16.dp))
            }
            award?.let { current ->
                val categories = current.categories
                if (categories.isNotEmpty()) {
                    // indexOf gives -1 when nothing is selected yet or the selection is not among
                    // the categories; coercing turns that into 0, the first tab.
                    ScrollableTabRow(selectedTabIndex = categories.indexOf(category).coerceAtLeast(0), edgePadding = 16.dp) {
                        categories.forEach { tab ->
                            Tab(selected = tab == category, onClick = { selectCategory(current, tab) }, text = { Text(tab.name) })
                        }
                    }
                }
            }
            LazyColumn {
                // While no products are held, an empty list is shown.
                items(products.orEmpty()) { product -> Winner(product) }
            }
        }
    }

    @Composable
    private fun Winner(product: RankedProduct) {
        Row(modifier = Modifier.fillMaxWidth().clickable { openProduct(product) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The rank shown is the product's own rank, not its place in the list.
            Text(text = product.rank.toString(), fontWeight = FontWeight.Bold, modifier = Modifier.width(32.dp))
            Column {
                Text(text = product.brand.orEmpty(), fontSize = 12.sp, color = Color.Gray)
                Text(text = product.name)
            }
        }
    }

    private fun openProduct(product: RankedProduct) {
        // Passes this screen's name to the factory; nothing opens while the factory is not set.
        createProductDetailIntent?.let { startActivity(it.create(this, product.id, null, getScreenName(), false)) }
    }

    /** Opens an award, on the category of the given name where one is given. */
    class IntentFactory : app.navigation.ProductDetailIntentFactory {
        override fun create(context: Context, awardId: Int, leafAwardId: Int?, categoryFullName: String?): Intent =
            Intent(context, AwardDetailActivity::class.java).putExtra(EXTRA_AWARD_ID, awardId)
                .putExtra(EXTRA_LEAF_AWARD_ID, leafAwardId).putExtra(EXTRA_CATEGORY_FULL_NAME, categoryFullName)
    }

    companion object {
        const val EXTRA_AWARD_ID = "award_id"
        const val EXTRA_LEAF_AWARD_ID = "leaf_award_id"
        const val EXTRA_CATEGORY_FULL_NAME = "category_full_name"
    }
}
