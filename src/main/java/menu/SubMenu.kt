package menu

/**
 * An entry of the category tab's sub menu list (the right-hand column): [id] names it in the logs
 * and [link] is the app link that a tap opens.
 */
sealed interface SubMenu {
    val id: Int
    val link: String
}
