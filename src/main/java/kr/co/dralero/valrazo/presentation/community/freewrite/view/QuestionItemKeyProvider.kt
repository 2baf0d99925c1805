/*
 * Produces lazy-list item keys from question ids, prefixed by type so a free post and a vote
 * sharing an id get different keys.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import questionitem.VoteState

class QuestionItemKeyProvider(
    private val questions: List<VoteState>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // For id 7, a FreePost gives "free_7" and any other VoteState gives "vote_7".
        return when (questions[index]) {
            is VoteState.FreePost -> "free_" + questions[index].id
            else -> "vote_" + questions[index].id
        }
    }
}
