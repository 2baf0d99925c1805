package review

/**
 * The skin tone group that pigment images are taken from; [content] is its label on the skin tone
 * tabs, and the skin tones of the server name their group by the constant's name.
 */
enum class ImageSource(val content: String) {
    ALL("All"),
    SPRING_WARM("Spring warm"),
    SUMMER_COOL("Summer cool"),
    FALL_WARM("Fall warm"),
    WINTER_COOL("Winter cool");

    companion object {
        /** The group of a tab's label; [ALL] for any other text. */
        @JvmStatic
        fun fromContent(content: String): ImageSource = entries.firstOrNull { it.content == content } ?: ALL
    }
}
