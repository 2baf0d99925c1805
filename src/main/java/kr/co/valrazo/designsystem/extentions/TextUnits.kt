package kr.co.valrazo.designsystem.extentions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Text sizes that keep their size whatever font scale the user has set: n of them is n dp on
// screen. The names differ by caller; the conversion is the same.

@Composable
fun Number.nonScaledSp(): TextUnit = (toFloat() / LocalDensity.current.fontScale).sp

@Composable
fun Number.toFixedSp(): TextUnit = nonScaledSp()

@Composable
fun Number.toTextUnit(): TextUnit = nonScaledSp()

@Composable
fun Number.toTextSp(): TextUnit = nonScaledSp()

@Composable
fun Number.dpToSp(): TextUnit = nonScaledSp()

@Composable
fun Number.toLetterSpacingSp(): TextUnit = nonScaledSp()

/** The dp value in pixels on this screen. */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
