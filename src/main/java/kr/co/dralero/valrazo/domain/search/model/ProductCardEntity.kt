package kr.co.dralero.valrazo.domain.search.model

/** A product as a product card shows it: its name and its image. */
interface ProductCardEntity {
    fun getName(): String

    fun imageUrl(): String?
}
