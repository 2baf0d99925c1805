package navigation

/** The vote detail's factory (a vote's id), as the community screens name it. */
typealias CreateVoteDetailIntent = app.navigation.IntIntentFactoryB

/** The user's own vote questions, as the community screens name it. */
typealias CreateVoteMyQuestionIntent = app.navigation.CreateVoteMyQuestionIntent

/** A screen of votes opened from a context alone, as the vote detail names it. */
typealias CreateVoteIntent = app.navigation.VoteIntentFactory

/** A screen opened from a context alone (the post form's own factory). */
typealias ContextIntentFactory = app.navigation.ContextIntentFactory

/** A picture's full view, by its path. */
typealias ReviewImagePreviewerIntentFactory = app.navigation.StringIntentFactoryE

/** The community's rules, from a context alone. */
typealias VoteUseRulesIntentFactory = app.navigation.ContextIntentFactoryM

/** A community post's screen, by the post's id. */
typealias FreeWriteDetailIntentFactory = app.navigation.IntIntentFactoryD

/** A community post's screen, by the post's id, as the board list names it. */
typealias CreateFreeWriteDetailIntent = app.navigation.IntIntentFactoryD

/** The post form, from a context alone, as the board list names it. */
typealias CreateFreeWritePostIntent = app.navigation.ContextIntentFactory

/** The vote question form, from a context alone, as the board list names it. */
typealias CreateVoteWriteIntent = app.navigation.VoteIntentFactory

/** Today's benefits, as the board list names it. */
typealias CreateTodayBenefitsIntent = app.navigation.CreateTodayBenefitsIntent

/** The reader's own posts and questions, from a context alone, as their screen names its factory. */
typealias CreateCommunityMyListIntent = app.navigation.CreateVoteMyQuestionIntent

/** The community's rules, from a context alone, as the my list names it. */
typealias CreateVoteUseRulesIntent = app.navigation.ContextIntentFactoryM
