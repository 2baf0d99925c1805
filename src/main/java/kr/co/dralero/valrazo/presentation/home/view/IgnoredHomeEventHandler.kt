package kr.co.dralero.valrazo.presentation.home.view

import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel

/**
 * 이벤트를 받아도 아무 동작도 하지 않는 기본 처리기
 */
internal object IgnoredHomeEventHandler : (HomeViewModel.Event) -> Unit {
    /**
     * The object holds no state, so one shared instance serves every caller.
     */
    override fun invoke(data: HomeViewModel.Event) {
    }
}
