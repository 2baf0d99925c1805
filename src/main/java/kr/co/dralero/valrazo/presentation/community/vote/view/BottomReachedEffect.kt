package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.State

// 맨 밑에 닿았을 때 -> Observing 용
suspend fun BottomReachedEffect(
    callback: () -> Unit,
    isBottomReached: State<Boolean>
) {
    // Acts only on the value read at this call: nothing happens while false, and each call made
    // while true fires the callback again.
    if (isBottomReached.value) {
        callback()
    }
}
