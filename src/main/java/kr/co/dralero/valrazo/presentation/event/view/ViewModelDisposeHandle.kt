package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.runtime.DisposableEffectResult
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel

/**
 * ViewModel dispose Intent를 dispatch하는 DisposableEffectResult
 * DisposableEffect의 onDispose 콜백에서 사용
 */
class ViewModelDisposeHandle(
    private val viewModel: EventViewModel
) : DisposableEffectResult {

    /**
     * Runs once when the owning DisposableEffect leaves composition, and sends Dispose to the view
     * model.
     */
    override fun dispose() {
        viewModel.dispatchIntent(EventViewModel.Intent.Dispose)
    }
}
