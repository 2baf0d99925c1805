package menu

/** A plain text entry. */
data class SingleMenu(
    override val id: Int,
    val name: String,
    override val link: String,
) : SubMenu
