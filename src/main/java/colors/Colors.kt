package colors

import androidx.compose.ui.graphics.Color

// Base colour values of the design system; the token objects (palette.AppColors,
// palette.TextColorTokens) name them by role.
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val Gray = Color(0xFFDDDDDD)
val Gray100 = Color(0xFFF5F5F5)
val Gray200 = Color(0xFFEEEEEE)
val Gray500 = Color(0xFF999999)
val Gray700 = Color(0xFF666666)
val Gray900 = Color(0xFF222222)
val Mint = Color(0xFF00B4A0)
val MintLight = Color(0xFFE0F7F4)
val Red = Color(0xFFFF4D4D)
val RedLight = Color(0xFFFFECEC)
val Blue = Color(0xFF3D7CF5)
val Yellow = Color(0xFFFFC233)
val YellowLight = Color(0xFFFFF6DD)
val Green = Color(0xFF3BB54A)
val Purple = Color(0xFF8A5CF6)
val PurpleLight = Color(0xFFF1EBFF)
