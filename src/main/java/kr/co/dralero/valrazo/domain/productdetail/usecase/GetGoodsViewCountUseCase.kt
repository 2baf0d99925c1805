package kr.co.dralero.valrazo.domain.productdetail.usecase

/** How many times the user viewed the goods. */
class GetGoodsViewCountUseCase(private val counter: GoodsViewCounter) {
    operator fun invoke(userId: String, goodsId: Int): Int = counter.count(userId, goodsId)
}
