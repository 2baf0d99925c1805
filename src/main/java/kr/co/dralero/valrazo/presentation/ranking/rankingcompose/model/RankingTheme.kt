package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model

import app.ranking.RankingType
import catalog.Category
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.CategoryNode
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import ranking.Ranking
import summary.RankingTypes
import theme.RankingLayout

/**
 * A ranking as the ranking detail shows it: one tab (the ranking itself) whose pages are its
 * category and that category's sub-categories, each page's id being its category's id. A page id
 * that is not one of them stands for the ranking's own category.
 */
class RankingTheme(
    val id: Int,
    val title: String,
    private val type: RankingType,
    private val englishName: String,
    private val category: Category?,
) {
    private val root: Node? = category?.let { Node(it, it.children.orEmpty().map { child -> Node(child, emptyList()) }) }
    private val nodes: List<Node> = listOfNotNull(root) + root?.nodes.orEmpty()

    /** The tabs: the ranking alone, so no tab row is drawn. */
    val themes: List<RankingTheme> get() = listOf(this)
    val tabName: String get() = title
    val isChildTab: Boolean get() = true
    val isShoppingType: Boolean get() = type == RankingType.SHOPPING
    val isEmptyCategory: Boolean get() = root == null

    fun type(): RankingType = type
    fun title(): String = title
    fun themeId(): Int = id
    fun englishName(): String = englishName
    fun query(): String? = null
    fun hasFilter(): Boolean = false
    fun hasAttribute(pageId: Int): Boolean = false
    fun getAttributeCategory(pageId: Int): AttributeCategory? = null

    fun layout(): RankingLayout = when (type) {
        RankingType.BRAND -> RankingLayout.BRAND
        RankingType.SHOPPING -> RankingLayout.GRID
        else -> RankingLayout.LIST
    }

    fun findCategory(pageId: Int): Node? = nodes.firstOrNull { it.id == pageId }

    /** The chip row of a page: the ranking's category with its sub-categories. */
    fun getCategory(pageId: Int): Node? = root

    fun category(pageId: Int): Node? = findCategory(pageId) ?: root

    fun page(pageId: Int): Page? = category(pageId)?.let { Page(it, this) }

    fun categoryCode(pageId: Int): String? = category(pageId)?.code

    fun categoryCodeOf(pageId: Int): String? = categoryCode(pageId)

    /** One page: a category of the ranking. */
    class Page(private val node: Node, private val theme: RankingTheme) {
        fun pageNumber(): Int = node.id
        fun categories(): List<Node> = listOf(node)
        fun theme(): RankingTheme = theme
    }

    /** A category chip: a category, with its sub-categories under the ranking's own one. */
    class Node(private val category: Category, val nodes: List<Node>) : CategoryNode {
        val code: String? get() = category.code

        /** The page (category id) that a tap on this chip selects. */
        val page: Int get() = category.id
        override fun getId(): Int = category.id
        override fun getName(): String = category.name
        override fun getIcon(): IconSet? = null
        override fun isExpandable(): Boolean = nodes.isNotEmpty()
        override fun getChildren(): List<CategoryNode> = nodes
    }

    /** A category's attributes (none of the server's rankings has any). */
    class AttributeCategory(val attributes: List<AttributeItem>)

    companion object {
        fun fromInfo(ranking: Ranking): RankingTheme = RankingTheme(
            ranking.id,
            ranking.name.orEmpty(),
            RankingTypes.of(ranking.type),
            ranking.englishName.orEmpty(),
            ranking.category,
        )
    }
}

/** One attribute of a category (its label and option name). */
class AttributeItem(val text: String, val optionName: String)
