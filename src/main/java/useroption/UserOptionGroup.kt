package useroption

/**
 * One question of the member's options after a sign-up (skin type, personal colour, concerns...),
 * as the server lists it under `users/me/options`: its [code], [title], whether several options
 * may be picked ([multiple]) and its [options].
 */
data class UserOptionGroup(
    val code: String,
    val title: String,
    val multiple: Boolean,
    val options: List<Option>,
) {
    /** An answer; picking one of a single-choice question moves on to the next question. */
    data class Option(val optionId: Int, val name: String, val scrollsNext: Boolean) {
        fun id(): Int = optionId

        fun shouldScrollNext(): Boolean = scrollsNext
    }

    /** The options with [scrollsNext] set as a question of this kind has it. */
    fun withScrollRule(): UserOptionGroup = copy(options = options.map { it.copy(scrollsNext = !multiple) })
}

/** The member's options: the questions, the birth year and the picked option ids by question code. */
data class UserOptions(
    val birthYear: Int?,
    val groups: List<UserOptionGroup>?,
    val selected: Map<String, List<Int>>?,
)

/** What the options screen saves. */
data class UserOptionsRequest(val birthYear: Int, val selected: Map<String, List<Int>>)
