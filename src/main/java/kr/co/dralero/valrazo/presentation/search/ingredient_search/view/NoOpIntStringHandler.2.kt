package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * Accepts an id and a name and does nothing with either.
 */
internal object NoOpIntStringHandler : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) = Unit
}
