package model

import vote.UserVote

/** A vote question as a list's item carries it, and whether it is the reader's own ([isGroup]). */
data class Vote(val userVote: UserVote, val mine: Boolean) {
    fun isGroup(): Boolean = mine
}
