/*
 * A size-change callback that stores the measured pixel height in height2, the value
 * WinnerHeightAnimation animates to at stage 2.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class Popup2BHeightCallback(
    private val height2: MutableIntState
) : (IntSize) -> Unit {
    fun setHeight2(size: IntSize) {
        height2.intValue = size.height
    }
    override fun invoke(p1: IntSize) {
        setHeight2(p1)
    }
}
