/*
 * For a given user, fetches that user's points with a query built from the injected event index,
 * device and application ids, always requesting a total count.
 */
package kr.co.dralero.valrazo.data.user

import ei.User2
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import point.UserQuery

class UserPageFetcher(
    private val eventIndex: String,
    private val deviceId: String,
    private val applicationId: String,
    private val useCase: GetProductViewCountUseCase
) : (User2) -> SingleSource<Any?> {
    override fun invoke(user: User2): SingleSource<Any?> {
        val query = UserQuery(
            eventIndex = eventIndex,
            deviceId = deviceId,
            applicationId = applicationId,
            withTotalCount = true
        )
        // subscribeOn moves the request to the IO scheduler, and map widens the element type to
        // Any?.
        return useCase.getWebservice().getUserPoint(user.id, query).subscribeOn(Schedulers.io()).map<Any?> { it }
    }
}
