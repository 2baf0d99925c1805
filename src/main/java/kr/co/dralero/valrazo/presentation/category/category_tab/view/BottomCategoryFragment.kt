/*
 * Hosts the category tab as a Compose screen and connects its callbacks to navigation and
 * analytics. Hilt injects the preferences and the link manager, and the view models supply the
 * screen's state. The category view model emits UI events, which the fragment collects and turns
 * into click logs or sub-menu navigation. The random banner view model loads the category-tab ad,
 * and the activity-shared menu view model supplies the week top bar flag and link. The lifecycle
 * calls run in this order: onCreateView builds the ComposeView, onViewCreated starts event
 * collection and the banner load, and each onResume refreshes the menu and restyles the status
 * bar.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import adlog.AdLogParams
import adlog.AdLogger
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.activity.ActivityWindowUtil
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuAutoClickEvent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuClickEvent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.ScrollToTop
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.SubMenuClickEvent
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeMenuViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import menu.ExpandableMenu
import menu.HeaderSubMenu
import menu.Menu
import menu.SingleMenu
import menu.SubMenu
import preference.AppPreferences
import preference.LocalPreferences

@AndroidEntryPoint
class BottomCategoryFragment : Hilt_BottomCategoryFragment(), HomeTab {

    companion object

    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var localPreferences: LocalPreferences
    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    /**
     * Returned by getScreenName to satisfy HomeTab. Nothing in this class reassigns it.
     */
    private var screenName = "category_tab"

    /**
     * Fragment-scoped. It is asked once per view creation to load a CATEGORY_TAB ad, and it is
     * passed to the screen as adViewModel.
     */
    private val eventViewModel: RandomBannerAdViewModel by viewModels()
    private val categoryViewModel: CategoryTabViewModel by viewModels()
    /**
     * topBarViewModel and menuViewModel are shared with the host activity. The other view models are
     * scoped to this fragment.
     */
    private val topBarViewModel: TopBarViewModel by activityViewModels()
    /**
     * Used only to read the current user's id for ad click and impression logs. That id may be
     * null.
     */
    private val myPageViewModel: MyPageViewModel by viewModels()
    private val menuViewModel by activityViewModels<HomeMenuViewModel>()

    /**
     * The fragment holds no scrollable view of its own, so the request is passed to the category
     * view model as an action.
     */
    override fun scrollToTop() {
        categoryViewModel.onAction(ScrollToTop)
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * Returns early while detached, so requireContext below cannot throw. The click is logged
     * before the link is opened.
     */
    private fun openSubMenu(subMenu: SubMenu) {
        context ?: return
        logSubMenuClick(subMenu)
        internalLinkManager.openLink(requireContext(), subMenu.link)
    }

    private fun observeCategoryEvents() {
        // Collection runs in the view lifecycle's scope and starts from onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Event types not listed in the when are ignored.
            categoryViewModel.uiEvent().collect {
                when (it) {
                    is MenuAutoClickEvent -> logMenuClick(it.menu, true)
                    is MenuClickEvent -> logMenuClick(it.menu, false)
                    is SubMenuClickEvent -> openSubMenu(it.subMenu)
                }
            }
        }
    }

    private fun loadEventBanner() {
        eventViewModel.loadRandomAd(BannerAdType.CATEGORY_TAB)
    }

    /**
     * Picks the logged item by priority: the first HeaderSubMenu, then the first ExpandableMenu,
     * and otherwise the first item as plain_text. For example, items [SingleMenu id 5,
     * ExpandableMenu id 9] log item_id 9 with ui_type shortcut. items must be non-empty, because
     * first() is evaluated before the other checks.
     */
    private fun logMenuClick(menu: Menu, isAutoClick: Boolean) {
        context ?: return
        val eventName = if (isAutoClick) LogEvent.LogEventName.AUTO_CLICK else LogEvent.LogEventName.UI_CLICK
        val headerSubMenuId = menu.items.filterIsInstance<HeaderSubMenu>().firstOrNull()?.id
        val expandableMenuId = menu.items.filterIsInstance<ExpandableMenu>().firstOrNull()?.id
        var itemId = menu.items.first().id
        var itemType = "plain_text"

        if (null != headerSubMenuId) {
            itemId = headerSubMenuId
            itemType = "header"
        } else if (null != expandableMenuId) {
            itemId = expandableMenuId
            itemType = "shortcut"
        }

        AnalyticsLogger.logEvent(
            requireContext(),
            eventName,
            bundleOf(
                "ui_name" to "category_tab_left_item",
                "item_id" to itemId,
                "ui_type" to itemType,
            )
        )
    }

    private fun logSubMenuClick(subMenu: SubMenu) {
        context ?: return
        // Any SubMenu that is none of these three types is logged with an empty ui_type.
        val itemType = when (subMenu) {
            is HeaderSubMenu -> "header"
            is SingleMenu -> "plain_text"
            is ExpandableMenu -> "shortcut"
            else -> ""
        }

        // category_id is extracted only when the link's host equals the category-explore deep link
        // host. For any other link it stays null and the extra keys are not added.
        val linkUri = Uri.parse(subMenu.link)

        val categoryId = if (linkUri.host == DeepLinkHost.CATEGORY_EXPLORE.value) {
            linkUri.getQueryParameter("category_id")
        } else {
            null
        }

        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "category_tab_right_item",
                "item_id" to subMenu.id,
                "value" to subMenu.link,
                "ui_type" to itemType
            ).apply {
                // category_id and its event_name_hint are added together, only for
                // category-explore links that carry the query parameter.
                if (categoryId != null) {
                    putString("category_id", categoryId)
                    putString("event_name_hint", "category_explore_result_view")
                }
                // Only expandable entries get an item_name in the log.
                if (subMenu is ExpandableMenu) {
                    putString("item_name", subMenu.name)
                }
            }
        )
    }

    /**
     * A null purchase index is logged as 0. The banner type and page name are fixed for this tab.
     * The banner callbacks pass the banner position as adPurchaseIndex and 0 as adIndex.
     */
    private fun logAdClick(adPurchaseIndex: Int?, adIndex: Int) {
        val bannerType = "total_image_banner"
        val pageName = "category"
        val params = AdLogParams(adPurchaseIndex ?: 0, bannerType, pageName, adIndex)
        AdLogger.logClick(requireContext(), params, myPageViewModel.currentUser()?.id)
    }

    /**
     * Records the banner click under the event_banner UI name, with an outlink hint, keyed by the
     * ad's tracking id.
     */
    private fun logBannerClick(adTrackingId: String) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "event_banner",
                "item_id" to adTrackingId,
                "event_name_hint" to "outlink"
            )
        )
    }

    /**
     * Mirrors logAdClick for impressions: same fixed banner type and page, and the same 0 fallback
     * for a null purchase index.
     */
    private fun logAdImpression(adPurchaseIndex: Int?, adIndex: Int) {
        val bannerType = "total_image_banner"
        val pageName = "category"
        val params = AdLogParams(adPurchaseIndex ?: 0, bannerType, pageName, adIndex)
        AdLogger.logImpression(requireContext(), params, myPageViewModel.currentUser()?.id)
    }

    /**
     * Paired with logAdImpression by onImpressionBanner, so each impression is recorded in both
     * loggers.
     */
    private fun logBannerImpression(adTrackingId: String) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf(
                "ui_name" to "event_banner",
                "item_id" to adTrackingId
            )
        )
    }

    /**
     * The deep link is logged as the value, after the link has been opened by the click handler.
     */
    private fun logWeekTopBarClick(deepLink: String) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "valrazo_week_topbar",
                "value" to deepLink
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A full-size ComposeView replaces an inflated layout. All UI comes from
        // BottomCategoryScreen.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // Ties disposal of the composition to the view tree's lifecycle, so the
                // composition ends with the fragment's view rather than with the fragment
                // instance.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // observeAsState yields null until the LiveData has a value. The fallback false
                // keeps the week top bar hidden until it reports true.
                val isWeekTopBarEnabled = menuViewModel.weekTopBarActive().observeAsState().value ?: false
                // The week click opens the link before logging it. A banner click logs to both
                // loggers and then routes landingLink through the internal link handler.
                BottomCategoryScreen(
                    bottomCategoryViewModel = categoryViewModel,
                    topBarViewModel = topBarViewModel,
                    adViewModel = eventViewModel,
                    showValraZoWeek = isWeekTopBarEnabled,
                    onValraZoWeekClick = {
                        internalLinkManager.openLink(requireContext(), menuViewModel.weekTopBarLink())
                        logWeekTopBarClick(menuViewModel.weekTopBarLink())
                    },
                    onClickBanner = { id, landingLink, position ->
                        logBannerClick(id)
                        logAdClick(position, 0)
                        internalLinkManager.handleInternalLink(requireContext(), Uri.parse(landingLink))
                    },
                    onImpressionBanner = { id, position ->
                        logBannerImpression(id)
                        logAdImpression(position, 0)
                    },
                )
            }
        }
    }

    /**
     * Each return to the tab refreshes the shared menu state.
     */
    override fun onResume() {
        super.onResume()
        menuViewModel.onAction(HomeMenuViewModel.Action.Refresh)
        // Reads the flag's value at this moment. A value that changes later is not applied to the
        // status bar here. When the bar is active, the status bar is transparent and not light;
        // otherwise it is light.
        val isWeekTopBarActive = menuViewModel.weekTopBarActive().value == true
        ActivityWindowUtil.setTransparentStatusBar(requireActivity(), isWeekTopBarActive)
        ActivityWindowUtil.setLightStatusBar(requireActivity(), !isWeekTopBarActive)
    }

    /**
     * Collection starts only once the view lifecycle exists, and the banner reloads every time a
     * new view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCategoryEvents()
        loadEventBanner()
    }
}
