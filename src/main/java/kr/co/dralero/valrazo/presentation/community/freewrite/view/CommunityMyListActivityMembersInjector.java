package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import core.FreeWriteDetailIntentFactory;
import core.FreeWritePostIntentFactory;
import core.VoteDetailIntentFactory;
import core.VoteUseRulesIntentFactory;
import core.VoteWriteIntentFactory;

/**
 * Static setters that assign each intent factory straight to its CommunityMyListActivity field. No
 * argument is checked, so null clears the field, and a repeat call overwrites the earlier value.
 */
public abstract class CommunityMyListActivityMembersInjector {
  public static void injectCreateFreeWriteDetailIntent(CommunityMyListActivity instance,
      FreeWriteDetailIntentFactory createFreeWriteDetailIntent) {
    instance.createFreeWriteDetailIntent = createFreeWriteDetailIntent;
  }

  public static void injectCreateFreeWritePostIntent(CommunityMyListActivity instance,
      FreeWritePostIntentFactory createFreeWritePostIntent) {
    instance.createFreeWritePostIntent = createFreeWritePostIntent;
  }

  public static void injectCreateVoteDetailIntent(CommunityMyListActivity instance,
      VoteDetailIntentFactory createVoteDetailIntent) {
    instance.createVoteDetailIntent = createVoteDetailIntent;
  }

  public static void injectCreateVoteUseRulesIntent(CommunityMyListActivity instance,
      VoteUseRulesIntentFactory createVoteUseRulesIntent) {
    instance.createVoteUseRulesIntent = createVoteUseRulesIntent;
  }

  public static void injectCreateVoteWriteIntent(CommunityMyListActivity instance,
      VoteWriteIntentFactory createVoteWriteIntent) {
    instance.createVoteWriteIntent = createVoteWriteIntent;
  }
}
