package kr.co.dralero.valrazo.presentation.award.model

import award.AwardHome

/** An award as its detail shows it: its title and categories (the detail's tabs). */
data class Award(val id: Int, val title: String, val year: Int, val categories: List<Category>) {
    data class Category(val code: String, val name: String)

    companion object {
        fun create(awardId: Int, home: AwardHome): Award = Award(
            awardId, home.title.orEmpty(), home.year,
            home.categories.orEmpty().map { Category(it.code.orEmpty(), it.name) },
        )
    }
}
