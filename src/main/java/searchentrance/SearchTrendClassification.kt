package searchentrance

/** The search trends of one classification (`GET search/trends`): its keywords by rank. */
data class SearchTrendClassification(val classification: String, val keywords: List<Keyword>) {
    data class Keyword(val rank: Int, val name: String)
}
