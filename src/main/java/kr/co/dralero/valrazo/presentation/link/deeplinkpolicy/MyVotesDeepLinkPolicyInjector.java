/*
 * Stores the CreateVoteMyQuestionIntent argument in the policy's createVoteMyQuestionIntent field.
 * The policy instance must already exist, and earlier values are overwritten.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateVoteMyQuestionIntent;

public abstract class MyVotesDeepLinkPolicyInjector {
    public static void setDependency(MyVotesDeepLinkPolicy deepLinkPolicy, CreateVoteMyQuestionIntent createVoteMyQuestionIntent) {
        deepLinkPolicy.createVoteMyQuestionIntent = createVoteMyQuestionIntent;
    }
}
