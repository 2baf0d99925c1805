package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws nothing, so the modified content stays hidden.
object NoOpDrawModifier : DrawModifier {
    /**
     * Never calls drawContent(); layout and pointer input still run.
     */
    override fun ContentDrawScope.draw() {
    }
}
