/*
 * Fetches the commerce event for a banner placement directly from the event repository, with no
 * mapping applied.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import hn.BannerPlacement
import repository.CommerceEventRepository

class GetCommerceEvent(
    private val commerceEventRepository: CommerceEventRepository
) {
    fun fetchEvent(
        path: BannerPlacement,
    ) = commerceEventRepository.getEvent(path)
}
