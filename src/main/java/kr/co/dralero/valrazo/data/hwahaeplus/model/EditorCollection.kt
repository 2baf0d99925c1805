package kr.co.dralero.valrazo.data.hwahaeplus.model

/** The beauty contents of one editor. */
data class EditorCollection(val editorId: Int) : ValraZoPlusCollection
