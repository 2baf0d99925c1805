package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

/**
 * One-off requests from my page's view model to its screen.
 */
sealed interface MyPageSideEffect {
    /** Scroll the page back to its top (the tab was tapped again). */
    data object ScrollToTop : MyPageSideEffect
}
