/*
 * Renders the title as a list item, passing the stored placement callback straight through to
 * Title.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

class VoteTitleItemRenderer(
    private val onTitleOnPlaced: ((LayoutCoordinates) -> Unit),
) {

    @Composable
    fun renderTitleItem(
        item: LazyItemScope,
    ) {
        // This class keeps no layout state of its own; coordinates go only to the callback.
        Title(onTitleOnPlaced = onTitleOnPlaced)
    }
}
