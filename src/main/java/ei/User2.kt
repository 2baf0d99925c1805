package ei

/**
 * The signed-in user.
 */
data class User2(val id: String)
