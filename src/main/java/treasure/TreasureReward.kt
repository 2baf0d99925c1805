package treasure

/** The bottom bar's treasure reward: whether its tooltip shows, and the points it names. */
data class TreasureReward(
    val showTooltip: Boolean,
    val rewardPoint: Int,
)
