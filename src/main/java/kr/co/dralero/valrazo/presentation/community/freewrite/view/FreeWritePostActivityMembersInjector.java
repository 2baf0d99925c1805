/*
 * Static setters that store three navigation intent factories directly into FreeWritePostActivity
 * fields; each call overwrites the previous value.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import app.navigation.FilteredIntentFactory;
import app.navigation.StringIntentFactoryE;
import app.navigation.ContextIntentFactoryM;

public abstract class FreeWritePostActivityMembersInjector {
  /**
   * The method names drop the create prefix that the fields carry; this one writes
   * createReviewImagePreviewerIntent.
   */
  public static void injectReviewImagePreviewerIntent(FreeWritePostActivity instance,
      StringIntentFactoryE reviewImagePreviewerIntent) {
    instance.createReviewImagePreviewerIntent = reviewImagePreviewerIntent;
  }

  public static void injectVoteUseRulesIntent(FreeWritePostActivity instance,
      ContextIntentFactoryM voteUseRulesIntent) {
    instance.createVoteUseRulesIntent = voteUseRulesIntent;
  }

  public static void injectVotesDetailIntent(FreeWritePostActivity instance,
      FilteredIntentFactory votesDetailIntent) {
    instance.createVotesDetailIntent = votesDetailIntent;
  }
}
