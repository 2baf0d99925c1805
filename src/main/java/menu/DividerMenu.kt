package menu

/** A line between two sections; it opens nothing. */
data class DividerMenu(override val id: Int) : SubMenu {
    override val link: String get() = ""
}
