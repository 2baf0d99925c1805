/*
 * Singleton (common.FocusEvent) -> Unit; invoke returns at once without reading the event.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ConsumerK0 : (common.FocusEvent) -> Unit {
    override fun invoke(state: common.FocusEvent) {}
}
