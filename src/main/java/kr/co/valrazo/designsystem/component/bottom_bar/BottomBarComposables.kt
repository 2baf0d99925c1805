/*
 * Holds a ready-made composable lambda that draws one bottom bar item from its data.
 */
package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object BottomBarComposables {
    /**
     * Ignores the index and passes the item and modifier to the HDSBottomBarItem overload that
     * takes an item.
     */
    val itemLambda:
        @Composable
        (
            index: Int,
            item: HDSBottomBarItem,
            modifier: Modifier,
        ) -> Unit = { _, item, itemModifier ->
            HDSBottomBarItem(
                item = item,
                modifier = itemModifier,
            )
        }
}
