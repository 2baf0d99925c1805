/*
 * Loads an award's winners for one category over RxJava and maps the server's answer into an
 * AwardProductsEntity that holds a summary and the winning products.
 */
package repository

import app.api.ApiService
import award.AwardProductsResponse
import entity.AwardProductSummary
import entity.AwardProductsEntity
import io.reactivex.Single
import product.AwardProduct

/** The awards and their winners, from the app's server. */
class AwardRepository(private val apiService: ApiService) {

    /** The award's winners in the category of [categoryCode] (every category for ""). */
    fun fetchAwardsByCategory(awardId: Int, categoryCode: String): Single<AwardProductsEntity> =
        apiService.getAwardProductsByCategory(awardId, categoryCode.ifEmpty { null }).map { response ->
            val body = response.data ?: AwardProductsResponse()
            // A null data or summary is replaced by a default-built object, so the mapping still
            // yields an entity instead of stopping at null.
            val summary = body.summary ?: AwardProductsResponse.Summary()
            // mapNotNull drops winners whose product is null, and each kept product's id goes in
            // twice: once as an Int and once as text.
            AwardProductsEntity(
                AwardProductSummary(summary.title, summary.kind, summary.code, summary.headerImageUrl, summary.footerImageUrl),
                body.products.mapNotNull { winner ->
                    winner.product?.let { AwardProduct(it.id, it.id.toString(), it.imageUrl, it.name) }
                },
            )
        }
}
