package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * Action that always returns null (equivalent to null selector)
 */
object NullResultAction : (Any?) -> Nothing? {
    /**
     * Returns null for every input, null included, and reads nothing.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
