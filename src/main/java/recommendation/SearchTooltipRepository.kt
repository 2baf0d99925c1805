package recommendation

/**
 * Whether the search tooltip was shown.
 */
interface SearchTooltipRepository {
    suspend fun fetchTooltipData(): Boolean

    suspend fun setTooltipShown(shown: Boolean)
}
