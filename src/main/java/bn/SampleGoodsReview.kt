package bn

/**
 * A sample goods' reviewed products (GET commerce/sample-goods/{goods_id}/review-products): the products
 * that the reviewers of the product that it is a sample of reviewed too, the most reviewed first ([SampleGoodsItem.rank]
 * from 1), each with its goods and how many of those reviewers reviewed it ([SampleGoodsItem.count]).
 */
data class SampleGoodsReview(val items: List<SampleGoodsItem>) {
    data class SampleGoodsItem(val goods: Goods, val rank: Int, val count: Int, val product: Product)

    data class Goods(val id: Int, val name: String)

    data class Product(val id: Int, val name: String)

    companion object {
        fun empty() = SampleGoodsReview(emptyList())
    }
}
