/*
 * Fetches expected points for a PointIds set, either as a suspend call or as an RxJava Single.
 * Both paths split the ids into chunks of 50 through PointIdSplitter, request each chunk from
 * PointRepository and merge the answers with PointResults.combine. When both id lists are empty,
 * an empty map is returned without any request.
 */
package kr.co.dralero.valrazo.domain.shopping.point.usecase

import `in`.ExpectedPointsMap
import `in`.PointIdSplitter
import `in`.PointIds
import `in`.PointResults
import jn.PointRepository
import io.reactivex.Single

class PointUseCase(
    private val pointRepository: PointRepository
) {

    private fun emptyPoints(): ExpectedPointsMap = ExpectedPointsMap(emptyList(), emptyList())

    private fun isEmptyIds(ids: PointIds): Boolean =
        ids.productIds.isEmpty() && ids.brandIds.isEmpty()

    suspend fun fetchPoints(ids: PointIds): ExpectedPointsMap {
        if (isEmptyIds(ids)) return emptyPoints()
        val chunks = PointIdSplitter.split(ids, 50)
        return fetchPointsChunked(chunks)
    }

    private suspend fun fetchPointsChunked(chunks: List<PointIds>): ExpectedPointsMap {
        // Chunks are requested one after another, and an exception from any chunk aborts the whole
        // fetch.
        val results = chunks.map { pointRepository.fetchExpectedPoints(it) }
        return PointResults.combine(results)
    }

    fun fetchPointsSingle(ids: PointIds): Single<ExpectedPointsMap> {
        if (isEmptyIds(ids)) return Single.just(emptyPoints())
        val chunks = PointIdSplitter.split(ids, 50)
        return zipPoints(chunks)
    }

    private fun zipPoints(chunks: List<PointIds>): Single<ExpectedPointsMap> {
        val singles = chunks.map { pointRepository.fetchExpectedPointsSingle(it) }
        return Single.zip(singles, PointListCombiner::combine)
    }

    private object PointListCombiner {
        fun combine(lists: Array<Any>): ExpectedPointsMap {
            // zip hands over the results as Array<Any>, so anything that is not an
            // ExpectedPointsMap is dropped before merging.
            return lists.mapNotNull { it as? ExpectedPointsMap }.let(PointResults::combine)
        }
    }

    companion object
}
