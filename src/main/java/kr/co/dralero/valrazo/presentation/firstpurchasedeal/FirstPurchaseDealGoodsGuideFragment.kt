/*
 * Renders the ingredient chips from the activity-shared FirstPurchaseDealViewModel and reports the
 * loaded product's id back to that same view model. Both ingredients and productDetail are
 * collected as lifecycle-aware state, so the composition redraws whenever either of them emits.
 */
package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstPurchaseDealGoodsGuideFragment : Hilt_FirstPurchaseDealGoodsGuideFragment() {

    private val viewModel: FirstPurchaseDealViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()


        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val ingredientList by viewModel.ingredients.collectAsStateWithLifecycle()
                val productDetail by viewModel.productDetail.collectAsStateWithLifecycle()

                // An empty ingredient list draws nothing, so no padded empty row appears.
                if (ingredientList.isNotEmpty()) {
                    IngredientChipList(
                        content = ingredientList,
                        modifier = Modifier.padding(vertical = 24.dp)
                    )
                }


                // Keyed on productDetail, so the effect restarts and sends ProductLoaded again
                // each time a different detail value arrives.
                LaunchedEffect(productDetail) {
                    viewModel.handleIntent(
                        FirstPurchaseDealIntent.ProductLoaded(
                            productDetail?.product?.id ?: return@LaunchedEffect
                        )
                    )
                }
            }
        }
    }
}
