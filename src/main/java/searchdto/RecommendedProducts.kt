/*
 * Unwraps a recommended product to the product summary it carries.
 */
package searchdto

import entity.ProductSummary
import search.RecommendedProduct

fun RecommendedProduct.toRecommendedProduct(): ProductSummary = product
