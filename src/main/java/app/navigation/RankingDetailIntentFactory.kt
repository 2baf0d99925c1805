package app.navigation

import android.content.Context
import android.content.Intent

/** Opens the ranking detail of a ranking, on one of its details (tabs) where it is given. */
interface RankingDetailIntentFactory {
    fun create(context: Context, rankingId: Int, rankingDetailId: Int? = null): Intent
}
