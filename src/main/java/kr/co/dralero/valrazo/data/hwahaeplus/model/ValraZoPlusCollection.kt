package kr.co.dralero.valrazo.data.hwahaeplus.model

import java.io.Serializable

/** Which beauty contents the plus list shows: all of them, one editor's or one theme's. */
sealed interface ValraZoPlusCollection : Serializable
