/*
 * Shows the home screen's sample section as Compose content inside a `ComposeView`. The content is
 * driven by the view model's `groupState` LiveData. The same state also sets the whole view's
 * visibility: it shows only for `Result`, so `Loading`, `Empty` and `Error` keep the section
 * hidden. Goods taps go to the view model as intents and come back through its `openGoods` flow,
 * which `onViewCreated` collects to start the goods page. `onCreateView` must run first to build
 * the `ComposeView` that `onViewCreated` then hides or shows.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation.GoodsIntentFactory
import app.navigation.Navigator
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.GroupState
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.ViewIntent

/**
 * The home screen's sample section: the sample goods that can be requested, a row a category; a
 * tap on a goods opens its page, where it is requested, and "see all" opens the sample goods
 * request screen. An empty or failed load hides the section.
 */
class HomeSampleSectionFragment : Hilt_HomeSampleSectionFragment() {

    /** The goods page's factory. */
    lateinit var goodsIntentFactory: GoodsIntentFactory

    /** The sample goods request screen. */
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment. The view model starts its first load in `init`, so the request goes
     * out when this property is first read.
     */
    private val viewModel: SampleGoodsRequestListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Section() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a recreated view gets its visibility again from the
        // current state. Because `Loading` also hides the view, the section stays gone until a
        // non-empty first page arrives.
        viewModel.groupState.observe(viewLifecycleOwner) { state ->
            view.visibility = if (state is GroupState.Result) View.VISIBLE else View.GONE
        }
        // `openGoods` keeps nothing for later collectors, so a tap emitted while this collector is
        // stopped or cancelled is lost, not delivered afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openGoods.collect { goods ->
                startActivity(goodsIntentFactory.createWithOptions(requireContext(), goods.goodsId, "home_sample", null, false))
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Section() {
        // The initial `Loading` means the first composition draws nothing until the LiveData
        // delivers a value.
        val state by viewModel.groupState.observeAsState(GroupState.Loading)
        // Any state other than `Result` composes nothing.
        val result = state as? GroupState.Result ?: return
        // Collects the view model's cached paging flow; reading items by index below is what makes
        // later pages load.
        val groups = result.pagingData.collectAsLazyPagingItems()
        Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.home_sample_title), Modifier.weight(1f))
                // The 0 is the same value the view model falls back to when no category id was
                // passed.
                TextButton(onClick = { startActivity(navigator.create(requireContext(), 0)) }) {
                    Text(stringResource(R.string.home_sample_more))
                }
            }
            // Each `LazyRow` item is one whole group, laid out as an inner `Row` of its goods, so
            // the row scrolls group by group.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
                items(groups.itemCount) { index ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // The item can be null while its page is not yet loaded; `position` counts
                        // within the group, so the second goods of any group dispatches index 1.
                        groups[index]?.goodsList?.forEachIndexed { position, goods ->
                            Column(Modifier.width(120.dp).clickable { viewModel.dispatchIntent(ViewIntent.GoodsClick(position, goods)) }) {
                                Text(goods.brandName)
                                Text(goods.name, maxLines = 2)
                                // The model defaults the badge to "", so goods without a badge
                                // draw no third line.
                                if (goods.badgeText.isNotBlank()) Text(goods.badgeText)
                            }
                        }
                    }
                }
            }
        }
    }
}
