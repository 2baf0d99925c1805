package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * Stateless default thunk; safe to invoke any number of times.
 */
object NoOpUnitThunk : () -> Unit {
    override fun invoke() {
        // No-op implementation for invoke method
    }
}
