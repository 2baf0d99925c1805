/*
 * A no-argument click action that sends BackIntent to the given TopBarViewModel. What going back
 * does is left to that view model.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import kr.co.dralero.valrazo.presentation.home.viewmodel.BackIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel

class TopBarBackAction(
    private val topBarViewModel: TopBarViewModel,
) : () -> Unit {

    override fun invoke() {
        topBarViewModel.dispatchIntent(BackIntent)
    }
}
