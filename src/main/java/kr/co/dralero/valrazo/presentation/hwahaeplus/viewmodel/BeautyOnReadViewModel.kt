/*
 * Marks a beauty-on item as read. A view Intent is mapped one to one onto the matching Action, and
 * the Action starts the use case's post call, passing the same beautyonId. Both steps are
 * overrides of BaseViewModel3.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel3
import domain.BeautyOnReadUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mvi.HomeAction
import mvi.ViewIntent

class BeautyOnReadViewModel(
    private val beautyOnReadUsecase: BeautyOnReadUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel3<BeautyOnReadViewModel.Intent, BeautyOnReadViewModel.Action>() {

    sealed class Action : HomeAction {
        data class BeautyOnRead(val beautyonId: Int) : Action()
    }

    sealed class Intent : ViewIntent {
        data class BeautyOnRead(val beautyonId: Int) : Intent()
    }

    override fun mapIntent(intent: Intent): Action = when (intent) {
        is Intent.BeautyOnRead -> Action.BeautyOnRead(intent.beautyonId)
    }

    override fun handleAction(action: Action) {
        when(action){
            is Action.BeautyOnRead ->{
                // The post runs on the injected dispatcher within viewModelScope, so clearing the
                // view model cancels it; its result is neither read nor exposed.
                viewModelScope.launch(ioDispatcher){
                    beautyOnReadUsecase.postBeautyOnRead(action.beautyonId)
                }
            }
        }
    }
}
