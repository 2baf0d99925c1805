/*
 * Forwards each invocation unchanged to the stored click callback, adding no behavior of its own.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

/**
 * 화해위크 클릭 콜백을 호출합니다.
 */
internal class ValraZoWeekClickAction(
    private val onValraZoWeekClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onValraZoWeekClick()
    }
}
