/*
 * Holds the screen as one value (Loading, Failed or Content) that dispatchIntent replaces, and the
 * constructor's Load fills it from the server. The picker, birth-year and save intents act only on
 * Content. A save needs a birth year and no save already running, and sends the year with each
 * group's selected codes. One-off outcomes go out on effects rather than in the state, and
 * optionsOpened turns true at the first picked year and stays true after that.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import response.ApiErrors
import selection.OptionSelectState
import useroption.UserOptionGroup
import useroption.UserOptionsRequest

/**
 * The member's options after a sign-up: the birth year first (the questions open once it is
 * picked), then the questions that the server lists (a child, skin type, personal colour, skin,
 * scalp and health concerns); a save keeps them in the member's profile, a skip leaves unsaved.
 */
class UserOptionSelectViewModel(private val api: ApiService) : ViewModel() {

    /**
     * Loading lasts until a fetch ends. Failed follows a fetch that threw or answered no data, and
     * Content follows any other answer.
     */
    sealed interface UserOptionSelectViewState {
        data object Loading : UserOptionSelectViewState

        data object Failed : UserOptionSelectViewState

        /**
         * selections has one entry per group code, built in load, so it always has the same keys
         * as groups.
         */
        data class Content(
            val birthYear: Int?,
            val groups: List<UserOptionGroup>,
            val selections: Map<String, OptionSelectState>,
            val showsBirthYearPicker: Boolean = false,
            val isSaving: Boolean = false,
        ) : UserOptionSelectViewState {
            /**
             * Answers null when the server listed no group with that code.
             */
            fun group(code: String): UserOptionGroup? = groups.firstOrNull { it.code == code }

            /**
             * getValue throws for a code that has no group, so callers should pass only codes from
             * groups.
             */
            fun selection(code: String): OptionSelectState = selections.getValue(code)

            /**
             * The child question appears only when the server listed a group coded HAS_BABY.
             */
            fun showsHasBaby(): Boolean = group(HAS_BABY) != null

            fun showsHasBabySection(): Boolean = showsHasBaby()

            /** The questions take answers once the birth year is picked. */
            fun isOptionsEnabled(): Boolean = birthYear != null
        }
    }

    sealed interface UserOptionSelectIntent {
        data object Load : UserOptionSelectIntent
        data object OpenBirthYearPicker : UserOptionSelectIntent
        data class PickBirthYear(val year: Int) : UserOptionSelectIntent
        /** The birth year picker is closed. */
        data object Dismiss : UserOptionSelectIntent
        data object Save : UserOptionSelectIntent
        data object Skip : UserOptionSelectIntent
    }

    /** What the screen does once: close (saved or skipped), or tell of a failed save. */
    sealed interface Intent2 {
        data class Finish(val saved: Boolean) : Intent2
        data class ShowMessage(val message: String) : Intent2
    }

    /**
     * Starts at Loading, and the Load sent from init then replaces it.
     */
    private val state = MutableStateFlow<UserOptionSelectViewState>(UserOptionSelectViewState.Loading)
    val viewState: StateFlow<UserOptionSelectViewState> = state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost. The spare room for 4 lets
     * tryEmit and emit go through without waiting on a collector.
     */
    private val events = MutableSharedFlow<Intent2>(extraBufferCapacity = 4)
    val effects: SharedFlow<Intent2> = events

    /** True once a birth year is picked: the screen then scrolls to the first question. */
    private val birthYearPicked = MutableStateFlow(false)
    /**
     * Nothing shown here sets it back to false, so a second picked year leaves it true.
     */
    val optionsOpened: StateFlow<Boolean> = birthYearPicked.asStateFlow()

    /**
     * The fetch starts as soon as the view model is made.
     */
    init {
        dispatchIntent(UserOptionSelectIntent.Load)
    }

    /**
     * content is read once, before the when. Every intent except Load and Skip does nothing while
     * the state is Loading or Failed. For example, PickBirthYear(1990) on Content with the picker
     * open gives birthYear 1990 with the picker closed, and optionsOpened becomes true.
     */
    fun dispatchIntent(intent: UserOptionSelectIntent) {
        val content = state.value as? UserOptionSelectViewState.Content
        when (intent) {
            UserOptionSelectIntent.Load -> load()
            UserOptionSelectIntent.OpenBirthYearPicker -> content?.let { state.value = it.copy(showsBirthYearPicker = true) }
            UserOptionSelectIntent.Dismiss -> content?.let { state.value = it.copy(showsBirthYearPicker = false) }
            is UserOptionSelectIntent.PickBirthYear -> content?.let {
                state.value = it.copy(birthYear = intent.year, showsBirthYearPicker = false)
                birthYearPicked.value = true
            }
            // A Save is dropped before a birth year is picked and while a save is running, so
            // repeated taps start one request.
            UserOptionSelectIntent.Save -> content?.takeIf { it.isOptionsEnabled() && !it.isSaving }?.let(::save)
            // Skip works in any state, even while Loading or Failed, and saves nothing.
            UserOptionSelectIntent.Skip -> events.tryEmit(Intent2.Finish(saved = false))
        }
    }

    /**
     * Every Load, the first one included, goes back to Loading before the fetch.
     */
    private fun load() {
        state.value = UserOptionSelectViewState.Loading
        viewModelScope.launch {
            // The !! turns a missing data field into an exception, so runCatching maps it to
            // Failed, the same as a network error.
            state.value = runCatching { api.getUserOptions().data!! }.fold(
                onSuccess = { options ->
                    val groups = options.groups.orEmpty().map { it.withScrollRule() }
                    UserOptionSelectViewState.Content(
                        birthYear = options.birthYear,
                        groups = groups,
                        selections = groups.associate {
                            // Each group takes its multiple flag and the codes the server already
                            // holds for it. A group the server has no answer for starts with an
                            // empty set.
                            it.code to OptionSelectState(it.multiple, options.selected?.get(it.code).orEmpty().toSet())
                        },
                    )
                },
                onFailure = { UserOptionSelectViewState.Failed },
            )
        }
    }

    /**
     * isSaving is set before the request, which blocks a second Save. After a success it stays set
     * while the screen finishes. After a failure it goes back to the content passed in.
     */
    private fun save(content: UserOptionSelectViewState.Content) {
        state.value = content.copy(isSaving = true)
        viewModelScope.launch {
            // birthYear!! holds because Save is only dispatched here when isOptionsEnabled is
            // true. Each group's set is sent as a list under its code.
            val request = UserOptionsRequest(content.birthYear!!, content.selections.mapValues { it.value.selected.toList() })
            runCatching { api.updateUserOptions(request) }.fold(
                onSuccess = { events.emit(Intent2.Finish(saved = true)) },
                onFailure = { error ->
                    state.value = content.copy(isSaving = false)
                    events.emit(Intent2.ShowMessage(ApiErrors.parse(error)?.message ?: "The options could not be saved."))
                },
            )
        }
    }

    /**
     * Group codes as the server names them; showsHasBaby looks up HAS_BABY.
     */
    companion object {
        const val HAS_BABY = "hasBaby"
        const val SKIN_TYPE = "skinType"
        const val PERSONAL_COLOR = "personalColor"
        const val SKIN_CONCERN = "skinConcern"
        const val SCALP_CONCERN = "scalpConcern"
        const val HEALTH_CONCERN = "healthConcern"
    }
}
