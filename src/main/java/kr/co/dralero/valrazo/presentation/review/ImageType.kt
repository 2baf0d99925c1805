package kr.co.dralero.valrazo.presentation.review

import androidx.annotation.StringRes
import kr.co.dralero.valrazo.R

/** The kinds of review photos that the photo grid's filter picks (the API's image `type`). */
enum class ImageType(val key: String, @StringRes val label: Int) {
    PRODUCT("product", R.string.review_photo_type_product),
    SKIN("skin", R.string.review_photo_type_skin);

    companion object {
        /** The type that the photo list is asked for: every kind. */
        @JvmStatic
        fun defaultKey(): String = ReviewImageType.defaultTypeString()
    }
}
