package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A size in dp as a text size: the same size on the screen at any font scale (`14.dpFromInt()`). */
@Composable
fun Int.dpFromInt(): TextUnit = with(LocalDensity.current) { this@dpFromInt.dp.toSp() }
