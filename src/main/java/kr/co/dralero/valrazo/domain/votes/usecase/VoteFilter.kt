package kr.co.dralero.valrazo.domain.votes.usecase

/**
 * Where the vote list goes on: the cursor of the next page, none before the first page.
 */
data class VoteFilter(val cursor: String? = null)
