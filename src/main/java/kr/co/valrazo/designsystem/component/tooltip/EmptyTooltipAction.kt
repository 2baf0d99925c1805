/*
 * A do-nothing click action that lets the tooltip bubble be clickable with no effect.
 */
package kr.co.valrazo.designsystem.component.tooltip

internal class EmptyTooltipAction : () -> Unit {
    override fun invoke() {
    }
}
