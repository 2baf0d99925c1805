/*
 * Gson fills these classes from the product-goods response by their @SerializedName keys. A
 * field's Kotlin name can change, but its key must stay the server's, or the field stays at null
 * or its default. A ProductResponse pairs the Product with the Goods that sells it, along with the
 * product's attributes and ingredients. The goods may be null. ProductDetailResult carries the
 * same attributes, product and goods next to its own list of product summaries.
 */
package entity

import com.google.gson.annotations.SerializedName

/**
 * A product with its attributes and the goods that sells it (the product-goods pair).
 */
data class ProductResponse(
    @SerializedName("attributes") val attributes: List<String>?,
    @SerializedName("product") val product: Product,
    @SerializedName("goods") val goods: Goods?,
    @SerializedName("ingredients") val ingredients: Ingredients? = null
) {
    /**
     * The product itself. Only productId and name are non-null without a default; the rest may be
     * null or absent. Each bestSellerCategories entry has a code of the form "12:34".
     * rankingDescriptions and awardHistories are the rows of the product detail's ranking and
     * award sheet. The rating here is a Double, while ProductSummary keeps its rating as a Float,
     * so moving one to the other needs a conversion.
     */
    data class Product(
        @SerializedName("productId") val productId: Int,
        @SerializedName("combination") val combination: String?,
        @SerializedName("name") val name: String,
        @SerializedName("brand") val brand: String?,
        @SerializedName("categoryName") val categoryName: String?,
        @SerializedName("bestSellerCategories") val bestSellerCategories: List<BestSellerCategory> = emptyList(),
        @SerializedName("encryptedId") val encryptedId: String? = null,
        @SerializedName("brandId") val brandId: Int? = null,
        @SerializedName("rating") val rating: Double? = null,
        @SerializedName("reviewCount") val reviewCount: Int? = null,
        @SerializedName("productType") val productType: String? = null,
        @SerializedName("modelName") val modelName: String? = null,
        @SerializedName("size") val size: String? = null,
        @SerializedName("weight") val weight: String? = null,
        @SerializedName("tech") val tech: String? = null,
        @SerializedName("material") val material: String? = null,
        @SerializedName("precautionsToolUse") val precautionsToolUse: String? = null,
        @SerializedName("rankingDescriptions") val rankingDescriptions: List<ranking.RankingByCategoryEntity>? = null,
        @SerializedName("awardHistories") val awardHistories: List<AwardEntity>? = null
    )

    /**
     * The goods that sells the product. Only id is required; every other field is nullable, so a
     * reader must treat null as unknown, not as false or zero. saleType tells NORMAL from SAMPLE
     * goods, and sampleGoods names the best-seller category of the sample goods. priceInfo holds
     * the list price, sale price and discount rate. saleSchedule's startDate and beautyEditor's
     * saleEndTime are kept as the strings the server sent, not parsed.
     */
    data class Goods(
        @SerializedName("id") val id: Int,
        @SerializedName("hasGoodsProducts") val hasGoodsProducts: Boolean?,
        @SerializedName("sampleGoods") val sampleGoods: SampleGoods?,
        @SerializedName("shortNotice") val shortNotice: String? = null,
        @SerializedName("imgUrls") val imgUrls: List<String>? = null,
        @SerializedName("imageNoticeUrl") val imageNoticeUrl: List<String>? = null,
        @SerializedName("priceInfo") val priceInfo: PriceInfo? = null,
        @SerializedName("saleType") val saleType: GoodsSaleType? = null,
        @SerializedName("sampleGoodsId") val sampleGoodsId: Int? = null,
        @SerializedName("isDirectAccessAllowed") val isDirectAccessAllowed: Boolean? = null,
        @SerializedName("isExposureStopped") val isExposureStopped: Boolean? = null,
        @SerializedName("beautyEditor") val beautyEditor: BeautyEditor? = null,
        @SerializedName("wishId") val wishId: Int? = null,
        @SerializedName("isInfoHidden") val isInfoHidden: Boolean? = null,
        @SerializedName("stock") val stock: Int? = null,
        @SerializedName("maxAmount") val maxAmount: Int? = null,
        @SerializedName("minAmount") val minAmount: Int? = null,
        @SerializedName("saleSchedule") val saleSchedule: SaleSchedule? = null,
        @SerializedName("savePoint") val savePoint: Int? = null,
        @SerializedName("priceDropAmount") val priceDropAmount: Int? = null
    )

    /** A group sale's schedule: the goods are sold from [startDate] on. */
    data class SaleSchedule(@SerializedName("startDate") val startDate: String?)

    /** The goods' price: its price id, the list price, the sale price and the discount. */
    data class PriceInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("salePrice") val salePrice: Int,
        @SerializedName("discountRate") val discountRate: Int
    )

    /** Goods sold through a beauty editor's curation, with its sale's end. */
    data class BeautyEditor(
        @SerializedName("saleEndTime") val saleEndTime: String?,
        @SerializedName("affiliateLinkCode") val affiliateLinkCode: String?,
        @SerializedName("isCountdownEnabled") val isCountdownEnabled: Boolean?
    )
}
