package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

/**
 * Accepts every SheetValue, so nothing is ever filtered out.
 */
@OptIn(ExperimentalMaterial3Api::class)
object AlwaysTrueFilter : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue) = true
}
