package xq

import java.util.Locale
import kr.co.valrazo.designsystem.component.productlist.RankBadgeType
import searchentrance.BestSelling

/** Turns the server's goods into the rows that the search entrance shows. */
object ProductMapper {
    /**
     * One best-selling row: [ranked] rows show their rank, the others are recommended rows;
     * [points] holds the expected points by goods id.
     */
    fun toBestSelling(item: BestSellingGoods.Item, ranked: Boolean, points: Map<Int, Int>): BestSelling =
        BestSelling(
            isRecommended = !ranked,
            rank = if (ranked) BestSelling.Rank(item.rank, RankBadgeType.Number, 0) else null,
            goodsInfo = BestSelling.GoodsInfo(
                goods = BestSelling.Goods(
                    id = item.goodsId,
                    productId = item.productId,
                    brandName = item.brandName,
                    name = item.name,
                    imageUrl = item.imageUrl,
                    price = item.price,
                    discountRate = item.discountRate,
                    rating = String.format(Locale.ROOT, "%.2f", item.rating),
                    expectedPoints = points[item.goodsId] ?: 0,
                ),
                reviewCount = item.reviewCount,
            ),
        )
}
