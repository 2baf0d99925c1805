/*
 * Declares a view model that adds nothing of its own and passes its shopping repository and two
 * point use cases straight to the SearchGoodsViewModel constructor, in the same order.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase

class ExpectedPointsViewModel2(
    commerceRepository: ShoppingRepositoryImpl,
    getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    getExpectedPointsEarnedUseCase: PointUseCase,
) : SearchGoodsViewModel(commerceRepository, getExpectedPointsEarnedIdUseCase, getExpectedPointsEarnedUseCase)
