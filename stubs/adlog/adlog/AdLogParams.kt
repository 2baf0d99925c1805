// Part of the ad-report stand-in (stubs/adlog): see AdLogger.
package adlog

/**
 * What an ad report names: the ad's purchase index, the kind of banner, the page that shows it and
 * the ad's place on that page.
 */
data class AdLogParams(
    val adPurchaseIndex: Int,
    val bannerType: String,
    val pageName: String,
    val adIndex: Int,
)
