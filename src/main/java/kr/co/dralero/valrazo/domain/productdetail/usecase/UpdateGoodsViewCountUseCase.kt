package kr.co.dralero.valrazo.domain.productdetail.usecase

/** Keeps the number of times the user viewed the goods. */
class UpdateGoodsViewCountUseCase(private val counter: GoodsViewCounter) {
    suspend operator fun invoke(userId: String, goodsId: Int, count: Int) = counter.set(userId, goodsId, count)
}
