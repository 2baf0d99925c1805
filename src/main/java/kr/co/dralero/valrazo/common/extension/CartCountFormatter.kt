package kr.co.dralero.valrazo.common.extension

/**
 * A count as the top bar shows it: none for 0 or less, "99+" above 99, else the number.
 */
object CartCountFormatter {
    fun format(count: Int): String? = when {
        count <= 0 -> null
        count > 99 -> "99+"
        else -> count.toString()
    }
}
