/*
 * Closes the scaffold's navigation drawer; being a suspend function, it must run inside a
 * coroutine.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.material.ScaffoldState

suspend fun CloseDrawerSuspendLambda(
    scaffoldState: ScaffoldState
) {
    scaffoldState.drawerState.close()
}
