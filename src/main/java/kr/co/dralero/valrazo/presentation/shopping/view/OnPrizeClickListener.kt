package kr.co.dralero.valrazo.presentation.shopping.view

/**
 * A screen that opens the benefit page a prize belongs to, on the sub-tab [subTabPosition] when
 * one is given.
 */
interface OnPrizeClickListener {
    fun onPrizeClick(subTabPosition: Int?)
}
