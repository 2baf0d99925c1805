package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionA : () -> Unit {
    /**
     * Does nothing; one shared object instance serves every caller.
     */
    override fun invoke() {
        // Intentional no-op
    }
}
