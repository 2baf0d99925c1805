package vote

/** A community category, as the vote screens name it. */
typealias VoteCategory = community.CommunityCategory
