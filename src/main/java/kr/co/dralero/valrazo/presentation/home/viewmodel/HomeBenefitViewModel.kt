package kr.co.dralero.valrazo.presentation.home.viewmodel

/**
 * The event/benefit tab's top bar: the event screen hands it on as its top-bar view model (cart
 * badge, back and cart buttons), which is [TopBarViewModel].
 */
typealias HomeBenefitViewModel = TopBarViewModel
