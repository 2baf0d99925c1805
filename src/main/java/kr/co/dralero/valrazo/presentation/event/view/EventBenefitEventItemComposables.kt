/*
 * Supplies a lazy-list item body that only adds vertical room: a SPACING_12 Spacing followed by an
 * empty full-width Spacer 50 dp tall.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize

object EventBenefitEventItemComposables {

   /**
    * Typed as a LazyItemScope receiver lambda so a lazy list's item block can take it directly as
    * its content, e.g. item(content = content).
    */
   val content: @Composable LazyItemScope.() -> Unit = {
        Spacing(SpacingSize.SPACING_12)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        )
    }
}
