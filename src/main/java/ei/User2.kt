package ei

/**
 * The signed-in user: the id, and the profile that my page keeps in step with the server.
 */
data class User2(
    val id: String,
    val nickname: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val skinType: String? = null,
    val skinConcerns: List<String>? = null,
    val profileImageUrl: String? = null,
    val isAdult: Boolean = false,
    val grade: String? = null,
    /** The session of the sign-in that stored this user, when the server gave one. */
    val sessionId: String? = null,
) {
    /** A user without an id is nobody signed in. */
    val isLoggedIn: Boolean
        get() = id.isNotEmpty()

    companion object {
        /** The birth years that a member can pick, oldest first: 100 years back to 14 years ago. */
        fun presetList(): List<Int> {
            val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            return ((year - 100)..(year - 14)).toList()
        }

        fun isValidIndex(index: Int): Boolean = index in presetList().indices
    }
}
