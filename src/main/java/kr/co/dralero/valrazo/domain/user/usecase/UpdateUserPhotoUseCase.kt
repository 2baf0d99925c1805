package kr.co.dralero.valrazo.domain.user.usecase

/** The change of the user's profile photo; my page's view model holds it and calls nothing yet. */
class UpdateUserPhotoUseCase
