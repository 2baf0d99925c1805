package kr.co.dralero.valrazo.presentation.shopping.view

/**
 * A tab whose sub-tab MainActivity can choose from a link, and whose content it can reload.
 */
interface SubTabNavigator {
    fun setSubTabPosition(position: Int)

    fun reload()
}
