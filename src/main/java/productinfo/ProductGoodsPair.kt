package productinfo

/**
 * The product-goods pair of ApiService.getProductDetail, read as the domain's ProductResponse.
 */
typealias ProductGoodsPair = entity.ProductResponse
