/*
 * Opens the home view model's landing URL through the fragment's internal link manager, then logs
 * the top-bar event with that same URL.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

/**
 * 랜딩 URL을 열고 로그를 남깁니다.
 */
internal class OpenLinkAction(
    private val fragment: BottomMyPageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getInternalLinkManager()
            .openLink(fragment.requireContext(), getHomeViewModelOf(fragment).landingUrl())
        callLogValraZoWeekTopBar(fragment, getHomeViewModelOf(fragment).landingUrl())
    }
}
