/*
 * Renders the all-results tab from the allResult LiveData of the SearchTabViewModel owned by the
 * parent fragment, so the parent hosts this fragment and supplies the data. Nothing is drawn until
 * the first value arrives. When no products, brands or ingredients were found, only the
 * empty-state text and the optional suggestion appear. Otherwise one vertically scrolling column
 * lists brands, then the product header with its all_products_more label that switches the
 * parent's tab, then product rows, then ingredients. The query is used only in the empty-state
 * text.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.OptionalIntentFactory
import contents.ContentsTab
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/**
 * The text search result's all tab: what the whole search found (the result screen loads it with
 * its tabs): the products (a tap opens one, "more" the product tab), the brands and ingredients
 * named by the keyword, or, with nothing found, the suggested keyword.
 */
class TextSearchResultAllFragment : Hilt_TextSearchResultAllFragment() {

    lateinit var productDetailIntentFactory: GoodsIntentFactory
    lateinit var reviewDetailIntentFactory: IntIntentFactory
    lateinit var reviewWriteIntentFactory: OptionalIntentFactory
    lateinit var internalLinkManager: InternalLinkManager
    lateinit var brazeManager: BrazeTracker

    /**
     * ownerProducer binds the view model to the parent fragment, so it is shared with the sibling
     * tabs. requireParentFragment throws if this fragment is added straight to an activity.
     */
    private val tabViewModel: SearchTabViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Read on first access and then cached; missing arguments give an empty query.
     */
    private val searchQuery: String by lazy { arguments?.getString(ARG_SEARCH_QUERY).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val result by tabViewModel.allResult.observeAsState()
                // Returning from the setContent lambda leaves the screen blank while result is
                // null; composition runs again when the LiveData emits.
                val all = result ?: return@setContent
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    // The check uses productsTotalCount, not productsResult. A total above zero
                    // with an empty product list therefore still takes the normal layout.
                    if (all.productsTotalCount == 0 && all.brands.isEmpty() && all.ingredients.isEmpty()) {
                        Text("\u2018$searchQuery\u2019 \uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694", fontSize = 16.sp)
                        all.suggestion?.let { Text("\ucd94\ucc9c \uac80\uc0c9\uc5b4: $it", color = Color(0xFF8C8C8C)) }
                        // Ends the column early, so none of the sections below are drawn.
                        return@Column
                    }
                    if (all.brands.isNotEmpty()) {
                        // The header shows brandsTotalCount from the result, not the size of the
                        // brands list.
                        Text("\ube0c\ub79c\ub4dc ${all.brandsTotalCount}", fontSize = 16.sp)
                        all.brands.forEach { Text(it, Modifier.padding(vertical = 4.dp)) }
                    }
                    // The product header is drawn whenever the empty state was skipped. If only
                    // brands or ingredients were found, it shows a product count of 0.
                    Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        Text("\uc81c\ud488 ${all.productsTotalCount}", Modifier.weight(1f), fontSize = 16.sp)
                        // This label opens no screen; it only calls selectTab with
                        // ContentsTab.PRODUCT on the shared view model.
                        Text(
                            "\ub354\ubcf4\uae30",
                            Modifier.testTag("all_products_more").clickable { tabViewModel.selectTab(ContentsTab.PRODUCT) },
                            color = Color(0xFF8C8C8C),
                        )
                    }
                    all.productsResult.forEach { product ->
                        Column(
                            Modifier.fillMaxWidth().clickable {
                                // Only the product id identifies what opens; the nulls and false
                                // fill the intent factory's other parameters.
                                startActivity(productDetailIntentFactory.create(requireContext(), product.productId, null, null, false))
                            }.padding(vertical = 8.dp),
                        ) {
                            // A null brand shows as an empty line, so every product row keeps two
                            // lines.
                            Text(product.brand.orEmpty(), color = Color(0xFF8C8C8C), fontSize = 12.sp)
                            Text(product.name)
                        }
                    }
                    if (all.ingredients.isNotEmpty()) {
                        // As with brands, the header shows ingredientsTotalCount, not the size of
                        // the ingredients list.
                        Text("\uc131\ubd84 ${all.ingredientsTotalCount}", Modifier.padding(top = 16.dp), fontSize = 16.sp)
                        all.ingredients.forEach { Text(it, Modifier.padding(vertical = 4.dp)) }
                    }
                }
            }
        }

    companion object {
        private const val ARG_SEARCH_QUERY = "searchQuery"

        fun newInstance(searchQuery: String) = TextSearchResultAllFragment().apply {
            arguments = bundleOf(ARG_SEARCH_QUERY to searchQuery)
        }
    }
}
