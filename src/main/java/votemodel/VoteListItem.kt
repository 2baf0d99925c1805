package votemodel

import community.CommunityPost
import vote.UserVote

/** One item of the community's board list: a vote question or a free post. */
sealed interface VoteListItem

/** A vote question of the board. */
data class VoteDetailItem(val vote: UserVote) : VoteListItem

/** A free post of the board. */
data class VoteSuggestionItem(val post: CommunityPost) : VoteListItem
