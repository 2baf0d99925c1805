package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.navigation.IntIntentFactoryC
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

/**
 * The ranking detail's bottom sheet (on RankingBottomSheetFragmentBase): it shows what the detail's
 * last sheet event asks for (RankingBottomSheetRoute): the other rankings, the page's categories or
 * the brands, and closes on a pick; a brand opens its page.
 */
class FilterBottomSheetKt : RankingBottomSheetFragmentBase() {

    @JvmField var intIntentFactory: IntIntentFactoryC? = null
    @JvmField var internalLinkManager: InternalLinkManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val activityViewModel = ViewModelProvider(requireActivity())[RankingComposeViewModel::class.java]
            val viewModel = ViewModelProvider(this@FilterBottomSheetKt)[RankingViewModel::class.java]
            setContent {
                RankingBottomSheetRoute(
                    activityViewModel = activityViewModel,
                    viewModel = viewModel,
                    onDismiss = ::dismiss,
                    onBrandClick = { brandId -> intIntentFactory?.let { startActivity(it.create(requireContext(), brandId)) } },
                )
            }
        }

    companion object {
        const val TAG = "ranking_bottom_sheet"
    }
}
