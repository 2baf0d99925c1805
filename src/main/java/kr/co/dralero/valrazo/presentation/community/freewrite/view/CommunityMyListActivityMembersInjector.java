/*
 * Static setters that store five navigation intent factories directly into CommunityMyListActivity
 * fields, one field each. None of them reads state, so the call order does not matter and a
 * repeated call overwrites the earlier value.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import app.navigation.IntIntentFactoryD;
import app.navigation.ContextIntentFactory;
import app.navigation.IntIntentFactoryB;
import app.navigation.ContextIntentFactoryM;
import app.navigation.VoteIntentFactory;

public abstract class CommunityMyListActivityMembersInjector {
  /**
   * Takes the same IntIntentFactoryD type that the board-list injector passes for its field of the
   * same name.
   */
  public static void injectCreateFreeWriteDetailIntent(CommunityMyListActivity instance,
      IntIntentFactoryD createFreeWriteDetailIntent) {
    instance.createFreeWriteDetailIntent = createFreeWriteDetailIntent;
  }

  public static void injectCreateFreeWritePostIntent(CommunityMyListActivity instance,
      ContextIntentFactory createFreeWritePostIntent) {
    instance.createFreeWritePostIntent = createFreeWritePostIntent;
  }

  public static void injectCreateVoteDetailIntent(CommunityMyListActivity instance,
      IntIntentFactoryB createVoteDetailIntent) {
    instance.createVoteDetailIntent = createVoteDetailIntent;
  }

  /**
   * createVoteUseRulesIntent receives a ContextIntentFactoryM, the same type FreeWritePostActivity
   * gets for its vote-rules field.
   */
  public static void injectCreateVoteUseRulesIntent(CommunityMyListActivity instance,
      ContextIntentFactoryM createVoteUseRulesIntent) {
    instance.createVoteUseRulesIntent = createVoteUseRulesIntent;
  }

  public static void injectCreateVoteWriteIntent(CommunityMyListActivity instance,
      VoteIntentFactory createVoteWriteIntent) {
    instance.createVoteWriteIntent = createVoteWriteIntent;
  }
}
