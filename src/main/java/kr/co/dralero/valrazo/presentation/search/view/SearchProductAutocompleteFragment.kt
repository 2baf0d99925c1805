/*
 * Shows the server's keyword predictions for the query given at creation as a tappable list, and
 * turns a tap into a filtered search that replaces the hosting activity. The query comes from the
 * arguments that newInstance sets. The composition asks SearchSuggestionViewModel for a LiveData
 * of the result and observes it. A tap builds the filter intent from the keyword plus the tab id
 * and selected index held by the activity-scoped SearchTabViewModel, so it carries whatever tab
 * state that shared view model holds at that moment.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactoryC
import app.navigation.SearchFilterIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchSuggestionViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import search.SearchPrediction
import ui.AuthRequest

/**
 * The keywords that the server predicts for the typed text; a tap searches one.
 */
class SearchProductAutocompleteFragment : Hilt_SearchProductAutocompleteFragment() {

    @Inject
    lateinit var intIntentFactory: IntIntentFactoryC

    @Inject
    lateinit var goodsIntentFactory: GoodsIntentFactory

    @Inject
    lateinit var searchFilterIntentFactory: SearchFilterIntentFactory

    /**
     * Scoped to this fragment, so each instance makes its own suggestion request.
     */
    private val viewModel by viewModels<SearchSuggestionViewModel>()

    /**
     * Shared with the hosting activity and its other fragments; search reads tabId and
     * selectedIndex from it.
     */
    private val tabViewModel by activityViewModels<SearchTabViewModel>()

    /**
     * Read again on every access; missing arguments or a missing key give an empty query rather
     * than null.
     */
    private val query: String get() = arguments?.getString(ARGUMENT_QUERY).orEmpty()

    override fun getScreenName(): String = "search_autocomplete"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Keyed on query, so recomposition reuses the same LiveData instead of starting a
                // new request; a different query would start a new fetch.
                val suggestions = remember(query) { viewModel.fetchSuggestions(query) }
                // Null until the LiveData emits, so the list starts out empty.
                val result by suggestions.observeAsState()
                // A failed request shows nothing.
                @Suppress("UNCHECKED_CAST")
                val predictions = ((result as? AuthRequest<*>)?.data as? List<SearchPrediction>).orEmpty()
                Column(modifier = Modifier.fillMaxWidth()) {
                    // One row per prediction, in the order the server sent them. Because clickable
                    // comes before padding, the whole padded row is the tap target.
                    predictions.forEach { prediction ->
                        Text(
                            prediction.text,
                            fontSize = 15.sp,
                            modifier = Modifier.fillMaxWidth().clickable { search(prediction.text) }
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                        )
                    }
                }
            }
        }

    private fun search(keyword: String) {
        // The two nulls leave those parameters of the filter intent unset; the keyword and the
        // shared tab state are all the search receives.
        val intent = searchFilterIntentFactory.create(
            requireContext(), keyword, null, null, tabViewModel.tabId, tabViewModel.selectedIndex,
        )
        // FORWARD_RESULT passes any result the new activity sets back to the caller of this
        // activity. Without it, that result would be lost, because this activity finishes on the
        // next lines.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        // Finishing after startActivity takes the autocomplete screen off the back stack, so
        // pressing back from the results skips it.
        requireActivity().finish()
    }

    companion object {
        private const val ARGUMENT_QUERY = "query"

        /**
         * newInstance is the only place the query is set; a fragment built directly gets an empty
         * query.
         */
        fun newInstance(query: String) = SearchProductAutocompleteFragment().apply {
            arguments = bundleOf(ARGUMENT_QUERY to query)
        }
    }
}
