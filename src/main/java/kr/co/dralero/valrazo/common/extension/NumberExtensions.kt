package kr.co.dralero.valrazo.common.extension

import java.text.NumberFormat
import java.util.Locale

/** The number with thousands separators, as the app shows counts and prices: 1234567 → "1,234,567". */
fun Number.toCommaString(): String = NumberFormat.getNumberInstance(Locale.KOREA).format(this)
