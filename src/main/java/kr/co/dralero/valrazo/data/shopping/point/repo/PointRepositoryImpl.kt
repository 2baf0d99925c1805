/*
 * Fetches expected points for brand and product ids from the commerce web service and splits the
 * returned entries into two lists. The same result comes from either an RxJava Single or a suspend
 * function that runs on the injected IO dispatcher. A response whose data is null fails the call
 * with an IllegalStateException from checkNotNull.
 */
package kr.co.dralero.valrazo.data.shopping.point.repo

import app.api.CommerceWebService
import `in`.ExpectedPointsMap
import `in`.PointIds
import jn.PointRepository
import kh.unwrap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import io.reactivex.Single as RxSingle

/**
 * The dispatcher is used only by the suspend variant; the Single variant leaves threading to its
 * subscriber.
 */
class PointRepositoryImpl(
    private val commerceWebservice: CommerceWebService,
    private val ioDispatcher: CoroutineDispatcher
) : PointRepository {

    /**
     * A null data payload becomes an error signal on the Single rather than an exception thrown to
     * the caller.
     */
    override fun fetchExpectedPointsSingle(ids: PointIds): RxSingle<ExpectedPointsMap> {
        with(ids) {
            // brandIds go out as prodIds and productIds as prodOpnIds, each comma-joined, so [3, 7]
            // becomes "3,7".
            return commerceWebservice.observePointList(
                prodIds = brandIds.joinToString(","),
                prodOpnIds = productIds.joinToString(",")
            )
                .unwrap()
                .map { checkNotNull(it.data) }
                .map { dtoList ->
                    with(dtoList) {
                        // Each entry lands in exactly one list, in response order: (id 5,
                        // expectedPoint 9, point 100) becomes Point(9, 100) in pointList, while
                        // (id 6, expectedPoint null, point 50) becomes Point(6, 50) in
                        // noEtdPointList.
                        ExpectedPointsMap(
                            pointList = filter { pointDto ->
                                pointDto.expectedPoint != null
                            }.map { pointDto ->
                                ExpectedPointsMap.Point(
                                    id = pointDto.expectedPoint!!,
                                    point = pointDto.point
                                )
                            },
                            noEtdPointList = filter { pointDto ->
                                pointDto.expectedPoint == null
                            }.map { pointDto ->
                                ExpectedPointsMap.Point(
                                    id = pointDto.id,
                                    point = pointDto.point
                                )
                            }
                        )
                    }
                }
        }
    }

    /**
     * withContext keeps the request off the caller's dispatcher, and any failure is rethrown to
     * the caller.
     */
    override suspend fun fetchExpectedPoints(ids: PointIds): ExpectedPointsMap = withContext(ioDispatcher) {
        with(ids) {
            // This repeats the mapping in fetchExpectedPointsSingle, so the two variants agree
            // only while both copies are changed together.
            commerceWebservice.fetchPointList(
                prodIds = brandIds.joinToString(","),
                prodOpnIds = productIds.joinToString(",")
            )
                .let { checkNotNull(it.data) }
                .let { pointDtoList ->
                    ExpectedPointsMap(
                        pointList = pointDtoList
                            .filter { pointDto ->
                                pointDto.expectedPoint != null
                            }.map { pointDto ->
                                ExpectedPointsMap.Point(
                                    id = pointDto.expectedPoint!!,
                                    point = pointDto.point
                                )
                            },
                        noEtdPointList = pointDtoList
                            .filter { pointDto ->
                                pointDto.expectedPoint == null
                            }.map { pointDto ->
                                ExpectedPointsMap.Point(
                                    id = pointDto.id,
                                    point = pointDto.point
                                )
                            }
                    )
                }
        }
    }
}
