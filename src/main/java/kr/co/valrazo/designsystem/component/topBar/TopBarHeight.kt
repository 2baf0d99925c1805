package kr.co.valrazo.designsystem.component.topBar

import androidx.compose.ui.unit.dp

/** The height of every top bar. */
val TopBarHeight = 52.dp
