package jn

import `in`.ExpectedPointsMap
import `in`.PointIds
import io.reactivex.Single

/**
 * Expected points of products and options.
 */
interface PointRepository {
    suspend fun fetchExpectedPoints(ids: PointIds): ExpectedPointsMap

    fun fetchExpectedPointsSingle(ids: PointIds): Single<ExpectedPointsMap>
}
