package kr.co.dralero.valrazo.presentation.review

/** The kinds of review photos that the photo slide asks for; the default takes every kind. */
object ReviewImageType {
    @JvmStatic
    fun defaultTypeString(): String = "all"
}
