package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.Composable

/**
 * 검색 키워드 바로가기
 */
object SearchKeywordShortcutComposables {
    // Intentionally renders nothing
    val lambda1: @Composable (String) -> Unit = { }

    // Intentionally renders nothing
    val lambda2: @Composable (String) -> Unit = { }
}
