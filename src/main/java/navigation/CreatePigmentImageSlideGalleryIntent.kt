package navigation

import android.content.Context
import android.content.Intent
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import review.ImageSource

/** Opens the colour photos' slide at [position] of [pigments] (a pigment review's photos, [id] the review's). */
fun interface CreatePigmentImageSlideGalleryIntent {
    fun create(
        context: Context,
        id: Int,
        position: Int,
        pigments: ArrayList<Pigment>,
        imageSource: ImageSource,
        isEditMode: Boolean,
        productEntity: PigmentReviewProductEntity,
    ): Intent
}
