package navigation

/** The vote detail's factory (a vote's id), as the community screens name it. */
typealias CreateVoteDetailIntent = app.navigation.IntIntentFactoryB

/** The user's own vote questions, as the community screens name it. */
typealias CreateVoteMyQuestionIntent = app.navigation.CreateVoteMyQuestionIntent

/** A screen of votes opened from a context alone, as the vote detail names it. */
typealias CreateVoteIntent = app.navigation.VoteIntentFactory
