package kr.co.dralero.valrazo.data.hwahaeplus.model

/** The beauty contents of one theme. */
data class ThemeCollection(val themeId: Int) : ValraZoPlusCollection
