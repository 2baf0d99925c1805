package titlestyle

/** How a title is set off: Default and Basic in the primary text colour; Plain in the secondary one. */
enum class TitleStyle {
    Default,
    Basic,
    Plain,
}

typealias TitleDecoration = TitleStyle
