/*
 * Plays a Lottie animation from a raw resource, looping endlessly, drawn at a fixed 20dp size.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun VoteLottieAnimation(animRes: Int, modifier: Modifier = Modifier) {
    // The composition loads asynchronously, so anim stays null and nothing is drawn until parsing
    // finishes.
    val anim by rememberLottieComposition(LottieCompositionSpec.RawRes(animRes))
    // Passing progress as a lambda lets each frame be read at draw time rather than recomposing
    // this function on every tick.
    val animationState = animateLottieCompositionAsState(anim, iterations = LottieConstants.IterateForever)
    LottieAnimation(
        composition = anim,
        progress = { animationState.value },
        modifier = modifier.size(20.dp)
    )
}
