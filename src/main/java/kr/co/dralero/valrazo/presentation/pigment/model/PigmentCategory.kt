package kr.co.dralero.valrazo.presentation.pigment.model

import java.io.Serializable

/** A kind of colour photo (a section and tab of the pigment gallery). */
data class PigmentCategory(val id: Int, val name: String) : Serializable
