package model

/**
 * The hazard band of an ingredient's EWG grade: 1-2 green, 3-6 yellow, 7-10 red, none without a
 * grade. A range such as "1_3" is read by its first grade.
 */
enum class EwgGrade {
    GREEN, YELLOW, RED, NONE;

    companion object {
        fun fromValue(grade: String?): EwgGrade? {
            if (grade.isNullOrBlank()) return NONE
            return when (grade.substringBefore('_').trim().toIntOrNull()) {
                null -> null
                in 1..2 -> GREEN
                in 3..6 -> YELLOW
                in 7..10 -> RED
                else -> null
            }
        }
    }
}
