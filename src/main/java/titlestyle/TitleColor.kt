package titlestyle

/** The colour of a title's text: Default is the primary text colour. */
enum class TitleColor {
    Default,
}

typealias ColorStyle = TitleColor
