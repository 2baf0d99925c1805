package kr.co.dralero.valrazo.data.model

/** A keyword row of a search list: the keyword and, for an advertised keyword, its ad's index. */
data class SearchQuery(private val query: String?, private val adIndex: Int? = null) {
    fun getQuery(): String? = query

    fun getAdIndex(): Int? = adIndex
}
