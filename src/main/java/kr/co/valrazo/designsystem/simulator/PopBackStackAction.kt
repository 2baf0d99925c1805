package kr.co.valrazo.designsystem.simulator

import androidx.navigation.NavController

/**
 * Every call pops the back stack of the NavController given at construction; no other state is kept.
 */
class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
