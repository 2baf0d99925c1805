package kr.co.valrazo.designsystem.simulator

/** An entry of the simulator's drawer: a clickable item, or a Header that titles a group. */
interface DrawerItem {
    fun label(): String

    interface Header : DrawerItem {
        fun title(): String
    }
}
