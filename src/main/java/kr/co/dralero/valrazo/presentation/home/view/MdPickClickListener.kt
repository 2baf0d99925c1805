/*
 * Click handler that ignores the clicked view and forwards its fixed index and MdPick item to
 * HomeFragment.onMdPickClick.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.view.View
import mdpick.MdPick

class MdPickClickListener(private val fragment: HomeFragment, private val index: Int, private val mdPick: MdPick) : Function1<View, Unit> {
    public override operator fun invoke(it: View) {
        HomeFragment.onMdPickClick(fragment, index, mdPick)
    }
}
