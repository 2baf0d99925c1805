package titlestyle

/** A line of text under a title. */
sealed class TitleDescription(val text: String) {
    class Plain(text: String) : TitleDescription(text)
}
