/*
 * Defines a private composable lambda that draws a top-positioned Shadow.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.runtime.Composable
import ds.ShadowPosition
import kr.co.valrazo.designsystem.foundation.shadow.Shadow

private val HomeShadowLambda: @Composable () -> Unit = @Composable {
    Shadow(position = ShadowPosition.TOP)
}
