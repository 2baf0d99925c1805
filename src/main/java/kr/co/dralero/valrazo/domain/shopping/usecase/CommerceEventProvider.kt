/*
 * Provides the repository's commerce events; on any error it emits a single HOME-type event with
 * id 0 instead of failing.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import io.reactivex.Single
import model.CommerceEvent
import repository.CommerceEventRepository

class CommerceEventProvider(
    private val commerceEventRepository: CommerceEventRepository
) {

    val commerceEvents: Single<List<CommerceEvent>>
            get() = commerceEventRepository.getCommerceEvents()
                .onErrorReturn { listOf(CommerceEvent(0, "쇼핑홈", "", CommerceEvent.Type.HOME)) }

}
