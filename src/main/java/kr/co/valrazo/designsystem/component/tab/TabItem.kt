package kr.co.valrazo.designsystem.component.tab

/** One tab of a tab row: its title. */
data class TabItem(val text: String)
