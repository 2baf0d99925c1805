package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.a1_2

/**
 * Accepts every a1_2 value, so nothing is ever filtered out.
 */
object AlwaysTrueFilter : (a1_2) -> Boolean {
    override fun invoke(it: a1_2) = true
}
