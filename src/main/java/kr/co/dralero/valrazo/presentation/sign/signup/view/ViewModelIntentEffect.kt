/*
 * Sends the fixed Dismiss intent to UserOptionSelectViewModel whenever invoked from a coroutine.
 * It takes no arguments, so the intent can never vary.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

/**
 * 뷰모델 인텐트를 비동기적으로 디스패치하는 사이드 이펙트.
 */
private class ViewModelIntentEffect(
    private val viewModel: UserOptionSelectViewModel,
) {
    suspend operator fun invoke() {
        viewModel.dispatchIntent(UserOptionSelectViewModel.UserOptionSelectIntent.Dismiss)
    }
}
