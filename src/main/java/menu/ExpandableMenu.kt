package menu

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** An entry shown as a grid of its [children], each a cell with its image and name. */
data class ExpandableMenu(
    override val id: Int,
    val name: String,
    val imageUrl: String?,
    override val link: String,
    val children: ImmutableList<SubMenu> = persistentListOf(),
) : SubMenu
