/*
 * Keeps the home screen's shortcut list in LiveData, loaded on construction and again on each
 * refresh call, each load running in viewModelScope so it stops when the view model is cleared.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.home.usecase.GetShortcutsUseCase
import shortcut.ShortcutItem

/** The home screen's shortcuts (GET shortcuts?type=HOME); a failed load keeps those shown before. */
class HomeShortcutViewModel(private val getShortcutsUseCase: GetShortcutsUseCase) : ViewModel() {

    private val _shortcuts = MutableLiveData<List<ShortcutItem>>()
    val shortcuts: LiveData<List<ShortcutItem>> = _shortcuts

    /**
     * Placed after _shortcuts because initialisers run in declaration order.
     */
    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            getShortcutsUseCase.execute(ShortcutItem.Type.HOME)
                .catch { }
                .collect { _shortcuts.value = it }
        }
    }
}
