package kr.co.dralero.valrazo.domain.pre_signed_url

/**
 * What an uploaded image is for; [value] is the type the server files it under.
 */
enum class PreSignedUrlType(val value: String) {
    PRODUCT_REQUEST_INGREDIENT_IMAGE("product_request_ingredient_image"),
    PRODUCT_CORRECTION_IMAGE("product_correction_image"),
    PROFILE_IMAGE("profile_image"),
    COMMUNITY_POST_IMAGE("community_post_image"),
    REVIEW_IMAGE("review_image")
}
