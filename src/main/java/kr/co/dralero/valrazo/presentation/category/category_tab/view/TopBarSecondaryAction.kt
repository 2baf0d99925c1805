/*
 * A no-argument click action that sends SecondaryIntent to the given TopBarViewModel.
 * TopBarContent uses it for the trailing badge.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import kr.co.dralero.valrazo.presentation.home.viewmodel.SecondaryIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel

class TopBarSecondaryAction(
    private val topBarViewModel: TopBarViewModel,
) : () -> Unit {

    override fun invoke() {
        topBarViewModel.dispatchIntent(SecondaryIntent)
    }
}
