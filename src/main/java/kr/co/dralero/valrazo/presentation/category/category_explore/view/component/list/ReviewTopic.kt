package kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list

/** A topic that reviews of a product name, and whether they speak well of it. */
data class ReviewTopic(
    val name: String,
    val isPositive: Boolean,
)
