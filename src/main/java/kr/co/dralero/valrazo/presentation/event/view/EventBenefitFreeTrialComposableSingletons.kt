/*
 * Holds one shared composable lambda for a lazy list item that draws a 12-step vertical spacer and
 * then a blank full-width block 50 dp high.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer

object EventBenefitFreeTrialComposableSingletons {
    /**
     * Because the lambda lives in an object, every caller reuses this same instance.
     */
    val freeTrialBenefitLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(spacingSize = SpacingSize.SPACING_12)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        )
    }
}
