package rankingtoggle

import android.content.Context

/** The ranking home's modes. */
sealed class RankingToggle(val title: String, private val logValue: String) {
    /** The ranking by category. */
    object Main : RankingToggle("Ranking", "main")

    fun toLogValue(context: Context): String = logValue
}
