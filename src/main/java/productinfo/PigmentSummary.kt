package productinfo

/**
 * Model of the app's REST API (see app.api.ApiService): a product's colour photos in sum, their
 * count and how many each shade has.
 */
class PigmentSummary(val totalCount: Int = 0, val shades: List<ShadeCount> = emptyList()) {
    /** A shade and the count of its photos. */
    class ShadeCount(val shade: PigmentShade? = null, val count: Int = 0)
}
