package kr.co.dralero.valrazo.common.extension

import java.text.NumberFormat
import java.util.Locale

/** The number with thousands separators, as the app shows counts and prices: 1234567 → "1,234,567". */
fun Number.toCommaString(): String = NumberFormat.getNumberInstance(Locale.KOREA).format(this)

/**
 * A count shortened in Korean units for small labels: below 10,000 as it is with separators
 * ("9,999"), then in 만 (10⁴) or 억 (10⁸) with one decimal cut, not rounded, and ".0" left out:
 * 12,345 → "1.2만", 100,000 → "10만", 150,000,000 → "1.5억".
 */
fun Int.bindAbbreviateString(): String {
    val value = toLong()
    val (unit, name) = when {
        value >= 100_000_000L || value <= -100_000_000L -> 100_000_000L to "억"
        value >= 10_000L || value <= -10_000L -> 10_000L to "만"
        else -> return toCommaString()
    }
    val tenths = value * 10 / unit
    val whole = (tenths / 10).toCommaString()
    val decimal = Math.abs(tenths % 10)
    return if (decimal == 0L) "$whole$name" else "$whole.$decimal$name"
}

/** An id as the pages' queries carry it: 42 → "42". */
fun Int.toIdText(): String = toString()
