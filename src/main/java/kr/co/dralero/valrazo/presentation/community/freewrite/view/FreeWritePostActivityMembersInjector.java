package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import app.navigation.FilteredIntentFactory;
import core.ReviewImagePreviewerIntentFactory;
import core.VoteUseRulesIntentFactory;

/**
 * Static setters that assign each intent factory straight to its FreeWritePostActivity field; null
 * is stored as given and repeat calls overwrite.
 */
public abstract class FreeWritePostActivityMembersInjector {
  public static void injectReviewImagePreviewerIntent(FreeWritePostActivity instance,
      ReviewImagePreviewerIntentFactory reviewImagePreviewerIntent) {
    instance.reviewImagePreviewerIntent = reviewImagePreviewerIntent;
  }

  public static void injectVoteUseRulesIntent(FreeWritePostActivity instance,
      VoteUseRulesIntentFactory voteUseRulesIntent) {
    instance.voteUseRulesIntent = voteUseRulesIntent;
  }

  public static void injectVotesDetailIntent(FreeWritePostActivity instance,
      FilteredIntentFactory votesDetailIntent) {
    instance.votesDetailIntent = votesDetailIntent;
  }
}
