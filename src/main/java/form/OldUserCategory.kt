package form

/** The gender that an old account gives; [code] is the server's. */
enum class OldUserCategory(val code: String, val label: String) {
    FEMALE("female", "여성"),
    MALE("male", "남성"),
}
