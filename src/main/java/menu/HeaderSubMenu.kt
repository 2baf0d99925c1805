package menu

/** The heading of a menu's section: its name with an image and an arrow. */
data class HeaderSubMenu(
    override val id: Int,
    val name: String,
    val imageUrl: String?,
    override val link: String,
) : SubMenu
