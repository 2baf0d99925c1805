package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.ui.input.nestedscroll.a_2

class NoOpNestedScrollConnection : a_2 {
    override fun onPreScroll_OzD1aCk(
        available: Long,
        source: Int,
    ): Long = g0.g_2.f(available, 0f, 0f)

    /**
     * Returns the whole leftover amount as consumed, so nothing reaches outer scrollers.
     */
    override fun onPostScroll_DzOQY0M(
        consumed: Long,
        available: Long,
        source: Int,
    ): Long = available
}
