/*
 * Object of type (common.FocusEvent) -> Unit that can be passed wherever that callback type is
 * required.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op consumer
 */
internal object ItemConsumerB1 : (common.FocusEvent) -> Unit {
    override fun invoke(state: common.FocusEvent) {}
}
