package kr.co.dralero.valrazo.domain.ranking

import app.api.ApiService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ranking.RankingDetails

/** A page of a ranking's entries (`GET rankings/{id}/details`), answered on the main thread. */
class GetRankingProductDetailUseCase(private val apiService: ApiService) {
    fun getRankingDetail(rankingId: Int, page: Int, pageSize: Int, brandId: Int?): Single<RankingDetail> =
        apiService.getRankingDetails(rankingId, page, pageSize, brandId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map { RankingDetail(it.first.orEmpty()) }

    /** The entries of the asked page. */
    data class RankingDetail(val items: List<RankingDetails.Item>)
}
