/*
 * Builds the bottom bar's items and holds them as an immutable list in a state flow, alongside a
 * treasure reward and a shopping tooltip result. loadTabs fills the list in MainTab position
 * order, then asynchronously swaps the home tab's icons for a loaded banner. selectTab,
 * setTabBadge and updateTabIcon each rewrite that same list through copied items, so before
 * loadTabs has run they change nothing. loadCurrentLocation compares a remote-config shopping
 * tooltip with the repository's stored one; when they differ, it publishes the new one and hands a
 * Tooltip to the repository.
 */
package kr.co.dralero.valrazo.presentation.main.viewmodel

import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.home.usecase.GetHomeBannerUseCase
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.valrazo.designsystem.component.bottom_bar.BottomBarItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import rm.ShoppingRepository
import shopping.ShoppingResult
import shopping.toShoppingResult
import tooltip.Tooltip
import treasure.TreasureReward

class MainTabViewModel(
    private val shoppingRepository: ShoppingRepository,
    private val getHomeBannerUseCase: GetHomeBannerUseCase,
) : BaseViewModel() {

    /**
     * Fixed label and icon pair per tab, which loadTabs maps MainTab values onto; CATEGORY uses
     * one icon for both states.
     */
    sealed class TabItem(val label: String, val activeIcon: IconSet, val inactiveIcon: IconSet) {
        data object HOME :
            TabItem("홈", IconSet.ValrazoIcons.HomeActive, IconSet.ValrazoIcons.HomeInactive)

        data object CATEGORY :
            TabItem("카테고리", IconSet.ValrazoIcons.Category, IconSet.ValrazoIcons.Category)

        data object BENEFIT :
            TabItem("혜택", IconSet.ValrazoIcons.DiscoveryActive, IconSet.ValrazoIcons.DiscoveryInactive)

        data object SHOPPING :
            TabItem("쇼핑", IconSet.ValrazoIcons.ShoppingActive, IconSet.ValrazoIcons.ShoppingInactive)

        data object MY : TabItem("마이", IconSet.ValrazoIcons.MyActive, IconSet.ValrazoIcons.MyInactive)
    }

    /**
     * Stays empty until loadTabs runs; items are appended in position order, and any position that
     * matches no case is skipped.
     */
    private val _tabItemsState: MutableStateFlow<ImmutableList<BottomBarItem>> = MutableStateFlow(persistentListOf())
    val tabItems: StateFlow<ImmutableList<BottomBarItem>> = _tabItemsState

    /**
     * Holds TreasureReward(false, 0) until setTreasureReward replaces it.
     */
    private val _treasureRewardState = MutableStateFlow(TreasureReward(false, 0))
    val treasureRewardFlow: StateFlow<TreasureReward> = _treasureRewardState.asStateFlow()

    fun setTreasureReward(treasureReward: TreasureReward) {
        _treasureRewardState.update { treasureReward }
    }

    /**
     * Rewrites every item's active flag, so only one item ends up active. For example, index 2 in
     * five items leaves items 0, 1, 3 and 4 inactive, while an index outside the list leaves all
     * of them inactive.
     */
    fun selectTab(index: Int) {
        _tabItemsState.update {
            // Works on a fresh copy each time, since update can rerun its lambda when another
            // write races it.
            val list = it.toMutableList()
            list.forEachIndexed { itemIndex, item ->
                list[itemIndex] = item.copy(active = itemIndex == index)
            }
            list.toPersistentList()
        }
    }

    /**
     * Copies only the item at tab.position with the new isNew flag; a position outside the list
     * changes nothing.
     */
    fun setTabBadge(hasBadge: Boolean, tab: MainTab) {
        _tabItemsState.update {
            val list = it.toMutableList()
            list.forEachIndexed { index, bottomBarItem ->
                if (index == tab.position) {
                    list[index] = bottomBarItem.copy(isNew = hasBadge)
                }
            }
            list.toPersistentList()
        }
    }

    /**
     * The icons are typed Any because the same fields take IconSet values from loadTabs and the
     * banner result.
     */
    fun updateTabIcon(
        index: Int,
        activeIcon: Any,
        inactiveIcon: Any,
        iconPlaceHolder: Painter?,
        iconTint: Boolean
    ) {
        // Checked against the current value before update, so list[index] below cannot go out of
        // bounds.
        if (index < 0 || index >= _tabItemsState.value.size) {
            return
        }
        _tabItemsState.update {
            val list = it.toMutableList()
            list[index] = list[index].copy(
                activeIcon = activeIcon,
                inactiveIcon = inactiveIcon,
                iconPlaceHolder = iconPlaceHolder,
                iconTint = iconTint
            )
            list.toPersistentList()
        }
    }

    /**
     * Builds a fresh list, which discards earlier selection, badges and icon changes.
     */
    fun loadTabs() {
        val newTabs = mutableListOf<BottomBarItem>()
        for (i in 0 until MainTab.count()) {
            val tab = MainTab.fromPosition(i)
            when (tab) {
                MainTab.HOME -> {
                    newTabs.add(TabItem.HOME.let { BottomBarItem(it.label, it.activeIcon, it.inactiveIcon) })
                }

                MainTab.CATEGORY -> {
                    newTabs.add(TabItem.CATEGORY.let { BottomBarItem(it.label, it.activeIcon, it.inactiveIcon) })
                }

                MainTab.EVENT_BENEFIT -> {
                    newTabs.add(TabItem.BENEFIT.let { BottomBarItem(it.label, it.activeIcon, it.inactiveIcon) })
                }

                MainTab.SHOPPING -> {
                    newTabs.add(TabItem.SHOPPING.let { BottomBarItem(it.label, it.activeIcon, it.inactiveIcon) })
                }

                MainTab.MY -> {
                    newTabs.add(TabItem.MY.let { BottomBarItem(it.label, it.activeIcon, it.inactiveIcon) })
                }

                else -> {}
            }
        }

        // Published before the banner request starts, so the bar first shows the default icons.
        _tabItemsState.update {
            newTabs.toImmutableList()
        }

        // 홈탭 배너 리소스 Load
        viewModelScope.launch {
            // A null from execute ends the coroutine inside runCatching, and a thrown exception
            // ends it just below; either way the default home icons stay.
            val bannerResult = runCatching {
                getHomeBannerUseCase.execute() ?: return@launch
            }
            if (bannerResult.exceptionOrNull() != null) {
                return@launch
            }

            val result = bannerResult.getOrNull() ?: return@launch

            // Puts the same banner result in both icon slots, so the home tab looks alike whether
            // active or not.
            _tabItemsState.update { bottomBarItems ->
                val tabs = bottomBarItems.toPersistentList()
                tabs.set(
                    MainTab.HOME.position,
                    tabs[MainTab.HOME.position].copy(activeIcon = result, inactiveIcon = result)
                )
            }
        }
    }

    /** shopping */
    val addressState: MutableStateFlow<ShoppingResult?> = MutableStateFlow(null)
    val addressFlow: StateFlow<ShoppingResult?> = addressState.asStateFlow()

    /**
     * Drops an invalid remote tooltip. Otherwise it publishes to addressFlow before sending the
     * Tooltip, and only when the tooltip differs from the stored one.
     */
    fun loadCurrentLocation() {
        viewModelScope.launch {
            val loadedShopping = RemoteConfigManager.instance.getShoppingTabTooltip().toShoppingResult()
            if (!loadedShopping.isValid()) {
                return@launch
            }

            if (!loadedShopping.isSameAs(getCurrentLocation())) {
                addressState.value = loadedShopping
                sendEvent(Tooltip(loadedShopping.message, loadedShopping.id, loadedShopping.version))
            }
        }
    }

    private fun sendEvent(event: Tooltip) {
        shoppingRepository.sendTooltip(event)
    }

    /**
     * Reads the repository on every call rather than the cached addressState.
     */
    fun getCurrentLocation(): ShoppingResult {
        return shoppingRepository.getShopping().toShoppingResult()
    }
}
