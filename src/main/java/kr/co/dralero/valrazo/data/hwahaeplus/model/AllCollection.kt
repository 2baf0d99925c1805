package kr.co.dralero.valrazo.data.hwahaeplus.model

/** All the beauty contents. */
class AllCollection : ValraZoPlusCollection
