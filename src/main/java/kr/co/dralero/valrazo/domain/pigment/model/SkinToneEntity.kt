package kr.co.dralero.valrazo.domain.pigment.model

/** A member's skin tone for a pigment review: the server's skin tone id and its name (null when only the id is known). */
data class SkinToneEntity(val id: Int, val name: String?)
