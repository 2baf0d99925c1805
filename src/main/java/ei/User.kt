package ei

/** A review writer's tag: their skin type, their age group or their skin concern. */
object User {
    fun fromSkinTypeCode(code: String?): String? = code?.takeIf { it.isNotBlank() }?.let { "${it.replaceFirstChar { c -> c.uppercase() }} skin" }

    fun fromAge(age: Int?): String? = age?.takeIf { it >= 10 }?.let { "${it / 10 * 10}s" }

    fun fromSkinConcern(concern: String?): String? = concern?.takeIf { it.isNotBlank() }
}
