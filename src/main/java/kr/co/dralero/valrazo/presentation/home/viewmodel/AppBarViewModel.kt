package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The home tab's collapsing app bar: the offset its layout last reported, and whether it is fully
 * expanded (offset 0).
 */
class AppBarViewModel : ViewModel() {

    data class AppBarState(val verticalOffset: Int = 0, val totalScrollRange: Int = 0)

    sealed class Event {
        data class OffsetChanged(val verticalOffset: Int, val totalScrollRange: Int) : Event()
    }

    private val mutableAppBarState = MutableStateFlow(AppBarState())
    val appBarState: StateFlow<AppBarState> = mutableAppBarState

    val expanded: Flow<Boolean> = appBarState.map { it.verticalOffset == 0 }.distinctUntilChanged()

    /** The app bar's height (its scroll range) and how far it is scrolled up (0 or negative). */
    data class AppBarOffset(val height: Int, val offset: Int)

    val appBarOffset: Flow<AppBarOffset> = appBarState.map { AppBarOffset(it.totalScrollRange, it.verticalOffset) }

    /** The bars that a page's floating banners keep clear of, in pixels. */
    data class BannerState(val bottomBarHeight: Int = 0, val navigationBarHeight: Int = 0)

    private val mutableBannerStates = MutableStateFlow(BannerState())
    val bannerStates: StateFlow<BannerState> = mutableBannerStates

    fun onEvent(event: Event) {
        when (event) {
            is Event.OffsetChanged -> mutableAppBarState.value = AppBarState(event.verticalOffset, event.totalScrollRange)
        }
    }
}
