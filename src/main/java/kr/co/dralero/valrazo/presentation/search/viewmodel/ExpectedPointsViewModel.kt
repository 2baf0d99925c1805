/*
 * Extends the search goods view model, passing its three dependencies through unchanged, and adds
 * one mutable slot for a Compose layout's coordinates.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase

class ExpectedPointsViewModel(
    commerceRepository: ShoppingRepositoryImpl,
    getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    getExpectedPointsEarnedUseCase: PointUseCase,
) : SearchGoodsViewModel(
    commerceRepository,
    getExpectedPointsEarnedIdUseCase,
    getExpectedPointsEarnedUseCase,
) {
    /**
     * Stays null until a caller assigns a layout's coordinates.
     */
    var coordinates: LayoutCoordinates? = null
}
