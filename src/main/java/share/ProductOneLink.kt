package share

/**
 * The AppsFlyer link that shares a product, as [EventOneLink] shares an event; the product detail
 * holds one, and nothing in the build makes a product's link yet.
 */
class ProductOneLink
