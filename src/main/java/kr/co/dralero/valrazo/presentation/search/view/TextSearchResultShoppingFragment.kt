/*
 * Shows the goods search result for the query as a lazy list and loads further pages as the user
 * reaches the end. The data comes from the searchResult LiveData of the ExpectedPointsViewModel
 * owned by the parent fragment. A null value draws nothing, and an empty list draws the
 * empty-state text. When the last row is composed, an effect keyed on the list size asks for more
 * goods starting at the current size, unless a request is already running. Each page that grows
 * the list moves the last index, so the new last row can start the next fetch.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.navigation.GoodsIntentFactory
import kr.co.dralero.valrazo.presentation.search.view.compose.GoodsListItem
import kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel

/**
 * The text search result's shopping tab: the shop's goods for the keyword, which the result
 * screen's goods search (its view model, shared) loads; the list asks for the next 20 as its end
 * comes into view, and a tap opens the goods.
 */
class TextSearchResultShoppingFragment : Hilt_TextSearchResultShoppingFragment() {

    lateinit var goodsIntentFactory: GoodsIntentFactory

    /**
     * Shared with the parent and its other children through ownerProducer; requireParentFragment
     * throws when there is no parent fragment.
     */
    private val goodsViewModel: ExpectedPointsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val searchQuery: String by lazy { arguments?.getString(ARG_SEARCH_QUERY).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val goods by goodsViewModel.searchResult.observeAsState()
                // Blank until the first result arrives.
                val list = goods ?: return@setContent
                // An empty list replaces the list with the empty-state text; the paging below
                // never runs for it.
                if (list.isEmpty()) {
                    Text("\u2018$searchQuery\u2019 \uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694", Modifier.padding(24.dp))
                    return@setContent
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    itemsIndexed(list) { index, item ->
                        GoodsListItem(item.goods, item.points, true, { g ->
                            startActivity(goodsIntentFactory.createWithOptions(requireContext(), g.id, null, null, false))
                        })
                        // Only the last row starts a fetch, and a LazyColumn composes that row
                        // only as it comes into view.
                        if (index == list.lastIndex) {
                            // Keyed on list.size, so the effect runs once per list length. With 20
                            // goods it asks for offset 20; if 20 more arrive, the new last row at
                            // index 39 asks for offset 40. A page that adds nothing leaves the key
                            // unchanged, so no further fetch starts.
                            LaunchedEffect(list.size) {
                                // isBusy stops a second request while one is running. If the view
                                // model is busy when the effect runs, that size is skipped, and
                                // nothing retries until the size changes.
                                if (!goodsViewModel.isBusy()) goodsViewModel.fetchSearchGoods(searchQuery, offset = list.size)
                            }
                        }
                    }
                }
            }
        }

    companion object {
        private const val ARG_SEARCH_QUERY = "searchQuery"

        fun newInstance(searchQuery: String) = TextSearchResultShoppingFragment().apply {
            arguments = bundleOf(ARG_SEARCH_QUERY to searchQuery)
        }
    }
}
