package kr.co.valrazo.designsystem.component.tab

/** The subcomposition slots of the scrollable tab row. */
internal enum class TabSlots {
    Tabs,
    HighlightTabs,
    Divider,
    Indicator,
}
