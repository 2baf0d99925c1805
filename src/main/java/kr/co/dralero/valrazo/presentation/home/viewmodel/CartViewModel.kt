package kr.co.dralero.valrazo.presentation.home.viewmodel

/**
 * The home tab's cart button (its badge and the cart it opens), shared with the main screen: the
 * top bars' [TopBarViewModel].
 */
typealias CartViewModel = TopBarViewModel
