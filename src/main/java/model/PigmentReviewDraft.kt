package model

/** A pigment review being written: its product, with the product's name, brand and image. */
data class PigmentReviewDraft(val productId: Int, val productName: String?, val brandName: String?, val imageUrl: String?)
