package kr.co.dralero.valrazo.presentation.dealevent.view

/** A tab hosting sub-pages that can go back to its home page (when a sub-page cannot be shown). */
interface HomeBackHandler {
    fun onBackToHome()
}
