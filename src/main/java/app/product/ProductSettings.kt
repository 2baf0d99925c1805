package app.product

/**
 * Settings stored for a product.
 */
class ProductSettings
