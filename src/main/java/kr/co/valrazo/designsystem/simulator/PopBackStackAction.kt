package kr.co.valrazo.designsystem.simulator

import androidx.navigation.r_2

/**
 * Every call runs S on the r_2 given at construction; no other state is kept.
 */
class PopBackStackAction(private val navController: r_2) : () -> Unit {
    override fun invoke() {
        navController.S()
    }
}
