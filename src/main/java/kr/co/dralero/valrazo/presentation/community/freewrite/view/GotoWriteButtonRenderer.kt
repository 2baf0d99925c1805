/*
 * Renders the empty-list placeholder as a list item, centring it in a full-width box and
 * forwarding the write-button click callback to it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GotoWriteButtonRenderer(
    private val onGotoWriteClick: () -> Unit,
) {

    @Composable
    fun renderGotoWriteButton(
        item: LazyItemScope,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(600.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Clicks are handled entirely by the callback given to the constructor.
            CommunityMyListEmpty(onGotoWriteClick)
        }
    }
}
