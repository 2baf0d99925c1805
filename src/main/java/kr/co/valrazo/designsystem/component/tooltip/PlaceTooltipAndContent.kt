/*
 * Placement block for HDSTooltipBoxLayout that puts both placeables at the origin, content first,
 * so the tooltip layer is drawn above it.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.layout.Placeable

internal class PlaceTooltipAndContent(
    private val contentPlaceable: Placeable,
    private val tooltipPlaceable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            contentPlaceable.placeRelative(0, 0)
            tooltipPlaceable.placeRelative(0, 0)
        }
    }
}
