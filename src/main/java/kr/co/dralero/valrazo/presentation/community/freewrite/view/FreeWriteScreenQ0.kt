package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect

// Clips only what is drawn above the top edge; content may still overflow sideways and downwards.
private fun Modifier.clipToTop(): Modifier = drawWithContent {
    // The unbounded left, right and bottom edges leave the top as the only limit.
    clipRect(
        left = -Float.MAX_VALUE,
        top = 0f,
        right = Float.MAX_VALUE,
        bottom = Float.MAX_VALUE
    ) {
        // The qualified receiver is needed because drawContent exists only on the outer content
        // scope.
        this@drawWithContent.drawContent()
    }
}
