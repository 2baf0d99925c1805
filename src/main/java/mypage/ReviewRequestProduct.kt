package mypage

import app.model.OrderGoodsProduct
import app.model.PickProduct
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import review.WritableProduct

/**
 * The product that my page asks the user to review: one they bought some months ago ([Purchased]),
 * one from a shop order ([Ordered]) or one of their own items ([Owned]); [reviewRating] is the
 * rating of a draft they saved, null when there is none.
 */
sealed class ReviewRequestProduct {
    abstract val productId: Int
    abstract val thumbnailUrl: String
    abstract val brandName: String
    abstract val productName: String
    abstract val reviewRating: Int?

    data class Purchased(
        override val productId: Int,
        override val thumbnailUrl: String,
        override val brandName: String,
        override val productName: String,
        override val reviewRating: Int?,
        val purchaseDate: LocalDate,
    ) : ReviewRequestProduct()

    data class Ordered(
        override val productId: Int,
        override val thumbnailUrl: String,
        override val brandName: String,
        override val productName: String,
        override val reviewRating: Int?,
    ) : ReviewRequestProduct()

    data class Owned(
        override val productId: Int,
        override val thumbnailUrl: String,
        override val brandName: String,
        override val productName: String,
        override val reviewRating: Int?,
    ) : ReviewRequestProduct()

    /** A product the user may review, bought on its purchase day (today when none is given). */
    object GgomMatcher {
        fun from(product: WritableProduct, draftRating: Int?): ReviewRequestProduct = Purchased(
            product.productId, product.thumbnailUrl.orEmpty(), product.brandName, product.productName, draftRating,
            runCatching { LocalDate.parse(product.purchasedAt) }
                .getOrElse { Clock.System.todayIn(TimeZone.currentSystemDefault()) },
        )
    }

    /** A product from the user's shop orders. */
    object OrderMatcher {
        fun from(product: OrderGoodsProduct, draftRating: Int?): ReviewRequestProduct = Ordered(
            product.productId, product.thumbnailUrl.orEmpty(), product.brandName, product.productName, draftRating,
        )
    }

    /** One of the user's own items. */
    object ProductMatcher {
        fun from(product: PickProduct, draftRating: Int?): ReviewRequestProduct = Owned(
            product.productId, product.thumbnailUrl.orEmpty(), product.brandName, product.productName, draftRating,
        )
    }
}
