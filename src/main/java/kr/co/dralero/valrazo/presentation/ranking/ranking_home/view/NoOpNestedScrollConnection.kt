/*
 * Nested-scroll connection that consumes nothing before the child scrolls and all leftover scroll
 * after it.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NoOpNestedScrollConnection : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset = available.copy(0f, 0f)

    /**
     * Returning available consumes all of it, so 30px left over by the child is absorbed here
     * rather than passed on to parents.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset = available
}
