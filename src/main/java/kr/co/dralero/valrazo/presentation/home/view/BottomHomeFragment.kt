/*
 * Hosts the home tab: an app bar that, when collapsed, shows a Compose top bar with a search field
 * and a cart action. The cart, home and tab view models are shared with the activity, while the
 * app bar's offset state lives in a view model scoped to this fragment. onCreateView inflates the
 * binding and then wires the offset listener, the expanded-state observer and two flow collectors
 * that re-expand the app bar. All of these read the binding, so they must run after inflation.
 * onResume marks the tab visible, reloads the cart badge and sets the status bar style from the
 * expanded flag.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentBottomHomeBinding
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.activity.ActivityWindowUtil
import kr.co.dralero.valrazo.presentation.home.viewmodel.AppBarViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.CartViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeLoadEvent
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeTabViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarSlot
import resources.R

@AndroidEntryPoint
class BottomHomeFragment : Hilt_BottomHomeFragment(), HomeTab {

    /**
     * Assigned in onCreateView. ExpandStateCollector and ScrollToTopEventCollector also read it,
     * so they can only run after inflation.
     */
    lateinit var binding: FragmentBottomHomeBinding

    private val sharedViewModel by activityViewModels<CartViewModel>()

    val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * ownerProducer returns this fragment, so the offset state is kept per fragment instead of
     * being shared through the activity like the other view models.
     */
    private val appBarViewModel by viewModels<AppBarViewModel>(ownerProducer = { this })

    private val tabViewModel by activityViewModels<HomeTabViewModel>()

    /**
     * Forwards to whichever fragment currently sits in flHomeFragments; if there is none, or it is
     * not a HomeTab, the safe cast yields null and nothing happens.
     */
    override fun scrollToTop() {
        (binding.flHomeFragments.getFragment<Fragment>() as? HomeTab)?.scrollToTop()
    }

    fun dispatchLoadEvent() {
        homeViewModel.onEvent(HomeLoadEvent)
    }

    fun logUiClick() {
        // context is null while the fragment is detached, and then no event is logged.
        context?.let { context ->
            logEvent(
                context = context,
                eventName = LogEvent.LogEventName.UI_CLICK,
                parameters = bundleOf(
                    "event_name_hint" to "now_view",
                    "ui_name" to "now_tab",
                    "index" to 0
                )
            )
        }
    }

    fun observeAppBarExpanded() {
        // Collecting in the view lifecycle scope cancels the collector when the view is destroyed,
        // so it does not keep touching a binding from an old view.
        viewLifecycleOwner.lifecycleScope.launch {
            appBarViewModel.expanded.collect(ExpandStateCollector(this@BottomHomeFragment))
        }
    }

    fun observeScrollToTop() {
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.scrollToTopEvent.collect(ScrollToTopEventCollector(this@BottomHomeFragment))
        }
    }


    fun setShoppingTopBar() {
        binding.appBarMain.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarState = appBarViewModel.appBarState.value
            // Skips callbacks that repeat the stored pair; for example, offset -120 with range 300
            // reported twice sends only one OffsetChanged event.
            if (verticalOffset == appBarState.verticalOffset && appBarLayout.totalScrollRange == appBarState.totalScrollRange) {
                return@OnOffsetChangedListener
            }
            appBarViewModel.onEvent(AppBarViewModel.Event.OffsetChanged(verticalOffset, appBarLayout.totalScrollRange))
            // Comparing with false means a null flag, not yet set, does not trigger the relayout.
            if (tabViewModel.isAppBarExpanded.value == false) {
                binding.composeToolbar.requestLayout()
            }
        })

        // Each false value calls setContent again and replaces the toolbar's composition; true
        // only sets the binding's visibility flag.
        tabViewModel.isAppBarExpanded.observe(viewLifecycleOwner) { isExpanded ->
            binding.isVisibleAppBar = isExpanded
            if (!isExpanded) {
                binding.root.applyBackgroundPadding()
                binding.composeToolbar.setContent {
                    val localContext = LocalContext.current
                    val cartImpressionKeyword by sharedViewModel.badgeCount.collectAsStateWithLifecycle()
                    val topBarKeyword by homeViewModel.topBarState.collectAsStateWithLifecycle()
                    // The impression modifier is built only when the state carries an impression
                    // keyword; otherwise the top bar gets a plain Modifier.
                    val impressionModifier = topBarKeyword.impressionKeyword?.let { impressionKeyword ->
                        Modifier.impression(topBarKeyword.impressionId) {
                            // impressionKeyword is captured when the composition runs, while
                            // topBarKeyword reads the current state, so the check drops
                            // impressions for a keyword that has since changed, as well as for an
                            // off-screen toolbar.
                            if (ImpressionTracker.isVisible(binding.composeToolbar)
                                && (impressionKeyword.keyword == topBarKeyword.impressionKeyword?.keyword)
                            ) {
                                // A missing position is reported as 0.
                                homeViewModel.onImpression(
                                    localContext,
                                    impressionKeyword.position ?: 0,
                                    impressionKeyword.section,
                                    impressionKeyword.type
                                )
                            }
                        }
                    } ?: Modifier
                    // The cart slot gets the badge count collected from the shared cart view model
                    // as its icon value.
                    TopBarComponent(
                        modifier = Modifier.then(impressionModifier),
                        searchBar = TopBarSlot.Center.SearchBar(

                            keyword = topBarKeyword.keyword ?: homeViewModel.searchHint(localContext),
                            onBackClick = { homeViewModel.onBackPressed(localContext) },
                            onKeywordSubmit = {
                                homeViewModel.submitKeyword(localContext, topBarKeyword.impressionKeyword)
                            },
                        ),
                        actions = TopBarSlot.End.Actions(
                            icon = cartImpressionKeyword,
                            onActionClick = { sharedViewModel.openCart(localContext) },
                        ),
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A load is requested once for each fragment creation, before any view exists.
        homeViewModel.onEvent(HomeLoadEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the three setup calls below, because each of them
        // reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_home, container, false)
        setShoppingTopBar()
        observeScrollToTop()
        observeAppBarExpanded()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        tabViewModel.onEvent(HomeTabViewModel.Event.Visible)
        sharedViewModel.dispatchIntent(LoadBadgeIntent)

        // A null flag counts as not expanded, so the status bar is transparent only when the flag
        // is true and solid otherwise.
        val isExpanded = tabViewModel.isAppBarExpanded.value == true
        ActivityWindowUtil.setTransparentStatusBar(requireActivity(), isExpanded)
        ActivityWindowUtil.setSolidStatusBar(requireActivity(), !isExpanded)
        // Only an explicit false reloads the home content here; a null flag skips it.
        if (tabViewModel.isAppBarExpanded.value == false) {
            dispatchLoadEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUiClick()
    }
}
