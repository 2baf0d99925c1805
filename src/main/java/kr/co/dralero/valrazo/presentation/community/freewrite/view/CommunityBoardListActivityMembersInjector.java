/*
 * Static setters that store navigation intent factories and the OS share helper directly into
 * CommunityBoardListActivity fields. Each method writes exactly one field and reads nothing, so
 * the setters may run in any order and a repeated call replaces the earlier value. The parameter
 * types are navigation factory interfaces whose names need not match the field names. For example,
 * createEventProfileIntent holds a ReviewListIntentFactory, so trace a dependency by the field
 * name.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import app.navigation.IntIntentFactoryD;
import app.navigation.ContextIntentFactory;
import app.navigation.ReviewListIntentFactory;
import app.navigation.CreateTodayBenefitsIntent;
import app.navigation.IntIntentFactoryB;
import app.navigation.CreateVoteMyQuestionIntent;
import app.navigation.VoteIntentFactory;

import share.ShareOSMessage;

public abstract class CommunityBoardListActivityMembersInjector {
  /**
   * Nothing rejects null here, so a null argument simply leaves the activity's field null.
   */
  public static void injectCreateEventProfileIntent(CommunityBoardListActivity instance,
      ReviewListIntentFactory createEventProfileIntent) {
    instance.createEventProfileIntent = createEventProfileIntent;
  }

  /**
   * createFreeWriteDetailIntent and createVoteDetailIntent take the IntIntentFactoryD and
   * IntIntentFactoryB types, the same ones the my-list injector uses.
   */
  public static void injectCreateFreeWriteDetailIntent(CommunityBoardListActivity instance,
      IntIntentFactoryD createFreeWriteDetailIntent) {
    instance.createFreeWriteDetailIntent = createFreeWriteDetailIntent;
  }

  public static void injectCreateFreeWritePostIntent(CommunityBoardListActivity instance,
      ContextIntentFactory createFreeWritePostIntent) {
    instance.createFreeWritePostIntent = createFreeWritePostIntent;
  }

  public static void injectCreateTodayBenefitsIntent(CommunityBoardListActivity instance,
      CreateTodayBenefitsIntent createTodayBenefitsIntent) {
    instance.createTodayBenefitsIntent = createTodayBenefitsIntent;
  }

  public static void injectCreateVoteDetailIntent(CommunityBoardListActivity instance,
      IntIntentFactoryB createVoteDetailIntent) {
    instance.createVoteDetailIntent = createVoteDetailIntent;
  }

  public static void injectCreateVoteMyQuestionIntent(CommunityBoardListActivity instance,
      CreateVoteMyQuestionIntent createVoteMyQuestionIntent) {
    instance.createVoteMyQuestionIntent = createVoteMyQuestionIntent;
  }

  public static void injectCreateVoteWriteIntent(CommunityBoardListActivity instance,
      VoteIntentFactory createVoteWriteIntent) {
    instance.createVoteWriteIntent = createVoteWriteIntent;
  }

  /**
   * This is the only dependency set here that does not come from the navigation package.
   */
  public static void injectShareOSMessage(CommunityBoardListActivity instance, ShareOSMessage shareOSMessage) {
    instance.shareOSMessage = shareOSMessage;
  }
}
