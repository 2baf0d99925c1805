/*
 * Holds the shopping screen's shortcuts, rolling banners and point-expiry banner, each exposed as
 * a StateFlow. loadShopping fetches all three in parallel, substitutes an empty value for any
 * source that fails, and publishes them together. loadPointExpireBanner refreshes only the banner,
 * and does nothing while loading is flagged. The visible shortcuts are rebuilt from the cached
 * shortcutItems as either a truncated list ending in a MORE entry or the full list ending in a
 * COLLAPSE entry. Composable sections also register their layout coordinates here by name.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import hn.PointExpireBannerEntity
import lj.ShoppingItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetShoppingItems
import kr.co.dralero.valrazo.domain.shopping.usecase.ShortcutsFlowUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.ShoppingRepositoryUseCase
import shortcut.ShortcutItem
import ar.RollingBannerUiModel
import ar.ShoppingUserAction
import ar.ShortcutUiModel
import ar.toPresenter
import java.util.concurrent.CancellationException

class ShoppingViewModel2(
    private val getShoppingBannersUseCase: ShoppingRepositoryUseCase,
    private val getShoppingShortcutsUseCase: ShortcutsFlowUseCase,
    private val getPointExpireBannerUseCase: GetShoppingItems,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Only startLoading and stopLoading change this value, and while it is true
     * loadPointExpireBanner returns without doing anything.
     */
    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    private val _rollingBanners: MutableStateFlow<List<RollingBannerUiModel>> = MutableStateFlow(emptyList())
    val rollingBannersFlow: StateFlow<List<RollingBannerUiModel>> = _rollingBanners

    private val _shortcuts: MutableStateFlow<List<ShortcutUiModel>> = MutableStateFlow(emptyList())
    val shortcutsFlow: StateFlow<List<ShortcutUiModel>> = _shortcuts

    private val _pointExpireBanner: MutableStateFlow<PointExpireBannerEntity> = MutableStateFlow(PointExpireBannerEntity.EMPTY)
    val pointExpireBannerFlow: StateFlow<PointExpireBannerEntity> = _pointExpireBanner

    /**
     * Keyed by section name; a later put for the same name replaces the earlier coordinates.
     */
    val sectionCoordinates: MutableMap<String, LayoutCoordinates> = mutableMapOf()
    private var isCollapsed = true
    /**
     * Holds the full mapped shortcut list from the last loadShopping, and both shortcut toggles
     * rebuild the visible list from it.
     */
    private var shortcutItems: List<ShortcutUiModel> = emptyList()

    fun loadShopping(onFinish: () -> Unit) {
        // Runs on ioDispatcher, so onFinish is also called from this coroutine, after all three
        // flows have been set.
        viewModelScope.launch(ioDispatcher) {
            val shortcutsDeferred = async {
                runCatching { getShoppingShortcutsUseCase.shortcutsFlow().first() }.getOrElse { emptyList() }
            }
            val bannersDeferred = async {
                runCatching { getShoppingBannersUseCase.fetchShopping() }.getOrElse { emptyList() }
            }
            val pointExpireDeferred = async {
                try {
                    getPointExpireBannerUseCase.execute()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    PointExpireBannerEntity.EMPTY
                }
            }

            // Each deferred already turns a failure into an empty value, so awaitAll only waits.
            // The combined list is read back by index, with casts in the same order the deferreds
            // were passed.
            val results = awaitAll(shortcutsDeferred, bannersDeferred, pointExpireDeferred)

            val shortcuts = results[0] as List<ShortcutItem>
            shortcutItems = shortcuts.map { it.toPresenter() }
            // More than ten shortcuts are cut down to nine plus a "more" item
            if (shortcutItems.size > 10) {
                // For example, 14 shortcuts show the first nine plus MORE, which is ten entries,
                // while exactly 10 shortcuts are shown unchanged with no extra entry.
                expandShortcuts()
            } else {
                setCollapsed(true)
                _shortcuts.value = shortcutItems
            }


            val banners = results[1] as List<ShoppingItem>
            _rollingBanners.value = banners.map { RollingBannerUiModel.from(it) }

            _pointExpireBanner.value = results[2] as PointExpireBannerEntity
            onFinish()
        }
    }

    fun loadPointExpireBanner() {
        if (_loadingFlow.value) return
        // If the use case throws, the handler sets an EMPTY banner in place of the previous one.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _pointExpireBanner.value = PointExpireBannerEntity.EMPTY
        }) {
            val banner = getPointExpireBannerUseCase.execute()
            _pointExpireBanner.value = banner

        }
    }

    fun setCollapsed(isCollapsed: Boolean) {
        this@ShoppingViewModel2.isCollapsed = isCollapsed
    }

    fun startLoading() {
        _loadingFlow.value = true
    }

    fun stopLoading() {
        _loadingFlow.value = false
    }

    fun putSectionCoordinates(section: String, layoutCoordinates: LayoutCoordinates) {
        sectionCoordinates[section] = layoutCoordinates
    }

    fun collapseShortcuts() {
        // Shows every cached shortcut followed by a COLLAPSE entry that has an empty sequence,
        // image path and label.
        isCollapsed = false

        val list = shortcutItems.toMutableList()

        list.add(
            ShortcutUiModel(
                type = ShoppingUserAction.COLLAPSE,
                title = "\uc811\uae30",
                shortcutSeq = "",
                thumbnailImagePath = "",
                eventLabel = "",
            )
        )

        _shortcuts.value = list
    }

    fun expandShortcuts() {
        isCollapsed = true

        // take(9) returns shorter lists whole, so five shortcuts give five entries plus MORE.
        val list = shortcutItems.take(9).toMutableList()

        list.add(
            ShortcutUiModel(
                type = ShoppingUserAction.MORE,
                title = "\ub354\ubcf4\uae30",
                shortcutSeq = "",
                thumbnailImagePath = "",
                eventLabel = "",
            )
        )

        _shortcuts.value = list
    }

    companion object
}
