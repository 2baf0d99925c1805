/*
 * Turns a signed rank change and a new-entry flag into one of four display states.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget

import kotlin.math.abs

sealed class RankChange {

    object Same : RankChange()

    data class Up(val rank: String) : RankChange()

    data class Down(val rank: String) : RankChange()

    object New : RankChange()

    companion object {
        fun of(change: Int, isNew: Boolean) = when {
            // Checked first, so any new entry is New whatever its change.
            isNew -> New
            change == 0 -> Same
            change > 0 -> Up(change.toString())
            else -> Down(abs(change).toString())
        }
    }
}
