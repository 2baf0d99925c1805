package kr.co.valrazo.designsystem.simulator

import androidx.navigation.NavController as r_2

/**
 * Every call pops the back stack of the r_2 given at construction; no other state is kept.
 */
class PopBackStackAction(private val navController: r_2) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
