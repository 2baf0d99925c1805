package productinfo

import makeup.SkinTone

/**
 * Model of the app's REST API (see app.api.ApiService): a product's colour photos in sum, their
 * count and how many each shade and each skin tone has.
 */
class PigmentSummary(val totalCount: Int = 0, val shades: List<ShadeCount> = emptyList(), val skinTones: List<SkinToneCount> = emptyList()) {
    /** A shade and the count of its photos. */
    class ShadeCount(val shade: PigmentShade? = null, val count: Int = 0)

    /** A skin tone and the count of the photos taken on it. */
    class SkinToneCount(val skinTone: SkinTone? = null, val count: Int = 0)
}
