package qq

import app.ranking.RankingType

/** A ranking as the ranking detail's shortcut sheet lists it: its title, its type and id. */
data class ShortcutItem(val title: String, val rankingType: RankingType, val rankingCode: Int)
