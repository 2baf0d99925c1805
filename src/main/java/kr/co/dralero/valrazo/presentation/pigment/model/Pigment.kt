package kr.co.dralero.valrazo.presentation.pigment.model

import java.io.Serializable
import pigment.PigmentReview

/** A colour photo of a product as the pigment screens show it: its image, kind, shade and skin tone, and the pigment review it came with. */
data class Pigment(
    val imageId: Int,
    val imageUrl: String,
    val category: PigmentCategory,
    val shadeName: String?,
    val skinToneName: String?,
    val voteCount: Int,
    val reviewId: Int? = null,
) : Serializable {
    companion object {
        /** A pigment review's photos, as the slide shows them. */
        fun fromPigmentImages(images: List<PigmentReview.Image>): List<Pigment> = images.map {
            Pigment(it.id, it.image.url, PigmentCategory(0, it.categoryName), it.shadeName, it.skinToneName, 0)
        }
    }
}
