/*
 * Supplies the shopping screen with its tab list, the position of the selected tab, and one-off
 * message events. loadTabs fetches the tabs from the commerce event provider on the main thread,
 * stores them, and then picks a position from a requested tab index. selectTab later moves the
 * selection by index using the stored list. Both fall back to position 0 and emit an
 * invalid-deeplink message when a requested non-zero index matches no tab. findTabPosition
 * converts a tab's index field into its position in the list.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.shopping.usecase.CommerceEventProvider
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.shopping.model.ShoppingTab
import kr.co.dralero.valrazo.presentation.shopping.model.toShoppingTab
import resources.StringResources

class ShoppingViewModel(
    private val getShoppingTabsUseCase: CommerceEventProvider,
    private val context: Context
) : BaseViewModel() {
    private val tabsData = MutableLiveData<List<ShoppingTab>>()
    val tabs: LiveData<List<ShoppingTab>> = tabsData

    private val tabIndexData = MutableLiveData<Int?>()
    val tabIndex: LiveData<Int?> = tabIndexData

    /**
     * With no replay, a message emitted while nothing collects events is dropped.
     */
    private val eventsFlow = MutableSharedFlow<String>()
    val events: Flow<String> = eventsFlow

    fun loadTabs(tabIndex: Int? = null) {
        getShoppingTabsUseCase.commerceEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
            onSuccess = { tabs ->
                val list = tabs.map { tab ->
                    tab.toShoppingTab()
                }
                tabsData.value = list
                val selectedTab = tabs.firstOrNull { tab ->
                    tab.index == tabIndex
                }
                tabIndexData.value =
                    (selectedTab ?: tabs.firstOrNull())?.index?.let { index -> findTabPosition(index) } ?: 0
                if (tabIndex != 0 && tabIndex != selectedTab?.index) {
                    // Reached when a non-zero index was requested and no tab carries it; index 0
                    // never triggers the message.
                    viewModelScope.launch {
                        eventsFlow.emit(
                            context.getString(StringResources.invalid_deeplink_message)
                        )
                    }
                }
            },
            onError = {
                // 에러는 여기서 무시한다.
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Index 0 maps straight to position 0, even before any tabs have loaded.
     */
    fun selectTab(selectedTabIndex: Int) {
        val position =
            if (selectedTabIndex == 0) 0
            else findTabPosition(selectedTabIndex)
        if (position != null && position != -1) {
            tabIndexData.value = position
        } else {
            tabIndexData.value = 0
            viewModelScope.launch {
                eventsFlow.emit(
                    context.getString(StringResources.invalid_deeplink_message)
                )
            }
        }
    }

    /**
     * Returns null before any tabs are loaded and -1 when no tab has the index; for example, tab
     * indices [0, 5, 9] give position 2 for 9.
     */
    fun findTabPosition(tabIndex: Int): Int? =
        tabsData.value?.indexOfFirst { tab ->
            tab.index == tabIndex
        }
}
