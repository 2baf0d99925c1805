package zp

import lj.Category

/** A tab of the shop's goods list: a category and the sub-categories it offers. */
data class CategoryTab(val id: Int, val code: String, val title: String, val subCategories: List<CategoryTab> = emptyList())

object CategoryTabMapper {
    fun toCategoryTab(category: Category) = CategoryTab(category.id, category.code, category.name)
}
