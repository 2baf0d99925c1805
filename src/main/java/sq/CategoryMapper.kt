package sq

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.CategoryNode

/** The category sheet's rows: each category followed by its sub-categories, in one list. */
object CategoryMapper {
    fun map(categories: List<CategoryNode>): List<CategoryNode> =
        categories.flatMap { listOf(it) + map(it.children) }
}
