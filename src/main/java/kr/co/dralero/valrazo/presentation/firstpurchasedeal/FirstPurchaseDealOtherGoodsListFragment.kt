/*
 * Shows the deal's other goods as Compose content inside a fragment. It reads three flows from the
 * activity-scoped FirstPurchaseDealViewModel, so it reflects whatever the other fragments in the
 * activity have loaded. The list appears only while isFirstDeal is true and there are goods, and
 * the "see all" button appears only when the entrance state is Content. Tapping a row starts that
 * goods' detail activity, and tapping "see all" opens the entrance link.
 */
package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.GoodsIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import entrance.EntranceUiState
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

/**
 * The first-purchase deal's other goods under a deal goods' detail (for a member who may take the deal): each opens
 * its goods' detail, and "see all" the deal event (the entrance's link).
 */
@AndroidEntryPoint
class FirstPurchaseDealOtherGoodsListFragment : Hilt_FirstPurchaseDealOtherGoodsListFragment() {

    /**
     * Must be assigned before a row is tapped; reading an unassigned lateinit property throws.
     */
    lateinit var goodsIntentFactory: GoodsIntentFactory

    /**
     * Needed for "see all", and under the same lateinit rule.
     */
    lateinit var internalLinkManager: InternalLinkManager

    /** Shared with the deal's other fragments of the goods detail. */
    private val viewModel: FirstPurchaseDealViewModel by activityViewModels()

    /**
     * A ComposeView is returned in place of an inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view is destroyed, rather than
            // disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // These collectors run only while the fragment's view lifecycle is at least
                // STARTED.
                val goods by viewModel.otherGoods.collectAsStateWithLifecycle()
                val entrance by viewModel.entranceUiState.collectAsStateWithLifecycle()
                val isFirstDeal by viewModel.isFirstDeal.collectAsStateWithLifecycle()
                // Only a deal goods lists the others.
                if (isFirstDeal && goods.isNotEmpty()) Column(Modifier.padding(horizontal = 20.dp)) {
                    Row {
                        // Weight 1 makes the title take the leftover width, which pushes the
                        // button to the end of the row.
                        Text(stringResource(R.string.first_deal_other_goods), Modifier.weight(1f).padding(vertical = 12.dp))
                        (entrance as? EntranceUiState.Content)?.let { content ->
                            TextButton(onClick = { internalLinkManager.openLink(requireContext(), content.link) }) {
                                Text(stringResource(R.string.first_deal_see_all))
                            }
                        }
                    }
                    // One row per goods, in the order the flow gives them.
                    goods.forEach { item ->
                        Text(stringResource(R.string.first_deal_goods_price, item.name, item.salePrice),
                            Modifier.clickable {
                                // Opens the detail of this row's goodsId, passing the fixed label
                                // and flags shown.
                                startActivity(goodsIntentFactory.createWithOptions(requireContext(), item.goodsId, "first_deal_other_goods", null, false))
                            }.padding(vertical = 8.dp))
                    }
                }
            }
        }
}
