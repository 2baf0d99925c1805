package kr.co.dralero.valrazo.presentation.inner_beauty.compare.model

/** The brand of a compared food. */
data class Brand(val id: Int, val name: String)
