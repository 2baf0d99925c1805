package menu

/**
 * An entry of the category tab's menu column (the left-hand one). Its [items] stand in the sub
 * menu list from [subMenuStartIndex] on, so a tap on the menu scrolls that list there.
 */
data class Menu(
    val name: String,
    val items: List<SubMenu>,
    val subMenuStartIndex: Int,
)
