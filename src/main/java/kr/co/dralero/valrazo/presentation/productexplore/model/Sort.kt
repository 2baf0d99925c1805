package kr.co.dralero.valrazo.presentation.productexplore.model

/** One line of the sort sheet: its place, its title and an optional tooltip. */
data class Sort(val index: Int, val title: String, val toolTip: ToolTip?) {
    data class ToolTip(val title: String, val description: String)
}
