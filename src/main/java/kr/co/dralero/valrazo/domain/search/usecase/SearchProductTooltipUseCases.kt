package kr.co.dralero.valrazo.domain.search.usecase

import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl

/** Whether the product search's filter tooltip has been shown on this device. */
class CheckSearchProductTooltipFirstShownUseCase(private val searchRepository: SearchRepositoryImpl) {
    suspend operator fun invoke(): Boolean = searchRepository.fetchTooltipData()
}

/** Marks the product search's filter tooltip as shown. */
class SetSearchProductTooltipShownUseCase(private val searchRepository: SearchRepositoryImpl) {
    suspend operator fun invoke(shown: Boolean) = searchRepository.setTooltipShown(shown)
}
