package kr.co.dralero.valrazo.domain.home.usecase

/**
 * Stand-in: the home tab's banner art comes from the display-ad service (ad/display-ad), an ad
 * service that is not rebuilt. It answers no banner, so the home tab keeps its own icons.
 */
class GetHomeBannerUseCase {
    suspend fun execute(): Any? = null
}
