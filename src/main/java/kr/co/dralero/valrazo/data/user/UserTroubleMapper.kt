package kr.co.dralero.valrazo.data.user

/** A ranking link's skin trouble (its code) as the skin-type ranking's keyword: the code as text. */
object UserTroubleMapper {
    fun toKeyword(trouble: Int): String = trouble.toString()
}
