package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.VoteMyQuestionIntentFactory;

public abstract class MyVotesDeepLinkPolicyInjector {
    /**
     * Stores the vote question factory directly and discards any previous value.
     */
    public static void setDependency(MyVotesDeepLinkPolicy deepLinkPolicy, VoteMyQuestionIntentFactory createVoteMyQuestionIntent) {
        deepLinkPolicy.createVoteMyQuestionIntent = createVoteMyQuestionIntent;
    }
}
