package gender

/**
 * A user's gender as the server names it.
 */
enum class Gender(val value: String) {
    FEMALE("여성"),
    MALE("남성");

    companion object {
        /** The gender named [value]; a name the app doesn't know counts as female, the default. */
        fun from(value: String): Gender = entries.firstOrNull { it.value == value } ?: FEMALE
    }
}
