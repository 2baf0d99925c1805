/*
 * Fetches a benefit result for a count from the repository, maps it to a Benefit with
 * BenefitMapper and applies convert().
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import qm.Benefit
import qm.BenefitResult
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single
import rxext.convert

class GetBenefits(
    private val commerceRepository: ShoppingRepositoryImpl
) {

    fun fetchBenefitResult(num: Int): Single<BenefitResult> =
        commerceRepository.fetchItemsByCount(num)
            .onErrorReturn {
                // Any repository error is replaced by an empty result instead of failing the
                // Single.
                BenefitResult.empty()
            }

    fun execute(num: Int, applicationId: String): Single<Benefit> =
        fetchBenefitResult(num)
            .map(BenefitMapper::convert)
            .convert()
}
