package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import kr.co.dralero.valrazo.presentation.activity.BaseActivity

/**
 * The favourite products screen's base, under a cut-down name: the screen has no injected members,
 * so it stands on the activities' base alone.
 */
abstract class PostProductHistoryUseCase : BaseActivity()
