/*
 * Draws the attribute tab row with a 16 dp gap below it, as a composable function object built
 * from an attribute parent, the screen callbacks and the tab state. Nothing is drawn when the
 * parent is null or not visible.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingAttributeParent

internal class AttributeParentContent(
    private val attributeParent: RankingAttributeParent?,
    private val listener: RankingScreenCallbacks,
    private val state: RankingTabState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (attributeParent?.isVisible == true) {
            val attributes = attributeParent.attributes

            // The selected id becomes a row position, and a missing id gives -1, which is clamped
            // to the first tab: ids a, b, c with b selected give 1, and with z selected give 0.
            val selectedIndex = attributes.indexOfFirst {
                it.id == (state as RankingTabState.Selected).selectedId
            }.coerceAtLeast(0)

            ShowAttributeRow(
                attributes = attributes,
                selectedIndex = selectedIndex,
                onTabChanged = listener,
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
