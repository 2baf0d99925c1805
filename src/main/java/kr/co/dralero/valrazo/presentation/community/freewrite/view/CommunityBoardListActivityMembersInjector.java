package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import core.FreeWriteDetailIntentFactory;
import core.FreeWritePostIntentFactory;
import app.navigation.ReviewListIntentFactory;
import core.TodayBenefitsIntentFactory;
import core.VoteDetailIntentFactory;
import core.VoteMyQuestionIntentFactory;
import core.VoteWriteIntentFactory;

import share.ShareOSMessage;

/**
 * Static setters that assign each intent factory and the share helper straight to
 * CommunityBoardListActivity fields. No argument is checked, so null clears the field, and a
 * repeat call replaces the earlier value.
 */
public abstract class CommunityBoardListActivityMembersInjector {
  public static void injectCreateEventProfileIntent(CommunityBoardListActivity instance,
      ReviewListIntentFactory createEventProfileIntent) {
    instance.createEventProfileIntent = createEventProfileIntent;
  }

  public static void injectCreateFreeWriteDetailIntent(CommunityBoardListActivity instance,
      FreeWriteDetailIntentFactory createFreeWriteDetailIntent) {
    instance.createFreeWriteDetailIntent = createFreeWriteDetailIntent;
  }

  public static void injectCreateFreeWritePostIntent(CommunityBoardListActivity instance,
      FreeWritePostIntentFactory createFreeWritePostIntent) {
    instance.createFreeWritePostIntent = createFreeWritePostIntent;
  }

  public static void injectCreateTodayBenefitsIntent(CommunityBoardListActivity instance,
      TodayBenefitsIntentFactory createTodayBenefitsIntent) {
    instance.createTodayBenefitsIntent = createTodayBenefitsIntent;
  }

  public static void injectCreateVoteDetailIntent(CommunityBoardListActivity instance,
      VoteDetailIntentFactory createVoteDetailIntent) {
    instance.createVoteDetailIntent = createVoteDetailIntent;
  }

  public static void injectCreateVoteMyQuestionIntent(CommunityBoardListActivity instance,
      VoteMyQuestionIntentFactory createVoteMyQuestionIntent) {
    instance.createVoteMyQuestionIntent = createVoteMyQuestionIntent;
  }

  public static void injectCreateVoteWriteIntent(CommunityBoardListActivity instance,
      VoteWriteIntentFactory createVoteWriteIntent) {
    instance.createVoteWriteIntent = createVoteWriteIntent;
  }

  public static void injectShareOSMessage(CommunityBoardListActivity instance, ShareOSMessage shareOSMessage) {
    instance.shareOSMessage = shareOSMessage;
  }
}
