/*
 * Hosts ShoppingHomeScreen in a ComposeView. Banner and shortcut taps go to the link manager, and
 * the more and collapse shortcuts go to ShoppingViewModel2. The loaded flag makes the first
 * fetchData a full load, while later ones reload only the point-expire banner; refresh always does
 * a full load. The list scroll state is held by the fragment itself, so scrollToTop can move it
 * from outside the composition.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.ContextIntentFactory
import app.navigation.FilterIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.IntBooleanIntentFactory
import app.navigation.ProductIntentFactory
import app.navigation.ReportIntentFactory
import ar.ShoppingUserAction
import dagger.hilt.android.AndroidEntryPoint
import di.ShoppingHomeDependency
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.link.BaseBottomSheetDialogFragment
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.shopping.view.compose.ShoppingHomeScreen
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel2

/**
 * The shopping tab's home page: expiring points, rolling banners and shortcuts. It loads them all
 * when first shown and on a refresh; on a later return only the expiring points, which a purchase
 * may have changed. A banner or shortcut opens its page through the link manager.
 */
@AndroidEntryPoint
class ShoppingHomeFragment : Hilt_ShoppingHomeFragment(), HomeTab {

    @Inject
    lateinit var intBooleanIntentFactory: IntBooleanIntentFactory

    @Inject
    lateinit var goodsIntentFactory: GoodsIntentFactory

    @Inject
    lateinit var productIntentFactory: ProductIntentFactory

    @Inject
    lateinit var reportIntentFactory: ReportIntentFactory

    @Inject
    lateinit var filterIntentFactory: FilterIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var contextIntentFactory: ContextIntentFactory

    @Inject
    lateinit var bottomSheet: BaseBottomSheetDialogFragment

    @Inject
    lateinit var dependency: ShoppingHomeDependency

    private val viewModel: ShoppingViewModel2 by viewModels()

    /**
     * Kept as a field rather than remembered in composition, so the position survives a rebuilt
     * view, and scrollToTop can reach it.
     */
    private val listState = LazyListState()

    /**
     * Set by load and never reset here, so it stays true for the fragment's lifetime.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRefreshHistory("main/shopping/shopping_home")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The screen reads all of its data from the viewModel; the callbacks below only
                // decide where a tap goes.
                ShoppingHomeScreen(
                    viewModel = viewModel,
                    listState = listState,
                    onPointExpireBannerClick = { banner -> banner.landingUrl?.let(::openLink) },
                    onBannerClick = { banner -> openLink(banner.landingUrl) },
                    onShortcutClick = { shortcut ->
                        when (shortcut.type) {
                            ShoppingUserAction.MORE -> viewModel.collapseShortcuts()
                            ShoppingUserAction.COLLAPSE -> viewModel.expandShortcuts()
                            // A shortcut with a null landing URL does nothing, and an empty one is
                            // dropped in openLink.
                            ShoppingUserAction.SHORTCUT -> shortcut.landingUrl?.let(::openLink)
                        }
                    },
                )
            }
        }

    /**
     * The first call does the full load; after that, only the expiring-points banner is reloaded.
     */
    override fun fetchData() {
        if (loaded) viewModel.loadPointExpireBanner() else load()
    }

    override fun refresh() {
        load()
    }

    override fun scrollToTop() {
        // scrollToItem suspends, so it runs in the view's lifecycle scope and is cancelled with
        // the view. viewLifecycleOwner throws if no view exists yet.
        viewLifecycleOwner.lifecycleScope.launch { listState.scrollToItem(0) }
    }

    private fun load() {
        // The flag is set before the request, so a fetchData arriving while it runs reloads only
        // the banner.
        loaded = true
        viewModel.startLoading()
        // stopLoading is called from loadShopping's completion callback, pairing it with the
        // startLoading just above.
        viewModel.loadShopping { viewModel.stopLoading() }
    }

    private fun openLink(link: String) {
        // An empty link is ignored instead of being passed to the link manager.
        if (link.isNotEmpty()) internalLinkManager.openLink(requireContext(), link)
    }
}
