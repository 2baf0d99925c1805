package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import weekchecker.ValrazoWeekChecker

/**
 * The promotion week's bar above a tab's menu: shown while the week runs, opening the week's link.
 */
class HomeMenuViewModel(private val valrazoWeekChecker: ValrazoWeekChecker) : ViewModel() {

    sealed class Action {
        /** The tab is shown again: whether the week runs is read anew. */
        object Refresh : Action()
    }

    private val weekTopBarActive = MutableLiveData(false)

    fun weekTopBarActive(): LiveData<Boolean> = weekTopBarActive

    /** The week's link (the week id that the checker holds), empty while no week runs. */
    fun weekTopBarLink(): String =
        if (valrazoWeekChecker.isValrazoWeek()) valrazoWeekChecker.weekCheckerText() else ""

    fun onAction(action: Action) {
        when (action) {
            Action.Refresh -> weekTopBarActive.value = valrazoWeekChecker.isValrazoWeek()
        }
    }
}
