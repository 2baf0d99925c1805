package kr.co.dralero.valrazo.presentation.home.viewmodel

import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager

/**
 * Reads the remote flag that turns on the home suggestion section.
 */
internal object ShowSuggestionFlagProvider : () -> Boolean {
    /**
     * Called only through the lazy delegate, so it runs once per ViewModel.
     */
    override fun invoke(): Boolean {
        return RemoteConfigManager.getBoolean("show_recommend_home_suggestion")
    }
}
