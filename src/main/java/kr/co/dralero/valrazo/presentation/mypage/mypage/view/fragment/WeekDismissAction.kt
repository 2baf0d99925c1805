package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

/**
 * 마이페이지 이벤트를 비운 뒤 앱 설정 동작을 실행합니다.
 */
internal class WeekDismissAction(
    private val fragment: BottomMyPageFragment
) : () -> Unit {
    override fun invoke() {
        // The event is cleared first, so it stays cleared even if opening settings throws.
        getMyPageViewModelOf(fragment).clearEvent()
        callOpenAppSettings(fragment)
    }
}
