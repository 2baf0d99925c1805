package kr.co.dralero.valrazo.presentation.home.model

/**
 * A search trend of the home screen: its rank ([id]), the keyword shown ([title]) with a note
 * beside it ([subtitle]), and the keyword that a tap searches for ([query]).
 */
data class HomeSearchTrend(val id: Int, val title: String, val subtitle: String, val query: String)
