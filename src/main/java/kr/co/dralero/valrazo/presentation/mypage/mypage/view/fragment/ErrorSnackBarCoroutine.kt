/*
 * Shows the error snackbar on the given scope when the current my-page UI state reports an error,
 * and does nothing otherwise.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

/**
 * UI 상태에 오류가 있으면 오류 스낵바를 표시합니다.
 */
internal fun checkErrorSnackBar(
    errorSnackBarState: SnackBarState,
    coroutineScope: CoroutineScope,
    uiState: State<*>
) {
    // uiState is a star-projected State, so getMyPageUiStateValue supplies the value whose
    // hasError is checked.
    val uiStateValue = getMyPageUiStateValue(uiState)
    if (uiStateValue.hasError()) {
        errorSnackBarState.show(coroutineScope)
    }
}
