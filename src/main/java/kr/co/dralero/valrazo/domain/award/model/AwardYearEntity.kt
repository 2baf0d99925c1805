package kr.co.dralero.valrazo.domain.award.model

/** A year that the award home offers (its id is the year); a legacy year has the before-2023 page. */
data class AwardYearEntity(val id: Int, val year: Int, val isLegacy: Boolean) {
    /** The year as the year filter's logs name it. */
    val filterType: String get() = year.toString()
}
