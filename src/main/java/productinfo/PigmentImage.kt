package productinfo

import makeup.SkinTone

/**
 * Model of the app's REST API (see app.api.ApiService): a colour photo of a product, with its
 * photo kind (category), shade, the photographer's skin tone and its votes.
 */
class PigmentImage(
    val id: Int = 0,
    val productId: Int = 0,
    /** The pigment review (upload request) that the photo came with. */
    val requestId: Int? = null,
    val imageUrl: String? = null,
    val categoryId: Int? = null,
    val shade: PigmentShade? = null,
    val skinTone: SkinTone? = null,
    val voteCount: Int = 0,
)
